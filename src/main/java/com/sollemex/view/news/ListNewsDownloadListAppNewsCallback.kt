/*
 * Turns one page of the app-news response into rows of a ListNewsFragment's list. On the first
 * page (newsPage 0) it may add a highlight title row, one row wrapping all pin news as app-news or
 * category-news highlights, and a list title row. It then appends one ItemNewsData per list_news
 * entry. The fragment's callback may replace the whole list before the adapter is notified, and
 * newsPage advances only when news arrived. Failures show a toast and hide the loading indicators;
 * on the first page they also show the no-data state.
 */
package com.sollemex.view.news

import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.Instance.dpToPx
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.toast

internal class ListNewsDownloadListAppNewsCallback(
    private val isReset: Boolean
    ,private val fragment : SvListAppNewsLayout.ListNewsFragment
    ,private val isAppNews: Boolean
) : SvListAppNewsLayout.LoadDataCallback<SvListAppNewsLayout.ListAppNewsData> {

    override fun onFailure(url: String, msg: String) {
        toast(msg, fragment.mContext)
        fragment.hideAllLoadingIndicator()
        //case when newsPage == 0 page
        if (fragment.newsPage == 0) {
            fragment.alertNoData(true)
        }
    }

    override fun onSuccess(url: String, data: SvListAppNewsLayout.ListAppNewsData) {
        var addedPinTitle = false
        loge("onSuccess url=$url")

        // The list is cleared before positionInsert is taken, so a reset inserts from 0.
        if (isReset) fragment.listItemNews = ArrayList()
        val positionInsert = fragment.listItemNews.size

        if (fragment.newsPage == 0) {
            val listHighlightNews = ArrayList<SvListAppNewsLayout.ItemNewsData>()
            data.data.pin_news?.let { pinNews ->
                if (fragment.pin_news_title.trim().length > 0) {
                    fragment.listItemNews.add(SvListAppNewsLayout.BaseItemData(
                        SvListAppNewsLayout.ViewType.TitleListHighlightNews.value
                    ))
                }
                pinNews.forEach {
                    // Each date falls back from article_date to artide_date, then to an empty
                    // string. The source is always the fixed label below.
                    listHighlightNews.add(
                        SvListAppNewsLayout.ItemNewsData(
                            it.image
                            ,it.title
                            ,it.article_date ?: it.artide_date ?: ""
                            ,it.total_view.toString()
                            ,it.webview
                            ,"UnKnow sourCe"
                        ,if (it.is_pin_news) View.VISIBLE else View.GONE
                        ))
                }
                // An empty pin_news list adds no highlight row, though the title row above may
                // already be in the list.
                if (listHighlightNews.isEmpty()) {
                    loge("skipped to add listHighlightNews(size=${listHighlightNews.size})\n" +
                            "to ItemListHighlightNewsData\n" +
                            "to listItemNews")
                } else {
                    if (isAppNews) {
                        fragment.listItemNews.add(
                            SvListAppNewsLayout.ItemListHighlightAppNewsData(listHighlightNews)
                        )
                        loge("added listHighlightNews(size=${listHighlightNews.size})\n" +
                                "to ItemListHighlightAppNewsData\n" +
                                "to listItemNews")
                    } else {
                        // Category highlights are also handed to the fragment before being added
                        // as a row.
                        val item = SvListAppNewsLayout.ItemListHighlightCategoryNewsData(listHighlightNews)
                        fragment.setDataForListHighlightCategoryNews(item)
                        fragment.listItemNews.add(item)
                        loge("added listHighlightNews(size=${listHighlightNews.size})\n" +
                                "to ItemListHighlightCategoryNewsData\n" +
                                "to listItemNews")
                    }
                }
            }
            if (fragment.list_news_title.trim().length > 0) {
                fragment.listItemNews.add(SvListAppNewsLayout.BaseItemData(
                    SvListAppNewsLayout.ViewType.TitleListNews.value
                ))
                addedPinTitle = true
            }
        }
        // An empty list_news only ends the feed on later pages; on page 0 it still counts as a
        // loaded page.
        val noMoreNewsData = data.data.list_news.isEmpty() && fragment.newsPage > 0
        var index = 0
        data.data.list_news.forEach {
            val item : SvListAppNewsLayout.BaseItemData = SvListAppNewsLayout.ItemNewsData(
                it.image
                ,it.title
                ,it.article_date ?: it.artide_date ?: ""
                ,it.total_view.toString()
                ,it.webview
            ,newsImagePinVisibility  = if (it.is_pin_news) View.VISIBLE else View.GONE
            )
            // The 10 dp top margin goes only on the first news row of page 0, and only when no
            // list title row precedes it. addedPinTitle is set only by the list title branch
            // above.
            if (index == 0 && fragment.newsPage == 0 && !addedPinTitle) {
                item.marginTop = dpToPx(10, fragment.resources)
            }
            fragment.listItemNews.add(item)
            index++
        }
        val callback = fragment.callback
        // The callback gets positionInsert so it knows where this page's rows start. A non-null
        // return replaces listItemNews; null keeps the built list.
        if (!noMoreNewsData && callback != null) {
            if (isAppNews) {
                callback.beforeSubmitListItemNews(
                    SvListAppNewsLayout.ViewType.ListAppNews
                    ,fragment.listItemNews
                    ,positionInsert)?.let { newItems ->
                    fragment.listItemNews = newItems
                }
            } else {
                callback.beforeSubmitListItemNews(
                    SvListAppNewsLayout.ViewType.ListCategoryNews
                    ,fragment.listItemNews
                    ,positionInsert)?.let { newItems ->
                    fragment.listItemNews = newItems
                }
            }
        }
        fragment.hideAllLoadingIndicator()
        // At the end of the feed, newsPage is left unchanged and the adapter is not notified.
        if (noMoreNewsData) {
            loge("noMoreNewsData return@downloadData")
            toast("ไม่มีข่าวเพิ่มเติม", fragment.mContext)
            return
        }
        fragment.newsPage++
        if (isReset) {
            loge("downloadListAppNews notifyDataSetChanged")
            fragment.rvAdapterNews.notifyDataSetChanged()
        } else {
            loge("downloadListAppNews notifyItemInserted positionInsert=$positionInsert")
            // The count comes from the final list size, so it covers title and highlight rows and
            // any rows the callback added. For example, 5 rows before and 15 after inserts 10 at
            // position 5.
            fragment.rvAdapterNews.notifyItemRangeInserted(positionInsert, fragment.listItemNews.size - positionInsert)
        }
    }
}
