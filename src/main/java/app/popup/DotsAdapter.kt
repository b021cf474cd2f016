/*
 * Draws a row of page-indicator dots for popup banners. The dot whose zero-based index equals the
 * one-based position given at construction is marked as selected.
 */
package app.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding
import com.sollemex.centersdk.R
import com.sollemex.models.SvCheckVersionModels

class DotsAdapter(
    private val position: Int,
    private val list: ArrayList<SvCheckVersionModels.DataRow.PopupBanner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lists of two or more banners show two fewer dots than banners; e.g. 4 banners give 2 dots,
     * and position 2 then selects the second dot.
     */
    override fun getItemCount(): Int =
        if (list.size >= 2) list.size - 2 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DotsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DotsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        holder as DotsViewHolder

        // clear all selection
        for (i in list.indices) {
            list[i].boo = false
        }

        // Each bind rewrites the boo flags of the shared list, so the flag read for index is
        // derived fresh every time. A position outside 1..size selects nothing, except that a
        // single-banner list always selects its only dot.
        if (position in 1..list.size) {
            list[position - 1].boo = true
        }

        if (list.size == 1) {
            list[0].boo = true
        }

        if (list[index].boo!!) {
            holder.dotsBinding.image.setImageResource(R.drawable.tab_indicator_selected)
        } else {
            holder.dotsBinding.image.setImageResource(R.drawable.tab_indicator_default)
        }
    }
}
