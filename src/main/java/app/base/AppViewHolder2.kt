/*
 * Keeps a ListBinding so a RecyclerView row exposes its views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding

class AppViewHolder2(appBinding: ListBinding) : RecyclerView.ViewHolder(appBinding.root) {
    val binding = appBinding
}
