/*
 * Holds one indicator dot's binding, so IndicatorAdapter can set its image.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding

class DotViewHolder(val dotBinding: DotsBinding) : RecyclerView.ViewHolder(dotBinding.root)
