/*
 * A FrameLayout that declares the contract for a news list: hooks a host supplies by subclassing
 * Callback, one ViewHolder wrapper per custom item view, and integer codes for each item kind. The
 * companion keeps one listener slot for the whole class.
 */
package com.sollemex.view.news

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    var callback: Callback? = null
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * A host must implement every abstract member; onClickShareNews is the only optional one.
     */
    abstract class Callback {
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData) : Boolean
        /**
         * Takes the list and an insert position and returns the list to use, so a host can add,
         * drop or reorder items.
         */
        abstract fun beforeSubmitListItemNews( type: ViewType,
                                               listItemNews: ArrayList<BaseItemData>, positionInsert: Int) : ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }
    }

    /**
     * Each holder keeps its view typed as `view`, so binding code needs no cast from itemView.
     */
    class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) : RecyclerView.ViewHolder(view)

    /**
     * Codes run from 0 to 8, one per kind; for example TitleListNews is 6.
     */
    enum class ViewType(val value: Int) {
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8)
    }


        private val rvAdapterNewsScrollListener = object : RecyclerView.OnScrollListener() {
        }

    /**
     * Fields here are shared by every instance of the layout, not held per view.
     */
    companion object Instance {
        private var mCallListenerItemNews: CallListenerItemNews? = null
    }

    interface CallListenerItemNews  {
        fun onClickItemNews(newsUrl: String)
    }
}
