/*
 * Holds the TextImageBinding that RecommendedAppAdapter fills for each app.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextImageBinding

class RecommendedAppViewHolder(binding: TextImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: TextImageBinding = binding
}
