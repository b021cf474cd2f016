/*
 * Holds a ViewUnlockBinding so adapters can reach the inflated row's views.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewUnlockBinding

class BindingViewHolder(
    @JvmField val binding: ViewUnlockBinding
) : RecyclerView.ViewHolder(binding.root)
