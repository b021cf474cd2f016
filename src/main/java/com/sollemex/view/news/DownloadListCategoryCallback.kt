/*
 * Fills the layout's category tabs and their matching pager pages from a downloaded category list.
 * Each category adds one ItemCategoryData and one ListNewsFragment, so listItemCategory and
 * listFragment grow in step and share indexes. Default-flagged categories are marked selected.
 * Both adapters are then told to redraw fully on reset, or to insert only the new range otherwise,
 * and the pager jumps to the default tab. A failed download only shows a toast.
 */
package com.sollemex.view.news

import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.toast

internal class DownloadListCategoryCallback(
    private val isReset: Boolean
    ,private val layout: SvListAppNewsLayout
) : SvListAppNewsLayout.LoadDataCallback<SvListAppNewsLayout.ListCategoryData> {

    override fun onFailure(url: String, msg: String) {
        toast(msg, layout.context)
    }

    override fun onSuccess(url: String, data: SvListAppNewsLayout.ListCategoryData) {
        // Resetting before the insert positions are read makes them 0. Without a reset, new items
        // begin after those already present.
        if (isReset) {
            layout.listItemCategory = ArrayList()
            layout.listFragment = ArrayList()
        }
        val positionInsert = layout.listItemCategory.size
        val positionInsertVp = layout.listFragment.size
        var numItemDefault = 0
        var indexWillActainInitialTabs = 0

        data.data.forEachIndexed { index, responseData ->
            val item = SvListAppNewsLayout.ItemCategoryData(responseData.cat_name)
            // Only the last default's index is kept. For example, with 3 existing tabs and
            // defaults at batch indexes 1 and 4, it ends as 7.
            if (responseData.cat_default) {
                numItemDefault++
                indexWillActainInitialTabs = positionInsert + index
            }
            item.isSelected = responseData.cat_default
            layout.listItemCategory.add(item)
            layout.listFragment.add(SvListAppNewsLayout.FragmentData(SvListAppNewsLayout.ListNewsFragment(
                categoryName = responseData.cat_name
                ,categoryNumber = responseData.cat
                ,appName = responseData.app
                ,pin_news_title = responseData.pin_news_title
                ,list_news_title = responseData.list_news_title
                ,attrLayoutData = layout.attrLayoutData
                ,callback = layout.callback
            )))
        }
        // With two or more defaults, every tab, including earlier batches, is cleared, and only
        // the last default stays selected. With a single default, its own flag already marks it.
        if (numItemDefault >=2) {
            layout.listItemCategory.forEach {
                (it as SvListAppNewsLayout.ItemCategoryData).isSelected = false
            }
            (layout.listItemCategory[indexWillActainInitialTabs] as SvListAppNewsLayout.ItemCategoryData)
                .isSelected = true
        }
        // layout must put adapter to recyclerview at the first time
        if (layout.rvListCategory.adapter == null) {
            loge("put rvAdapterCategory to rvListCategory.adapter")
            layout.rvListCategory.adapter = layout.rvAdapterCategory
        }
        if (isReset) {
            loge("downloadListCategory notifyDataSetChanged")
            layout.rvAdapterCategory.notifyDataSetChanged()
            layout.vpAdapterCategory!!.notifyDataSetChanged()
        } else {
            loge("downloadListCategory notifyItemInserted")
            // data.data.size equals both the number of tabs and the number of pages just appended,
            // so one count serves both adapters.
            layout.rvAdapterCategory.notifyItemRangeInserted(positionInsert, data.data.size)
            layout.vpAdapterCategory!!.notifyItemRangeInserted(positionInsertVp, data.data.size)
        }
        // Index 0 is skipped, so no jump happens when the default is the first tab or no default
        // was flagged. Passing false switches pages without animation.
        if (indexWillActainInitialTabs > 0 && layout.listItemCategory.isNotEmpty()) {
            layout.vpCategory.setCurrentItem(indexWillActainInitialTabs, false)
        }
    }
}
