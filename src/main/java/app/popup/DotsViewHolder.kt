/*
 * Holds a DotsBinding so DotsAdapter can set each dot's image.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding

class DotsViewHolder(
    val dotsBinding: DotsBinding
) : RecyclerView.ViewHolder(dotsBinding.root)
