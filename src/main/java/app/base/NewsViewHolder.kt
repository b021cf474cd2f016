/*
 * Keeps a NewsBinding so an adapter can reach one row's views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.NewsBinding

class NewsViewHolder(newsBinding: NewsBinding) : RecyclerView.ViewHolder(newsBinding.root) {
    val binding = newsBinding
}
