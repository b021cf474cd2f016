/*
 * Wraps an AdBinding so a RecyclerView row can reach its views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.AdBinding

class AdViewHolder(adBinding: AdBinding) : RecyclerView.ViewHolder(adBinding.root) {
    val binding = adBinding
}
