package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

class SvListAppNewsLayout(context: Context) : FrameLayout(context){

    private lateinit var attrLayoutData: AttrLayoutData

    class ItemListHighlightAppNewsData(var listNews: List<ItemNewsData>)
        : BaseItemData(ViewType.ListHighlightAppNews.value)
    
    class ItemListHighlightCategoryNewsData(var listNews: List<ItemNewsData>)
        : BaseItemData(ViewType.ListHighlightCategoryNews.value)

    class ListAppNewsData(
        val data: AppNewsData
    ): BaseResponseWithCodeMsgData()

    class ListCategoryNewsData(
        val data: List<NewsData>?
    ): BaseResponseWithCodeMsgData()

    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,
        private val appName: String,
        private val attrLayoutData: AttrLayoutData,
        val rvAdapterNews: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ): Fragment(){
        private var isViewReadyToDisplayOnScreen = false
        private lateinit var mContext: Context
        private lateinit var flTemplate: FrameLayout
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private var rvListNews: RecyclerView? = null
        private var flAlertNoData: FrameLayout? = null
        private var tvAlertNoData: TextView? = null
        private var readyToAddSubListenerForRvNews = false

        private var isSubListViewReadyToDisplayOnScreen = false
        private var mCallToSubListView: CallToSubListView? = null

        private lateinit var parentFl: FrameLayout
        
        private var firstPositionOfListHighlightCategoryNews = 0
        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        private var newsPage = 0

        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        private fun setOnPageChangeCallback(
            currentCallback: ViewPager2.OnPageChangeCallback?,
            listNewsView: LayoutListHighlightAppNews,
            listFragment: List<HighlightNewsFragment>,
            listHighlightNews: ItemListHighlightAppNewsData
        ) {
            // The previous callback is removed first, so a page change is never handled twice.
            if (currentCallback != null) {
                listNewsView.vpNews.unregisterOnPageChangeCallback(currentCallback)
            }

            mOnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val instance = Instance
                    // Swiping the main pager is reset here to the configured value.
                    instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightAppNews")
                    
                    // A copy carries the page of its original. Jumping there without animation,
                    // before the user sees the copy, keeps the loop endless. The jump selects a
                    // new page, so this callback runs again for the real item.
                    val refPosition = listFragment[position].refPosition
                    // Only a negative refPosition marks a real item. When looping, the index is
                    // shifted back by one before the indicator is colored.
                    if(refPosition < 0) {
                        instance.loge("onPageSelected position=$position refPosition=$refPosition >> set indicator")
                        setIndicatorColorOnScrolled(
                            listNewsView,
                            if (attrLayoutData.loopingListHighlightNewsEnabled) position - 1 else position,
                            listHighlightNews
                        )
                    } else {
                        instance.loge("onPageSelected position=$position refPosition=$refPosition >> change page to refPosition=$refPosition")
                        listNewsView.vpNews.setCurrentItem(refPosition, false)
                    }

                    countdownToSlideNextHighlightNewsItem("subNews- onPageSelected")
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    
                    when(state){
                        //drag view
                        1->{
                            cdtToSlideNextHighlightNewsItem?.cancel()
                            cdtToSlideNextHighlightNewsItem = null
                        }
                    }
                }
            }.also {callback->
                listNewsView.vpNews.registerOnPageChangeCallback(callback)
            }
        }
        
        private fun setOnTouchEvent (targetView: View, position: Int, from: String) {
            val onTouchEvent = TouchEventListener(position, from, this)
            targetView.setOnTouchListener(onTouchEvent)
        }
        
        // ----------------------------------------
        
        private val rvAdapterNewsScrollListener = RvAdapterNewsScrollListener()
        private inner class RvAdapterNewsScrollListener: RecyclerView.OnScrollListener() {
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                checkFirstItemInRv()
            }
        }
        
        fun checkFirstItemInRv() {
            // This returns -1 when no item is fully visible. That value, like positions 1 to 3,
            // leaves the flag unchanged.
            val firstItemPositionInRv = rvListNewsLayoutManager.findFirstCompletelyVisibleItemPosition()
            
            // if first completely visible item >= 4, the list is scrolled away from the top
            // -> the highlight news is not on screen, so do not slide to the next item
            if(firstItemPositionInRv >= 4) {
                isSubListViewReadyToDisplayOnScreen = false
                return
            } else {
                
                // list is back at the top
                if(firstItemPositionInRv == 0) {
                    // view can be displayed on screen
                    isSubListViewReadyToDisplayOnScreen = true
                    
                    // onScrolled fires for every scroll step, so the countdown restarts each time.
                    // It ends 3 seconds after scrolling stops at the top.
                    countdownToSlideNextHighlightNewsItem("mainNews on firstItemPositionInRv == 0")
                    return
                }
            }
        }
        
        fun countdownToSlideNextHighlightNewsItem(from: String) {
            var s = "countdownToSlideNextHighlightNewsItem from=$from"

            if(!attrLayoutData.autoSwipeListHighlightNewsEnabled) {
                Instance.loge("$s >> reject")
                return
            }

            s += "\nmCallToSubListView==null?=${mCallToSubListView==null}"
            s += "\nisViewReadyToDisplayOnScreen=${isViewReadyToDisplayOnScreen}"
            Instance.loge(s)
            
            // The old timer is cancelled so that only one slide is ever pending. Each call
            // restarts the full 3 seconds.
            cdtToSlideNextHighlightNewsItem?.cancel()
            cdtToSlideNextHighlightNewsItem = NextItemCountDownTimer(
                3000, // milliseconds
                this
            )
            cdtToSlideNextHighlightNewsItem?.start()
        }
        
        private class NextItemCountDownTimer(
            millisInFuture: Long,
            val listSubNews: ListNewsFragment
        )
             : CountDownTimer(millisInFuture, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish () {
                // The slide happens only if there is a sub list to call, the fragment is resumed,
                // and the list is near the top. Any of these may have changed during the 3
                // seconds.
                if(listSubNews.mCallToSubListView!=null)
                    if(listSubNews.isViewReadyToDisplayOnScreen)
                        // a first visible item of 4 or more means the list is nowhere near the top of the screen
                        if(listSubNews.rvListNewsLayoutManager.findFirstCompletelyVisibleItemPosition() < 4) {
                            listSubNews.mCallToSubListView?.slideToNextNews("mainNews- onFinish countdown")
                        }
            }
        }
        
        fun downloadListAppNews(isReset: Boolean) {
            Instance.loge("downloadListAppNews isReset=$isReset\ncategoryName=$categoryName\ncategoryNumber=$categoryNumber\nappName=$appName\nnewsPage=$newsPage")

            // The page is reset before "p" is built, so a reset always requests page 0.
            if (isReset) {
                newsPage = 0
            }

            // This is passed to the callback so it knows which of the two paths was requested.
            var isDownloadAppNews = true
            
            val hashMap = hashMapOf<String ,String?> (
                "os" to "android"
            )
            
            // An app name that is blank or only whitespace switches the request to the category
            // path with "cat". Otherwise the app path is used with "app".
            val pathUrl = if(appName.trim().isEmpty()) {
                isDownloadAppNews = false
                hashMap["cat"] = categoryNumber
                attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            } else {
                isDownloadAppNews = true
                hashMap["app"] = appName
                attrLayoutData.URL_PATH_LIST_APP_NEWS
            }
            // "p" is set after either branch, so both paths send the page.
            hashMap["p"] = "$newsPage"

            DownloadData(
                "https://news-host.example/",
                pathUrl,
                hashMap,
                ListAppNewsData::class.java,
                DownloadListAppNewsCallback(isReset, this, isDownloadAppNews)
            )
        }
        
        fun downloadListCategoryNews(isReset: Boolean) {
            Instance.loge("downloadListCategoryNews isReset=$isReset\ncategoryName=$categoryName\ncategoryNumber=$categoryNumber\nappName=$appName\nnewsPage=$newsPage")
            
            if (isReset) {
                newsPage = 0
            }
            
            val hashMap = hashMapOf<String, String?>(
                "os" to "android",
                "cat" to categoryNumber,
                "p" to "${newsPage}"
            )
            
            val pathUrl = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            
            DownloadData(
                "https://news-host.example/",
                pathUrl,
                hashMap,
                ListCategoryNewsData::class.java,
                DownloadListCategoryNewsCallback(isReset, this)
            )
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val instance = Instance
            instance.loge("ListNewsFragment onCreateView categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")

            mContext = inflater.context

            if(!readyToAddSubListenerForRvNews) {
                instance.loge("ListNewsFragment onCreateView again")
            }
            readyToAddSubListenerForRvNews = true

            flTemplate = FrameLayout(mContext).apply {
                layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)
            }

            parentFl = FrameLayout(mContext).apply {
                layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)

                swipeRefreshLayout = SwipeRefreshLayout(mContext).apply {
                    layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)

                    
                    rvListNews = RecyclerView(mContext).apply {
                        layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)
                        
                        rvListNewsLayoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                        layoutManager = rvListNewsLayoutManager
                        
                        addOnScrollListener(rvAdapterNewsScrollListener)
                        
                        adapter = rvAdapterNews
                        background = attrLayoutData.listNewsBg
                        // 10 dp of padding is applied at the top and bottom only.
                        with(instance.dpToPx(10, resources)) {
                            setPadding(0, this, 0, this)
                        }
                    }.also {
                        this.addView(it)
                    }
                }.also {
                    this.addView(it)
                }

                flAlertNoData = FrameLayout(mContext).apply {
                    layoutParams = instance.getFlLp(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                    // The no-data message stays hidden until a result needs it.
                    visibility = View.GONE

                    tvAlertNoData = TextView(mContext).apply {
                        layoutParams = instance.getVgLp(WRAP_CONTENT, WRAP_CONTENT)
                        text = "ไม่พบข้อมูล"
                        textSize = attrLayoutData.alertNoDataTextSize
                        setTextColor(instance.getColorWithCheckResId(attrLayoutData.alertNoDataTextColor, resources, Color.BLACK))
                        typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, this.context)
                    }.also {
                        this.addView(it)
                    }
                }.also {
                    this.addView(it)
                }
            }
            
            // When the blank template is enabled, the content stays detached here. onResume
            // attaches it and loads the data.
            if(!attrLayoutData.showBlankTemplateViewEnabled) {
                parentFl.layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
            }

            return flTemplate
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // This is cleared so that a timer still running cannot slide while the view is gone.
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            // A paused fragment must not auto-slide. onResume sets the flag again and restarts the
            // countdown.
            isViewReadyToDisplayOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true

            // the content was not attached yet (blank template) -> attach it now and load the data
            if (flTemplate.childCount == 0) {
                parentFl.layoutParams = Instance.getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
                refreshData(true)
            }

            countdownToSlideNextHighlightNewsItem("mainNews- onResume")
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            Instance.loge("ListNewsFragment onViewCreated categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")

            swipeRefreshLayout.setOnRefreshListener {
                // A pull to refresh does not reset the page.
                refreshData(false)
            }

            // The first load happens here only when the content is already attached. Otherwise
            // onResume does it, so startup loads once on either path.
            if (flTemplate.childCount > 0) {
                this.refreshData(true)
            }
        }
        
        fun setDataForListHighlightCategoryNews(listHighlightNews: ItemListHighlightCategoryNewsData) {
            // This stays 0 when looping is off or the list is empty.
            firstPositionOfListHighlightCategoryNews = 0
            if(attrLayoutData.loopingListHighlightNewsEnabled) {
                
                val listCount = listHighlightNews.listNews.size
                
                // An empty list is left as it is, with the start position staying 0.
                if(listCount > 0) {
                    val listItemFromStart = arrayListOf<ItemNewsData>()
                    val listItemFromEnd = arrayListOf<ItemNewsData>()
                    
                    val itemEndStartWith = listCount - 1
                    
                    // Worked example with 3 items A, B, C: the list becomes 10 copies, then A, B,
                    // C, then 10 copies, so 23 pages. The originals start at page 10, which is why
                    // every refPosition is the source index plus 10.
                    firstPositionOfListHighlightCategoryNews = 10 //start with normal item ( not from the end )
                    
                    // fill 10 copies on each side, wrapping around the list when it is shorter than that
                    var indexFromStart = 0
                    var indexFromEnd = itemEndStartWith
                    // Each pass adds one copy to each side, so both sides end at exactly 10. The
                    // front copies are inserted at index 0 from the last item backwards, so page 9
                    // is the last item and page 13 is the first, as wrapping needs. When the list
                    // is shorter than 10, the indices restart and items repeat.
                    while (listItemFromStart.size < 10) {
                        copyItemNewsData(listHighlightNews.listNews[indexFromStart]).apply {
                            refPosition = indexFromStart + 10
                            listItemFromEnd.add(this)
                        }

                        copyItemNewsData(listHighlightNews.listNews[indexFromEnd]).apply {
                            refPosition = indexFromEnd + 10
                            listItemFromStart.add(0, this) // corresponding position
                        }

                        indexFromStart++
                        indexFromEnd--
                        if (indexFromStart > itemEndStartWith) {
                            indexFromStart = 0
                            indexFromEnd = itemEndStartWith
                        }
                    }
                    
                    // The originals are added unchanged and keep whatever refPosition they already
                    // had.
                    listItemFromStart.addAll(listHighlightNews.listNews)
                    listItemFromStart.addAll(listItemFromEnd)
                    
                    listHighlightNews.listNews = listItemFromStart
                    
                    val instance = Instance
                    instance.loge("listHighlightNews.listNews old size=$listCount")
                    instance.loge("listHighlightNews.listNews new size=${listHighlightNews.listNews.size}")
                    repeat(listHighlightNews.listNews.size) {
                        instance.loge("i=$it refPosition=${listHighlightNews.listNews[it].refPosition} title=${listHighlightNews.listNews[it].newsTitle} ")
                    }
                }
            }
        }
    }
}
