/*
 * Declares a FrameLayout that is created in code and groups the types a news list screen is built
 * from, without any running logic of its own. ViewType gives each kind of row an integer, and the
 * two list data classes pass that integer to BaseItemData, so one row can carry a whole list of
 * news items. Callback is where the host supplies view holders, click handling, a web view dialog
 * callback and a last change to an item list before it is submitted. ListNewsFragment holds the
 * data and state for one news page.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * The only constructor takes just a Context and no AttributeSet, so the view cannot be inflated
 * from XML; the lint warning is suppressed for that reason, and being internal it can only be
 * created in this module.
 */
@SuppressLint("ViewConstructor")
class SvListAppNewsLayout internal constructor(
    context: Context
) : FrameLayout(context) {

    //----------------------------------------------------------------------------------------------------
    // class definition
    //----------------------------------------------------------------------------------------------------

    interface LoadDataCallback<DataClass> {
        /**
         * Both results carry the URL that was requested; data may be null even on success, and the
         * failure message is optional.
         */
        fun onSuccess(url:String, data:DataClass?)
        fun onFailure(url:String, msg:String?)
    }

    /**
     * The values 0 to 8 are all distinct, so each entry maps to its own integer view type; a new
     * entry needs an unused value.
     */
    enum class ViewType(val value:Int) {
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

    /**
     * The whole list of items becomes one row whose view type is ListHighlightAppNews, that is 1,
     * so it takes a single position in the outer list.
     */
    class ItemListHighlightAppNewsData constructor (
        var listNews:List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightAppNews.value) {
    }

    /**
     * Same pattern as above, but the row's view type is ListHighlightCategoryNews, that is 3.
     */
    class ItemListHighlightCategoryNewsData constructor (

        var listNews:List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightCategoryNews.value) {
    }

    //----------------------------------------------------------------------------------------------------
    // member declaration
    //----------------------------------------------------------------------------------------------------
    lateinit var attrLayoutData: AttrLayoutData
    /**
     * Stays null until a host assigns it, so every use of it has to handle null.
     */
    var callback: Callback? =null

    //----------------------------------------------------------------------------------------------------
    // ViewHolder class
    //----------------------------------------------------------------------------------------------------
    class VHLayoutItemHighlightCategoryNews(val view: LayoutItemHighlightCategoryNews) : RecyclerView.ViewHolder(view)

    class VHLayoutItemLineIndicator(val view: LayoutItemLineIndicator) : RecyclerView.ViewHolder(view)

    //----------------------------------------------------------------------------------------------------
    // fragment class
    //----------------------------------------------------------------------------------------------------
    class ListNewsFragment constructor(
        private val categoryName:String,
        val attrLayoutData: AttrLayoutData,
        val callback:Callback?,
        var listItemNews:ArrayList<BaseItemData>
    ) : Fragment() {
        /** Used only when the system re-creates the page; the layout that shows it builds its pages afresh. */
        constructor() : this("", AttrLayoutData(), null, ArrayList())

        //----------------------------------------------------------------------------------------------------
        // member declaration
        //----------------------------------------------------------------------------------------------------

        lateinit var mContext: Context
        var isSubListViewReadyToDisplayOnScreen:Boolean = false
        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? =null
        /**
         * Starts at 0 for each new fragment.
         */
        var firstPositionOfListHighlightCategoryNews = 0
        var mCallToSubListView:CallToSubListView ?= null

        /**
         * Null until a timer is assigned to it.
         */
        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
    }

    //----------------------------------------------------------------------------------------------------
    // customer library components
    //----------------------------------------------------------------------------------------------------

    abstract class Callback {
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData) : Boolean
        /**
         * Receives the parent and an integer view type and must return a holder for it; binding is
         * then done by position in the method below.
         */
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * Only open member with a body, so subclasses that do not override it get false.
         */
        open fun onClickShareNews (onClickItemNewsData: OnClickItemNewsData) : Boolean {return false}
        abstract val webViewOnDialogCallback : WebViewOnDialogCallback
        /**
         * Given the view type, the list and the insert position, it returns the list to use, which
         * may be the same list or a new one.
         */
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int) : ArrayList<BaseItemData>
    }

    /**
     * The listener is private to this companion, so a single value is shared by every instance of
     * the layout and stays null until set.
     */
    companion object Instance {
        private var mCallListenerItemHighLightTop: CallListenerItemHighLightTop? = null
    }

    interface CallListenerItemHighLightTop {
        fun onClickItemHighLightTop(newsUrl:String)
    }
}
