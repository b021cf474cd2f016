/*
 * Appends one page of category news to a ListNewsFragment. Each entry becomes an ItemNewsData row,
 * the fragment's callback may swap in a new list, and the adapter gets a full refresh on reset or
 * an inserted-range notice otherwise. Unlike the app-news callback, it adds no title or highlight
 * rows and has no end-of-feed check, so newsPage advances on every non-null response, even an
 * empty one. Failures show a toast, hide the loading indicators and, on the first page, show the
 * no-data state.
 */
package com.sollemex.view.news

import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.toast

internal class ListNewsDownloadListCategoryNewsCallback(
    private val isReset: Boolean
    ,private val fragment : SvListAppNewsLayout.ListNewsFragment
) : SvListAppNewsLayout.LoadDataCallback<SvListAppNewsLayout.ListCategoryNewsData> {

    override fun onFailure(url: String, msg: String) {
        loge("onFailure url=$url\nmsg=$msg")
        toast(msg, fragment.mContext)
        fragment.hideAllLoadingIndicator()
        //case when newsPage == 0 page
        if (fragment.newsPage == 0) {
            fragment.alertNoData(true)
        }
    }

    override fun onSuccess(url: String, data: SvListAppNewsLayout.ListCategoryNewsData) {
        loge("onSuccess url=$url")

        if (isReset) fragment.listItemNews = ArrayList()

        // A null data field only hides the loading indicators through the trailing elvis branch;
        // newsPage and the adapter are left alone.
        data.data?.let { news ->
            val positionInsert = fragment.listItemNews.size
            news.forEach {
                fragment.listItemNews.add(SvListAppNewsLayout.ItemNewsData(
                    it.image
                    ,it.title
                    ,it.article_date ?: it.artide_date ?: ""
                    ,it.total_view.toString()
                    ,it.webview
                ,newsImagePinVisibility  = if (it.is_pin_news) View.VISIBLE else View.GONE
                ))
            }
            val callback = fragment.callback
            if (callback != null) {
                // A non-null list returned by the callback replaces the built rows; null keeps
                // them.
                callback.beforeSubmitListItemNews(
                    SvListAppNewsLayout.ViewType.ItemNews
                    ,fragment.listItemNews
                    ,positionInsert)?.let { newItems ->
                    fragment.listItemNews = newItems
                }
            }
            fragment.hideAllLoadingIndicator()
            fragment.newsPage++
            if (isReset) {
                loge("downloadListCategoryNews notifyDataSetChanged")
                fragment.rvAdapterNews.notifyDataSetChanged()
            } else {
                loge("downloadListCategoryNews notifyItemInserted positionInsert=$positionInsert")
                // The count comes from the final size, so rows changed by the callback are
                // included. For example, 20 before and 30 after inserts 10 at position 20.
                fragment.rvAdapterNews.notifyItemRangeInserted(positionInsert, fragment.listItemNews.size - positionInsert)
            }
        } ?: fragment.hideAllLoadingIndicator()
    }
}
