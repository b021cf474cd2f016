/*
 * Holds a ConstraintListBinding so an adapter can reach one row's views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintListBinding

class ContactViewHolder(contactBinding: ConstraintListBinding) :
    RecyclerView.ViewHolder(contactBinding.root) {
    val binding = contactBinding
}
