/*
 * Draws the dot indicator row for a banner list and highlights the dot for selectedPosition. The
 * selected state is stored in each banner's boo flag, which onBindViewHolder clears and sets again
 * on every call.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels

class BannerAdapter(
    private val selectedPosition: Int,
    private val list: ArrayList<SvCenterModels.CenterData.PageData.BannerData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Two entries are left out of the count when there are at least two: 5 banners give 3 dots.
     */
    override fun getItemCount(): Int {
        return if (list.size >= 2) {
            list.size - 2
        } else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DotsViewHolder

        for (items in this.list.indices) {
            list[items].boo = false
        }

        // selectedPosition is one-based: 2 marks list[1], while 0 or list.size and above mark
        // nothing.
        if (selectedPosition in 1..list.size - 1) {
            list[selectedPosition - 1].boo = true
        }

        // A single banner is always marked, because the range above is empty when list.size is 1.
        if (list.size == 1) {
            list[0].boo = true
        }

        if (list[position].boo) {
            viewHolder.dotsBinding.indicator.setImageResource(R.drawable.tab_indicator_selected)
        } else {
            viewHolder.dotsBinding.indicator.setImageResource(R.drawable.tab_indicator_default)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DotsBinding.inflate(LayoutInflater.from(parent.context), parent);
        return DotsViewHolder(binding)
    }

}
