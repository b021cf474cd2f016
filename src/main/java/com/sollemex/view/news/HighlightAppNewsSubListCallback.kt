package com.sollemex.view.news

/**
 * Auto-slide of the app highlight pager: one page on, back to the first page after the last.
 */
internal class HighlightAppNewsSubListCallback(
    private val view: SvListAppNewsLayout.LayoutListHighlightAppNews
    ,private val fragments: List<SvListAppNewsLayout.HighlightNewsFragment>
) : SvListAppNewsLayout.CallToSubListView {

    override fun slideToNextNews(from: String) {
        if (fragments.isEmpty()) return
        view.vpNews.currentItem = (view.vpNews.currentItem + 1) % fragments.size
    }
}
