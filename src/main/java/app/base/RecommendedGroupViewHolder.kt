/*
 * Holds the RecommendedBinding whose header and grid RecommendedAdapter fills for each group.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendedBinding

class RecommendedGroupViewHolder(recommendedBinding: RecommendedBinding) :
    RecyclerView.ViewHolder(recommendedBinding.root) {
    val binding = recommendedBinding
}
