package com.sollemex.view.news

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList

class SvListAppNewsLayout(
    context: Context,
    attrSet: AttributeSet?
) : FrameLayout(context, attrSet) {
    private val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
    private val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private lateinit var rvListCategory: RecyclerView
    private lateinit var vpCategory: ViewPager2
    private lateinit var fragmentManager: FragmentManager
    private lateinit var lifecycle: Lifecycle

    private var vpAdapterCategory: FragmentStateAdapter? = null

    private var attrLayoutData: AttrLayoutData = AttrLayoutData()

    private var listItemCategory: ArrayList<ItemCategoryData> = arrayListOf()
    private val rvAdapterCategory: RvAdapterCategory = RvAdapterCategory(context, this@SvListAppNewsLayout)

    private var listFragment: ArrayList<FragmentData> = arrayListOf()
    private var currentCategoryPage = 0

    /**
     * Listeners and the toast live in the companion, so they are shared by every instance of this
     * view. Each setter replaces the previous listener for all instances.
     */
    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_ALEX"
        const val VERSION_NOTE = "First version"

        ///////////////////////////////
        // ADMIN
        ///////////////////////////////
        private var mCallListenerCategory: CallListenerCategory? = null

        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

        private var mCallListenerItemHighLight: CallListenerItemHighLight? = null

        private var mCallListenerItemHighLightTop: CallListenerItemHighLightTop? = null

        private var mCallListenerItemNews: CallListenerItemNews? = null

        private var mToast: Toast? = null

        ///////////////////////////////
        // START VALUE
        ///////////////////////////////
        const val URL_BASE = "https://app.newsportal.example/"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
    }

    ///////////////////////////////
    // FUNCTION
    ///////////////////////////////
    private var callback: Callback? = null

    /**
     * The placeholder text is visible only until ON_CREATE, when addViewToFirstLayer clears it
     * with removeAllViews.
     */
    init {
        val tv = TextView(context)
        val flLp = Instance.getFlLp(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        flLp.gravity = Gravity.CENTER
        tv.layoutParams = flLp
        tv.text = "MY CUSTOM VIEW"
        tv.textSize = 30f

        addView(tv)
    }

    private fun addViewToFirstLayer() {
        Instance.loge("addViewToFirstLayer")
        removeAllViews()

        // The strip has 10dp above it and 4dp below it, converted to pixels for this display.
        val margin = Instance.dpToPx(10, resources)
        val marginBottom = Instance.dpToPx(4, resources)

        val llLayout = LinearLayout(this@SvListAppNewsLayout.context)
        llLayout.layoutParams = Instance.getVgLp(
            matchParent,
            matchParent
        )
        llLayout.orientation = LinearLayout.VERTICAL

        rvListCategory = RecyclerView(llLayout.context).apply {
            layoutParams = Instance.getLlLp(
                matchParent,
                wrapContent
            ).apply {
                setMargins(0, margin, 0, marginBottom)
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rvAdapterCategory

            background = attrLayoutData.listCategoryBg
        }
        llLayout.addView(rvListCategory)

        // A height of 0 with weight 1 makes the pager fill the space left under the wrap-content
        // tab strip.
        vpCategory = ViewPager2(llLayout.context).apply {
            layoutParams = Instance.getLlLp(
                matchParent,
                0,
                1
            )
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // vpAdapterCategory is still null here, because startEverythingJingKabell runs after
            // this. The real adapter is attached later with setAdapter.
            adapter = vpAdapterCategory

            isUserInputEnabled = attrLayoutData.swipeListNewsToChangeCategoryEnabled
        }
        llLayout.addView(vpCategory)

        addView(llLayout)
    }

    private fun downloadListCategory(appId: String, isReset: Boolean = false) {
        val params = hashMapOf(
            "os" to "android",
            "app" to appId
        )

        // The path is read from attrLayoutData rather than the companion constant, so the
        // AttrLayoutData passed to setData decides the endpoint.
        DownloadData(
            URL_BASE,
            attrLayoutData.URL_PATH_LIST_CATEGORY,
            params,
            ListCategoryData::class.java,
            DownloadListCategoryCallback(isReset, this@SvListAppNewsLayout)
        )
    }

    private fun startEverythingJingKabell(appId: String) {
        Instance.loge("startEverythingJingKabell")
        // The activity constructor is used only when setData received a FragmentActivity.
        // Otherwise the lateinit fragmentManager and lifecycle are used, and setData assigns them
        // before the observer can fire.
        vpAdapterCategory = if(fragmentActivity != null) {
            object : FragmentStateAdapter(fragmentActivity!!) {
                override fun getItemCount(): Int {
                    return listFragment.size
                }

                override fun createFragment(position: Int): Fragment {
                    return listFragment[position].fragment
                }
            }
        } else {
            object : FragmentStateAdapter(fragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return listFragment.size
                }

                override fun createFragment(position: Int): Fragment {
                    return listFragment[position].fragment
                }
            }
        }

        vpCategory.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The direction must be taken before currentCategoryPage is overwritten below.
                val increase = (position - currentCategoryPage) > 0

                // listItemCategory must hold entries at both the old and the new page index.
                listItemCategory[currentCategoryPage].setSelected(false)
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                currentCategoryPage = position

                listItemCategory[currentCategoryPage].setSelected(true)
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                // Keep the neighbouring tab in the swipe direction visible in the tab strip
                val nextPage = if(increase) {
                    currentCategoryPage + 1
                } else {
                    currentCategoryPage - 1
                }

                // For example, with 5 tabs, moving from 2 to 3 scrolls the strip to 4. Moving from
                // 3 to 4 gives 5, which is out of range, so it scrolls to 4. Moving from 1 to 0
                // gives -1, so it scrolls to 0.
                if(nextPage < listItemCategory.size && nextPage >= 0) {
                    rvListCategory.scrollToPosition(nextPage)
                } else {
                    rvListCategory.scrollToPosition(currentCategoryPage)
                }
            }
        })
        // The page callback is registered before the adapter is attached.
        vpCategory.setAdapter(vpAdapterCategory)

        // Because this is stored in the companion, the last instance to start owns this hook, and
        // the hook keeps that instance's vpCategory reachable.
        mCallToViewPagerCategory = object : CallToViewPagerCategory {
            override fun setUserInputEnabled(value: Boolean) {
                vpCategory.setUserInputEnabled(value)
            }
        }

        // The first load passes isReset = true.
        downloadListCategory(
            appId = appId,
            isReset = true
        )
    }
    ///////////////////////////////
    // PUBLIC FUNCTION
    ///////////////////////////////
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setData(
        appId: String,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        attrLayoutData: AttrLayoutData
    ) {
        // This is assigned before delegating because ON_CREATE may fire during the delegated call,
        // and the layout must already see these attributes.
        this.attrLayoutData = attrLayoutData

        setData(appId, lifecycle, fragmentManager)
    }

    fun setListenerCategory(
        lisCategory: CallListenerCategory
    ) {
        mCallListenerCategory = lisCategory
    }

    fun setListenerItemHighLight(
        lisItemHighLight: CallListenerItemHighLight
    ) {
        mCallListenerItemHighLight = lisItemHighLight
    }

    fun setListenerItemHighLightTop(
        lisItemHighLightTop: CallListenerItemHighLightTop
    ) {
        mCallListenerItemHighLightTop = lisItemHighLightTop
    }

    fun setListenerItemNews(
        lisItemNews: CallListenerItemNews
    ) {
        mCallListenerItemNews = lisItemNews
    }

    private var fragmentActivity: FragmentActivity? = null
    fun setData(
        appId: String,
        fragmentActivity: FragmentActivity
    ) {
        this.fragmentActivity = fragmentActivity
        val lifecycle = fragmentActivity.lifecycle
        val fragmentManager = fragmentActivity.supportFragmentManager

        setData(
            appId,
            lifecycle,
            fragmentManager
        )
    }

    fun setData(
        appId: String,
        fragmentActivity: FragmentActivity,
        attrLayoutData: AttrLayoutData
    ) {
        // This is assigned before delegating for the same reason: ON_CREATE can run synchronously
        // from addObserver.
        this.attrLayoutData = attrLayoutData

        setData(appId, fragmentActivity)
    }

    fun setData(
        appId: String,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager
    ) {
        Instance.loge("setData appId=${appId}")
        this.lifecycle = lifecycle
        this.fragmentManager = fragmentManager

        // LifecycleRegistry brings a new observer up to the current state, so if the owner is
        // already created, ON_CREATE arrives straight away and the views are built inside this
        // call.
        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    addViewToFirstLayer()
                    startEverythingJingKabell(appId)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself on ON_DESTROY so the lifecycle no longer holds
                    // this view.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    interface CallListenerCategory {
        fun onClickTabCategory(nameTab: String)
    }

    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    interface CallListenerItemHighLight {
        fun onClickItemHighLight(newsUrl: String)
    }

    interface CallListenerItemHighLightTop {
        fun onClickItemHighLightTop(newsUrl: String)
    }

    interface CallListenerItemNews {
        fun onClickItemNews(newsUrl: String)
    }

    abstract class Callback {
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?

        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)

        abstract fun beforeSubmitListItemNews(
            type: ViewType,
            listItemNews: ArrayList<BaseItemData>,
            positionInsert: Int
        ): ArrayList<BaseItemData>

        abstract fun onClickItemNews(
            onClickItemNewsData: OnClickItemNewsData
        ): Boolean

        open fun onClickShareNews(
            onClickItemNewsData: OnClickItemNewsData
        ): Boolean {
            // By default this returns false.
            return false
        }
    }

    class ListCategoryData(
        val data: List<CategoryData>
    ): BaseResponseWithCodeMsgData()

    class ItemCategoryData(
        var name: String
    ): BaseItemData(0)
}
