/*
 * Draws the banner slider's indicator dots and fills the dot that matches the pager's current
 * page. The slider callbacks build a new adapter on each page change, passing the pager index.
 * Each bind first rewrites the boo flag on every entry of the shared bannerList, then reads the
 * flag of its own entry to pick the selected or default drawable. With a single banner the dot is
 * hidden.
 */
package adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DotsBinding
import com.sollemex.centersdk.R
import com.sollemex.view.lgsdk.models.SvInAppDataModels

/**
 * selectedPosition is a pager index, where index 1 maps to the first entry of bannerList.
 */
class IndicatorAdapter(val selectedPosition : Int, val bannerList : ArrayList<SvInAppDataModels.Data.BannerList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()   {

    override fun getItemCount(): Int {
        // With two or more banners the first and last pages are loop copies
        if (bannerList.size >= 2) {
            // For example, 5 entries give 3 dots; 1 entry gives 1 dot; an empty list gives none.
            return bannerList.size - 2
        }
        return bannerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DotViewHolder) {
            // The flags are cleared and set again on every bind, so each dot sees the same single
            // selection.
            for (i in 0 until bannerList.size) {
                bannerList[i].boo = false
            }

            // Pager index 2 marks entry 1, the second dot; index 0 is out of range and leaves no
            // dot selected.
            if (1 <= selectedPosition && selectedPosition <= bannerList.size - 1) {
                bannerList[selectedPosition - 1].boo = true
            }

            // A lone banner's dot is hidden but still marked selected.
            if (bannerList.size == 1) {
                holder.dotBinding.root.visibility = View.GONE
                bannerList[0].boo = true
            }

            // boo lives on the shared list items, so any other reader of these entries sees the
            // flags left by the latest bind.
            if (bannerList[position].boo) {
                holder.dotBinding.imageView.setImageResource(R.drawable.tab_indicator_selected_black)
            } else {
                holder.dotBinding.imageView.setImageResource(R.drawable.tab_indicator_default)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val viewHolder =  DotViewHolder(DotsBinding.inflate(LayoutInflater.from(parent.context),parent))
        return viewHolder
    }
}
