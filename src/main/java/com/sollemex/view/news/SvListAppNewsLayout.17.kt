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
     * onCreateViewHolderForAdapterNews may return null to use the built-in holder. onClickItemNews
     * returns true to take over a click. onClickShareNews returns false unless it is overridden.
     */
    abstract class Callback {
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData) : Boolean
        abstract fun beforeSubmitListItemNews( type: ViewType,
                                               listItemNews: ArrayList<BaseItemData>, positionInsert: Int) : ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }
    }

    class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) : RecyclerView.ViewHolder(view)

    /**
     * value is the int used as the RecyclerView view type. Only 1, 3, 5 and 6 have their own
     * built-in holders.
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

    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,

        private val appName: String,
        val pin_news_title: String,
        val list_news_title:String,
        val attrLayoutData: AttrLayoutData,
        val callback: Callback?
    ) : Fragment() {

        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var parentFl: FrameLayout
        var listItemNews = arrayListOf<BaseItemData>()
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private var progressBarCenter: ProgressBar? = null
        private var progressBarBottom: ProgressBar? = null
        private lateinit var flAlertNoData: FrameLayout
        private var readyToAddSubListenerForRvNews = true
        var isViewReadyToDisplayOnScreen = false
        private var cdtForResetUserInput: CountDownTimer? = null

        /**
         * This builds a new ItemNewsData with the same field values, so later assignments to the
         * copy do not change ref.
         */
        private fun copyItemNewsData(ref: ItemNewsData): ItemNewsData {
            return ItemNewsData(
                ref.newsImageUrl,
                ref.newsTitle, ref.newsDate, ref.newsTotalView,
                ref.newsUrl, ref.newsSource, ref.newsImagePinVisibility)
        }

        /**
         * The no-data alert is hidden before reloading so it does not stay visible over the new
         * results. A refresh passes true to downloadListAppNews, while load-more passes false.
         */
        private fun refreshData(showIndicator: Boolean) {
            alertNoData(false)
            if (showIndicator) {
                progressBarCenter = Instance.createProgressBar(70,
                    Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources),
                    parentFl, Gravity.CENTER)
                parentFl.addView(progressBarCenter)
            }
            downloadListAppNews(true)
        }

        private val rvAdapterNewsScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val lastVisibleItemInRvPosition =
                        rvListNewsLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemSizeInRv = listItemNews.size

                    "lastVisibleItemInRvPosition=${lastVisibleItemInRvPosition} itemSizeInRv=${itemSizeInRv}".loge()

                    // This is true when the last item is fully visible. On an empty list,
                    // findLastCompletelyVisibleItemPosition returns NO_POSITION (-1), so -1 + 1 ==
                    // 0 also starts a load.
                    if (lastVisibleItemInRvPosition+1 == itemSizeInRv) {
                        // end of list in RV
                        downloadMoreData()
                    }
                    checkFirstItemInRv()

                }
            }
        }

        private fun downloadMoreData() {
            "downloadMoreData".loge()
            // Each call adds a new bottom ProgressBar. Only hideAllLoadingIndicator removes them.
            progressBarBottom = Instance.createProgressBar(70,
                Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources),
                parentFl, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            parentFl.addView(progressBarBottom)
            downloadListAppNews(false)
        }

        /**
         * This removes every ProgressBar child of parentFl, not just the two tracked ones. It also
         * clears any bars added by repeated load-more calls.
         */
        fun hideAllLoadingIndicator() {
            swipeRefreshLayout.isRefreshing = false
            // walk backwards so removing a child does not skip the next one
            for(i in parentFl.childCount - 1 downTo 0) {
                val view = parentFl.getChildAt(i)
                if (view as? ProgressBar != null) {
                    parentFl.removeView(view)
                }
            }
            progressBarCenter = null
            progressBarBottom = null
            // Swiping between categories goes back to the configured setting after loading ends.
            setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                "reset after reload or load more data")
        }

        fun alertNoData(isShow: Boolean) {
            if (isShow) {
                flAlertNoData.visibility = View.VISIBLE
            } else {
                flAlertNoData.visibility = View.GONE
            }
        }

        fun cdtForResetUserInput() {
            // Cancelling the previous timer keeps only one reset pending, so repeated calls push
            // the reset back instead of stacking.
            cdtForResetUserInput?.cancel()
            // The timer runs for 600 ms and ticks about every 200 ms. Cancelling inside onTick
            // stops onFinish, so ViewPager swiping is only restored if the view is still on screen
            // for the whole period.
            cdtForResetUserInput = object : CountDownTimer(600, 200)  {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewReadyToDisplayOnScreen) {
                        cancel()
                    }
                }

                override fun onFinish() {
                    if(isViewReadyToDisplayOnScreen) {
                        Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                            "reset from cdt LayoutListHighlightCategoryNews")
                    }
                }
            }
            cdtForResetUserInput!!.start()
        }

        private val rvAdapterNews = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                return listItemNews.size
            }

            override fun getItemViewType(position: Int): Int {
                // Each item's viewType must match a ViewType value, or a type the callback can
                // create and bind.
                return listItemNews[position].viewType
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder as? VHLayoutItemNews != null) {
                    // An item in a VHLayoutItemNews slot must be ItemNewsData, or this cast
                    // throws.
                    val itemNews = listItemNews[position] as ItemNewsData
                    (holder as VHLayoutItemNews).let { viewHolder ->
                        Glide.with(viewHolder.view.ivNewsImage).load(itemNews.newsImageUrl)
                            .centerCrop().into(viewHolder.view.ivNewsImage)
                        viewHolder.view.tvNewsTitle.text = itemNews.newsTitle
                        viewHolder.view.tvNewsDate.text = itemNews.newsDate
                        viewHolder.view.tvNewsTotalView.text = itemNews.newsTotalView
                        viewHolder.view.ivNewsPin.visibility = itemNews.newsImagePinVisibility

                        // mCallListenerItemNews and the view-count increment both run before the
                        // callback can consume the click. They happen even when the dialog is
                        // skipped.
                        viewHolder.view.setOnClickListener { view ->
                            mCallListenerItemNews?.onClickItemNews(itemNews.newsUrl)
                            "on clicked VHLayoutItemNews position=$position".loge()

                            if(attrLayoutData.countOnClickItemNewsEnabled) {
                                // If parsing fails, the count starts from 0. A non-numeric or
                                // out-of-range text becomes "1", while "41" becomes "42".
                                var newsTotalViewInt = 0
                                try {
                                    newsTotalViewInt = itemNews.newsTotalView.toInt()
                                } catch (ex: Exception) {}
                                itemNews.newsTotalView = "${++newsTotalViewInt}"
                                (holder as VHLayoutItemNews).view.tvNewsTotalView.text = itemNews.newsTotalView
                            }

                            val onClickItemNewsData = OnClickItemNewsData(ViewType.ItemNews, itemNews, (holder as VHLayoutItemNews).view, categoryName, attrLayoutData)
                            // If the callback returns true, it has handled the click and the
                            // built-in web view dialog is not shown.
                            if(callback?.onClickItemNews(onClickItemNewsData) == true) {
                                return@setOnClickListener
                            }

                            val callDialog = WebViewOnDialogFragment(itemNews.newsUrl, this@ListNewsFragment.categoryName, attrLayoutData,
                                this@ListNewsFragment.callback?.webViewOnDialogCallback
                            )
                            callDialog.setNewsDetail(itemNews.newsTitle)
                            callDialog.setTitleOnShareNews("ข่าว${this@ListNewsFragment.categoryName}")
                            callDialog.show(parentFragmentManager,"VHLayoutItemNews")
                        }
                    }
                } else if (holder as? VHLayoutListHighlightAppNews != null) {
                    setListHighlightAppNews((holder as VHLayoutListHighlightAppNews).view, position)
                } else if (holder as? VHLayoutListHighlightCategoryNews != null) {
                    setListHighlightCategoryNews((holder as VHLayoutListHighlightCategoryNews).view, position)
                } else if (holder as? VHLayoutTitleOfListHighlightNews != null) {
                    (holder as VHLayoutTitleOfListHighlightNews).view.tvTitle.text = pin_news_title
                } else if (holder as? VHLayoutTitleOfListNews != null) {
                    (holder as VHLayoutTitleOfListNews).view.tvTitle.text = list_news_title
                }
                else {
                    // Holders that are none of the built-in classes come from the callback, so the
                    // callback must bind them too.
                    callback?.onBindOtherViewHolderForAdapterNews(holder, position)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The callback gets the first chance to create every view type. Returning null
                // falls back to the built-in holders below.
                callback?.let { callback ->
                    val viewHolder = callback.onCreateViewHolderForAdapterNews(parent, viewType)
                    if(viewHolder!= null) {
                        return viewHolder
                    }
                }


                if (viewType == ViewType.ListHighlightAppNews.value) {
                    val layoutView = LayoutListHighlightAppNews(parent.context, attrLayoutData)
                    return VHLayoutListHighlightAppNews(layoutView)
                }
                if (viewType == ViewType.ListHighlightCategoryNews.value) {
                    val layoutView = LayoutListHighlightCategoryNews(parent.context, attrLayoutData)
                    return VHLayoutListHighlightCategoryNews(layoutView)
                }
                if (viewType == ViewType.TitleListHighlightNews.value) {
                    val layoutView = LayoutTitleOfListHighlightNews(parent.context, attrLayoutData)
                    return VHLayoutTitleOfListHighlightNews(layoutView)
                }

                if (viewType == ViewType.TitleListNews.value) {
                    val layoutView = LayoutTitleOfListNews(parent.context, attrLayoutData)
                    return VHLayoutTitleOfListNews(layoutView)
                }

                // Every view type without its own holder above falls through to LayoutItemNews.
                // This includes ItemNews, ListAppNews and ListCategoryNews.
                val layoutView = LayoutItemNews(parent.context, attrLayoutData)
                return VHLayoutItemNews(layoutView)
            }
        }
    }

    companion object Instance {
        /**
         * This lives in the companion, so one listener is shared by every instance.
         */
        private var mCallListenerItemNews: CallListenerItemNews? = null
    }

    interface CallListenerItemNews  {
        fun onClickItemNews(newsUrl: String)
    }
}
