/*
 * Holds a HeaderBinding giving adapter code direct access to header views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderBinding

class HeaderViewHolder(headerBinding: HeaderBinding) :
    RecyclerView.ViewHolder(headerBinding.root) {
    val binding = headerBinding
}
