package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

@SuppressLint("ViewConstructor")
class SvListAppNewsLayout @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    companion object Instance {

        /**
         * Shared across all instances; stays null until assigned, and the call site skips it when
         * null.
         */
        private var mCallListenerItemHighLight: CallListenerItemHighLight? = null
    }

    var callback: Callback? = null

    var attrLayoutData: AttrLayoutData? = null

    interface CallListenerItemHighLight {
        fun onClickItemHighLight(newsUrl: String)
    }
    enum class ViewType(val value: Int) {
        ItemNews(0), ListHighlightAppNews(1), ListAppNews(2), ListHighlightCategoryNews(3), ListCategoryNews(4), TitleListHighlightNews(5), TitleListNews(6), ItemHighlightAppNews(7), ItemHighlightCategoryNews(8)
    }

    abstract class Callback {

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean
        /**
         * Returns false by default, meaning the share was not handled by the callback.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }
        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder
        abstract fun beforeSubmitListItemNews(
            type: ViewType,
            listItemNews: ArrayList<BaseItemData>,
            positionInsert: Int
        ): ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
    }

    abstract class WebViewOnDialogCallback {
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }

        open fun onClickReadMore(boo: Boolean) {}

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
    }

    class HighlightNewsFragment constructor(
        private val newsData: ItemNewsData,
        private val categoryName: String,
        private val attrLayoutData: AttrLayoutData,
        private val callback: Callback?,
        @Suppress("unused")
        val refPosition: Int = -1
    ): Fragment() {

        private lateinit var mContext: Context
        private lateinit var newsView: LayoutItemHighlightAppNews
        private var cdtForResetUserInput: CountDownTimer? = null
        private var isViewReadyToDisplayOnScreen = false

        /**
         * Only one timer runs at a time; a new touch-down cancels the pending one before starting
         * another.
         */
        private fun cdtForResetUserInput() {
            cdtForResetUserInput?.cancel()
            cdtForResetUserInput = object : CountDownTimer(
                600L, 200L
            ) {
                override fun onFinish() {
                    // The setting is restored only while the fragment is resumed, so a paused or
                    // destroyed page does not change the pager's input state.
                    if (isViewReadyToDisplayOnScreen) {
                        Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from cdt LayoutItemHighlightAppNews")
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Stops the countdown early once the fragment leaves the screen, so onFinish
                    // never runs for it.
                    if (!isViewReadyToDisplayOnScreen) {
                        cancel()
                    }
                }
            }

            cdtForResetUserInput?.start()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            mContext = inflater.context
            newsView = LayoutItemHighlightAppNews(mContext, attrLayoutData)
            return newsView
        }

        override fun onDestroyView() {
            super.onDestroyView()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            // Clearing the flag here and in onDestroyView makes any pending timer skip its reset.
            isViewReadyToDisplayOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Glide.with(newsView.ivNewsImage)
                .load(newsData.newsImageUrl)
                .centerCrop()
                .into(newsView.ivNewsImage)
            newsView.tvNewsTitle.text = newsData.newsTitle
            newsView.tvNewsSource.text = newsData.newsDate

            newsView.setOnClickListener {
                // This listener lives in the companion object, so one instance is shared by every
                // fragment and is notified before the callback decides.
                mCallListenerItemHighLight?.onClickItemHighLight(newsData.newsUrl)
                Instance.loge("on clicked VHLayoutItemHighlightNews app newsTitle=${newsData.newsTitle}")
                // A null callback or a false result both fall through to the built-in web view
                // dialog; only an explicit true suppresses it.
                if (callback?.onClickItemNews(OnClickItemNewsData(ViewType.ItemHighlightAppNews, newsData, parentView = newsView, categoryName = categoryName, attrLayoutData = attrLayoutData)) != true) {
                    WebViewOnDialogFragment(
                        urlWebView = newsData.newsUrl,
                        categoryName = categoryName,
                        attrLayoutData = attrLayoutData,
                        webViewOnDialogCallback = callback?.webViewOnDialogCallback
                    ).apply {
                        setNewsDetail(newsData.newsTitle)
                        setTitleOnShareNews("ข่าว$categoryName")
                    }.show(parentFragmentManager, "LayoutItemHighlightAppNews")
                }
            }

            newsView.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Instance.loge("on touch down newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                        // Paging of the main ViewPager is turned off while a finger is on this
                        // item, so a horizontal drag is not taken as a category change.
                        Instance.setUserInputEnabledForMainViewPager(false, "disabled swiping from LayoutItemHighlightAppNews")
                        // If the gesture ends without ACTION_UP, for example with ACTION_CANCEL,
                        // this timer restores paging after 600 ms.
                        cdtForResetUserInput()
                    }
                    MotionEvent.ACTION_UP -> {
                        Instance.loge("on touch up newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                        Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutItemHighlightAppNews")
                    }
                }

                // Returning false leaves the event unconsumed, so the click listener above still
                // fires after these touch handlers run.
                return@setOnTouchListener false
            }
        }
    }
}
