/*
 * Holds a dots binding and uses its root as the row view.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding

class DotsViewHolder(
    val dotsBinding: DotsBinding
) : RecyclerView.ViewHolder(dotsBinding.root)
