/*
 * Wraps a shaped-image binding for one contact row.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeImageBinding

class ContactItemViewHolder(
    val binding: ShapeImageBinding
) :
RecyclerView.ViewHolder(binding.root) {
}
