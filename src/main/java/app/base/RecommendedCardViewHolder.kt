/*
 * Holds a ListBinding so adapters can reach the views of one row directly.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding

class RecommendedCardViewHolder(recommendedBinding: ListBinding) :
    RecyclerView.ViewHolder(recommendedBinding.root) {
    val binding = recommendedBinding
}
