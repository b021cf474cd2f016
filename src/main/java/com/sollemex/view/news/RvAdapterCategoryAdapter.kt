/*
 * Binds the layout's category list to tab views in a RecyclerView. Every row is a
 * LayoutItemCategory built from the layout's attribute data. Binding sets its text color and
 * background from the isSelected flag, passing Color.BLACK and Color.GRAY as defaults, and shows
 * the underline only when selected. Clicking a tab notifies the shared category listener and moves
 * the layout's pager to the same index, because tabs and pages share positions.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.view.news.SvListAppNewsLayout.Instance.getColorWithCheckResId
import com.sollemex.view.news.SvListAppNewsLayout.Instance.getDrawableWithCheckResId
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.mCallListenerCategory
import com.sollemex.view.news.SvListAppNewsLayout.ItemCategoryData
import com.sollemex.view.news.SvListAppNewsLayout.LayoutItemCategory
import com.sollemex.view.news.SvListAppNewsLayout.VHLayoutItemCategory

@SuppressLint("ResourceType")
internal class RvAdapterCategoryAdapter(
    private val context: Context
    , private val layout: SvListAppNewsLayout
) : RecyclerView.Adapter<VHLayoutItemCategory>(){

    override fun getItemCount(): Int {
        // This logs on every call, and RecyclerView calls it often during layout.
        loge("rvAdapterCategory getItemCount size=${layout.listItemCategory.size}")
        return layout.listItemCategory.size
    }
    /**
     * viewType is ignored because every row uses the same view class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHLayoutItemCategory {
        return VHLayoutItemCategory(
            LayoutItemCategory(context, layout.attrLayoutData)
        )
    }
    override fun onBindViewHolder(holder: VHLayoutItemCategory, position: Int) {
        loge("rvAdapterCategory onBindViewHolder name=${(layout.listItemCategory[position] as ItemCategoryData).name}")
        holder.view.tvCategory.text = (layout.listItemCategory[position] as ItemCategoryData).name
        // The same cast to ItemCategoryData is repeated per access, so every list entry must be
        // that type or binding throws.
        if ((layout.listItemCategory[position] as ItemCategoryData).isSelected) {
            holder.view.tvCategory.setTextColor(getColorWithCheckResId(
                layout.attrLayoutData.itemCategoryTextColorOnSelected, layout.resources, Color.BLACK))
            holder.view.parent.background = getDrawableWithCheckResId(
                layout.attrLayoutData.itemCategoryBgOnSelected, layout.resources)
            // The ?. skips the underline when the row view has none.
            holder.view.lineUnderText?.visibility = View.VISIBLE
        } else {
            holder.view.tvCategory.setTextColor(getColorWithCheckResId(
                layout.attrLayoutData.itemCategoryTextColor, layout.resources, Color.GRAY))
            holder.view.parent.background = getDrawableWithCheckResId(
                layout.attrLayoutData.itemCategoryBg, layout.resources)
            holder.view.lineUnderText?.visibility = View.INVISIBLE
        }
        // The listener keeps the position from bind time. It changes no isSelected flag itself, so
        // the highlight only moves when the list is updated and rebound.
        holder.view.setOnClickListener {
            mCallListenerCategory?.onClickTabCategory((layout.listItemCategory[position] as ItemCategoryData).name)
            loge("clicked category position=$position")
            // Passing false switches the page immediately, without a scroll animation.
            layout.vpCategory.setCurrentItem(position, false)
        }
    }
}
