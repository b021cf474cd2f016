/*
 * Holder that wraps a ConstraintRootBinding's root and keeps no reference to the binding.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRootBinding

class FooterViewHolder(footBinding: ConstraintRootBinding) :
    RecyclerView.ViewHolder(footBinding.root)
