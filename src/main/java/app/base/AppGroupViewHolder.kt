/*
 * Holds an AppGroupBinding for one group row built by AppGroupAdapter.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.AppGroupBinding

class AppGroupViewHolder(groupBinding: AppGroupBinding) :
    RecyclerView.ViewHolder(groupBinding.root) {
    val binding = groupBinding
}
