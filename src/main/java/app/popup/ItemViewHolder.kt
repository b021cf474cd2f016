/*
 * Holds a FrameItemBinding so SubEventAdapter can fill each event row and handle its clicks.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding

class ItemViewHolder(
    val itemBinding: FrameItemBinding
) : RecyclerView.ViewHolder(itemBinding.root)
