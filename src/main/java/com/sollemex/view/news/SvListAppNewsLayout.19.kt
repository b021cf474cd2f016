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

@SuppressLint("ViewConstructor")
class SvListAppNewsLayout internal constructor(
    context: Context
) : FrameLayout(context) {

    //----------------------------------------------------------------------------------------------------
    // class definition
    //----------------------------------------------------------------------------------------------------

    interface LoadDataCallback<DataClass> {
        fun onSuccess(url:String, data:DataClass?)
        fun onFailure(url:String, msg:String?)
    }

    /**
     * These values are used as RecyclerView view type ints, so each one must stay unique.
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

    class ItemListHighlightAppNewsData constructor (
        var listNews:List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightAppNews.value) {
    }

    class ItemListHighlightCategoryNewsData constructor (

        var listNews:List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightCategoryNews.value) {
    }

    //----------------------------------------------------------------------------------------------------
    // member declaration
    //----------------------------------------------------------------------------------------------------
    lateinit var attrLayoutData: AttrLayoutData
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

        //----------------------------------------------------------------------------------------------------
        // member declaration
        //----------------------------------------------------------------------------------------------------

        lateinit var mContext: Context
        var isSubListViewReadyToDisplayOnScreen:Boolean = false
        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? =null
        var firstPositionOfListHighlightCategoryNews = 0
        var mCallToSubListView:CallToSubListView ?= null

        //----------------------------------------------------------------------------------------------------
        // setup subList view
        //----------------------------------------------------------------------------------------------------
        fun setListHighlightAppNews(listNewsView:LayoutListHighlightAppNews, position:Int){
            Instance.loge("setListHighlightAppNews")

            // This throws ClassCastException if the item at this position is of a different type.
            val listHighlightNews = listItemNews!![position] as ItemListHighlightAppNewsData

            //--- get list news fragments
            if(listHighlightNews.listNews.isNotEmpty()) {
                // The first news starts selected so its indicator is highlighted before any page
                // change.
                listHighlightNews.listNews[0].isSelected = true
            }
            val listNewsFragment: ArrayList<HighlightNewsFragment> = ArrayList()
            var lastPosition = 0
            for (data in listHighlightNews.listNews) {
                listNewsFragment.add(
                    HighlightNewsFragment(
                        data,
                        categoryName,
                        attrLayoutData,
                        callback
                    )
                )
                lastPosition++
            }

            //--- set dummy listNews fragment for looping list
            if(attrLayoutData.loopingListHighlightNewsEnabled){
                if(lastPosition!=0){
                    //--- put a copy of the last news at the start and a copy of the first news at the end
                    lastPosition--
                    val lastNews = listHighlightNews.listNews[lastPosition] as ItemNewsData
                    // listNewsFragment.size is read before the insert, so it equals the real news
                    // count n, which is the index the real last news moves to once this copy takes
                    // index 0. With 3 news the list becomes [copy3, n1, n2, n3, copy1], and this
                    // copy gets 3.
                    listNewsFragment.add(0,HighlightNewsFragment(lastNews, categoryName, attrLayoutData, callback, listNewsFragment.size))

                    val firstNews = listHighlightNews.listNews[0] as ItemNewsData
                    // The tail copy gets 1, the index of the real first news after the head copy
                    // was inserted.
                    listNewsFragment.add(HighlightNewsFragment(firstNews, categoryName, attrLayoutData, callback, 1))
                }
            }

            //--- set adapter of news viewPager2
            listNewsView.vpNews.adapter = object : FragmentStateAdapter(requireActivity()) {
                override fun getItemCount(): Int {
                    // This count includes the two dummy copies when looping is enabled.
                    return listNewsFragment.size
                }

                override fun createFragment(position: Int): Fragment {
                    return listNewsFragment[position]
                }
            }
            // The flag is set only after the pager adapter is attached.
            isSubListViewReadyToDisplayOnScreen = true
            mCallToSubListView = HighlightAppNewsSubListCallback(listNewsView, listNewsFragment)

            setOnPageChangeCallback(mOnPageChangeCallback, listNewsView, listNewsFragment, listHighlightNews)

            //--- add indicator for main news
            listNewsView.rvNewsIndicator.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)
            listNewsView.rvNewsIndicator.adapter = object : RecyclerView.Adapter<VHLayoutItemLineIndicator>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHLayoutItemLineIndicator {
                    val layoutItemLineIndicator = LayoutItemLineIndicator(mContext, attrLayoutData)
                    return VHLayoutItemLineIndicator(layoutItemLineIndicator)
                }

                override fun onBindViewHolder(holder: VHLayoutItemLineIndicator, position: Int) {

                    //--- set line color based on selection
                    val lineIndicatorView = holder.view.flLine
                    if(listHighlightNews.listNews[position].isSelected){
                        // If no drawable comes back for the configured color, a blue rounded rect
                        // with radius 0 is used instead.
                        lineIndicatorView.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColorOnSelected, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.BLUE, resources)

                    }else{
                        // The unselected fallback is light gray.
                        lineIndicatorView.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.LTGRAY, resources)
                    }
                }

                override fun getItemCount(): Int {
                    // The indicator count is the real news count, so the dummy loop copies never
                    // get an indicator line.
                    return listHighlightNews.listNews.size
                }
            }

            if(attrLayoutData.loopingListHighlightNewsEnabled){
                // In looping mode any non-empty list has at least 3 pages. Index 1 is the first
                // real news, and false jumps there without animation so the head copy is never
                // shown first.
                if(listNewsFragment.size>=2){
                    //--- start on the first real news item
                    listNewsView.vpNews.setCurrentItem(1,false)
                }
            }else{
                // This must run after the indicator adapter is attached above, because
                // setIndicatorColorOnScrolled does nothing while that adapter is null.
                if(listNewsFragment.size>=1){
                    //--- mark the first indicator as selected
                    setIndicatorColorOnScrolled(listNewsView, 0, listHighlightNews)
                }
            }
        }

        fun setListHighlightCategoryNews(listNewsView:LayoutListHighlightCategoryNews, position:Int){

            Instance.loge("setListHighlightCategoryNews")

            val listHighlightNews = listItemNews!![position] as ItemListHighlightCategoryNewsData

            var currentItem = 0
            if(attrLayoutData.loopingListHighlightNewsEnabled){
                // Outside looping mode the list always starts at item 0.
                currentItem = firstPositionOfListHighlightCategoryNews
            }

            Instance.loge("setListHighlightCategoryNews dataSize=${listHighlightNews.listNews.size}")

            val rvNewsLinearLayoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)

            listNewsView.rvNews.layoutManager = rvNewsLinearLayoutManager
            listNewsView.rvNews.adapter = object : RecyclerView.Adapter<VHLayoutItemHighlightCategoryNews>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHLayoutItemHighlightCategoryNews {
                    val layoutItemHighlightNews = LayoutItemHighlightCategoryNews(mContext, attrLayoutData)
                    return VHLayoutItemHighlightCategoryNews(layoutItemHighlightNews)
                }

                override fun onBindViewHolder(holder: VHLayoutItemHighlightCategoryNews, sourcePosition: Int) {

                    //--- set image and title of news
                    val view = holder.view

                    val data = listHighlightNews.listNews[sourcePosition] as ItemNewsData
                    Glide.with(view.ivNewsImage).load(data.newsImageUrl).centerCrop().into(view.ivNewsImage)
                    view.tvNewsTitle.text = data.newsTitle

                    //--- set click event for item news
                    view.parent_2.setOnClickListener {

                        // The shared listener is notified on every click, even when the callback
                        // below consumes it.
                        mCallListenerItemHighLightTop?.onClickItemHighLightTop(data.newsUrl)

                        //--- redirected to linked site
                        Instance.loge("on clicked VHLayoutItemHighlightNews category position=${sourcePosition}")
                        val onClickItemNewsData = OnClickItemNewsData(ViewType.ItemHighlightCategoryNews,data, view, categoryName, attrLayoutData)
                        if (callback != null) {
                            // A true return from the callback consumes the click, and no dialog is
                            // shown.
                            if (callback!!.onClickItemNews(onClickItemNewsData)) return@setOnClickListener
                        }

                        // With no callback, or one that returns false, the news opens in a web
                        // view dialog.
                        val dialog = WebViewOnDialogFragment(data.newsUrl, categoryName, attrLayoutData, callback?.webViewOnDialogCallback)
                        dialog.setNewsDetail(data.newsTitle)
                        dialog.setTitleOnShareNews("ข่าว${categoryName}")
                        dialog.show(parentFragmentManager, "VHLayoutItemHighlightNews category")

                    }

                    setOnTouchEvent(holder.view, sourcePosition, "VHLayoutItemHighlightNews category")
                }

                override fun getItemCount(): Int {
                    return listHighlightNews.listNews.size
                }
            }

            Instance.loge("rvNews.scrollToPosition currentItem=$currentItem")

            listNewsView.rvNews.scrollToPosition(currentItem)

            isSubListViewReadyToDisplayOnScreen = true
            mCallToSubListView = HighlightCategorySubListCallback(rvNewsLinearLayoutManager, this, listHighlightNews, listNewsView)

            // All scroll listeners are removed first so a rebind does not stack a second copy of
            // this listener. This also drops any listener added elsewhere on rvNews.
            listNewsView.rvNews.clearOnScrollListeners()
            listNewsView.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Dragging cancels the pending auto-slide and returns early, so no jump or
                        // new countdown happens until the list settles.
                        RecyclerView.SCROLL_STATE_DRAGGING -> { //item currently being dragged by the user
                            //-- when scroll dragging sub list news will >> cancel countdown for auto reslide to main list news
                            Instance.loge("on dragging sub list news >> cancel countdown for auto slide")
                            cdtToSlideNextHighlightNewsItem?.cancel()
                            cdtToSlideNextHighlightNewsItem = null
                            return
                        }
                        // Only the idle state goes on to the jump and the countdown. Settling and
                        // any other state return without doing anything.
                        RecyclerView.SCROLL_STATE_IDLE -> //item is in static
                            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightCategoryNews")
                        else -> return
                    }

                    // This returns -1 when no item is completely visible, such as mid-item after a
                    // short drag. That case is skipped so the list index below stays in range.
                    val lastItemViewPosition = rvNewsLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastItemViewPosition < 0) {
                        Instance.loge("onScrollStateChanged fail for lastItemViewPosition=$lastItemViewPosition")
                        return
                    }

                    // A refPosition of 0 or more points this item at another position in the same
                    // list. scrollToPosition jumps there without animation, so the user does not
                    // see the switch.
                    val refPosition = listHighlightNews.listNews[lastItemViewPosition].refPosition
                    if (refPosition >= 0) {
                        Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition >> scroll to refPosition=$refPosition")
                        listNewsView.rvNews.scrollToPosition(refPosition)
                    } else {
                        Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition refPosition=$refPosition")
                    }

                    // The auto-slide countdown is restarted only after the list has come to rest.
                    countdownToSlideNextHighlightNewsItem("subNews- SCROLL_STATE_IDLE")
                }
            })
        }

        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        fun setIndicatorColorOnScrolled(
            listNewsView: LayoutListHighlightAppNews,
            position: Int,
            listHighlightNews: ItemListHighlightAppNewsData
        ) {
            Instance.loge("setIndicatorColorOnScrolled position=$position")
            val paramAdapter = listNewsView.rvNewsIndicator.adapter
            if (paramAdapter != null) {

                // All flags are cleared before one is set, so exactly one indicator shows as
                // selected. The position is an index into listNews, not into the looping fragment
                // list, and must be within 0 to size - 1.
                for (data in listHighlightNews!!.listNews) {
                    data.isSelected = false
                }
                listHighlightNews.listNews[position].isSelected = true

                // A full refresh is used because two rows change, the old selection and the new
                // one.
                paramAdapter.notifyDataSetChanged()
            }
        }
    }

    //----------------------------------------------------------------------------------------------------
    // customer library components
    //----------------------------------------------------------------------------------------------------

    abstract class Callback {
        /**
         * Return true to consume the click and skip the built-in handling.
         */
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData) : Boolean
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * By default this returns false, so the share click is not consumed.
         */
        open fun onClickShareNews (onClickItemNewsData: OnClickItemNewsData) : Boolean {return false}
        abstract val webViewOnDialogCallback : WebViewOnDialogCallback
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int) : ArrayList<BaseItemData>
    }

    companion object Instance {
        /**
         * This listener is a single companion field, so it is shared by every layout and fragment
         * instance.
         */
        private var mCallListenerItemHighLightTop: CallListenerItemHighLightTop? = null
    }

    interface CallListenerItemHighLightTop {
        fun onClickItemHighLightTop(newsUrl:String)
    }
}
