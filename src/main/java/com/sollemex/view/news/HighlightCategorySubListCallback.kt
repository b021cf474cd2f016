/*
 * Moves the category highlight row one item on each time the timer calls it, using the layout
 * manager's first fully visible item as the current one.
 */
package com.sollemex.view.news

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge

/**
 * Auto-slide of the category highlight row: scrolls to the item after the first fully visible one.
 */
internal class HighlightCategorySubListCallback(
    private val layoutManager: LinearLayoutManager
    ,private val fragment: SvListAppNewsLayout.ListNewsFragment
    ,private val data: SvListAppNewsLayout.ItemListHighlightCategoryNewsData
    ,private val view: SvListAppNewsLayout.LayoutListHighlightCategoryNews
) : SvListAppNewsLayout.CallToSubListView {

    override fun slideToNextNews(from: String) {
        // When no item is fully visible the manager gives -1, making next 0.
        val next = layoutManager.findFirstCompletelyVisibleItemPosition() + 1
        loge("slideToNextNews from=$from next=$next")
        // With 5 items and item 4 fully visible, next is 5 and nothing moves; unlike the app pager
        // this never wraps, and next 0 is skipped too.
        if (next in 1 until data.listNews.size) {
            view.rvNews.smoothScrollToPosition(next)
        }
    }
}
