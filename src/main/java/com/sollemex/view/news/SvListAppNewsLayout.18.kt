/*
 * Declares a FrameLayout-based news container whose styling comes from a lateinit AttrLayoutData.
 * Two nested item types wrap a list of ItemNewsData, each tagged with its own ViewType code. A
 * nested Fragment page holds its category name and number, the app name, styling data and a
 * RecyclerView adapter, plus fields for its refresh layout, list layout manager, no-data alert and
 * view state.
 */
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

class SvListAppNewsLayout(context: Context) : FrameLayout(context){

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * Passes ViewType.ListHighlightAppNews.value to BaseItemData as its view-type code; the next
     * class differs only in that code.
     */
    class ItemListHighlightAppNewsData(var listNews: List<ItemNewsData>)
        : BaseItemData(ViewType.ListHighlightAppNews.value)
    
    class ItemListHighlightCategoryNewsData(var listNews: List<ItemNewsData>)
        : BaseItemData(ViewType.ListHighlightCategoryNews.value)


    /**
     * Only rvAdapterNews is public; the other constructor values stay private to the page.
     */
    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,
        private val appName: String,
        private val attrLayoutData: AttrLayoutData,
        val rvAdapterNews: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ): Fragment(){
        /** Used only when the system re-creates the page; the layout that shows it builds its pages afresh. */
        constructor() : this("", "", "", AttrLayoutData(), ConcatAdapter())
        private var isViewReadyToDisplayOnScreen = false
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        /**
         * Nullable rather than lateinit, so code must allow for this alert view being absent.
         */
        private var flAlertNoData: FrameLayout? = null
        private var readyToAddSubListenerForRvNews = false
        private lateinit var parentFl: FrameLayout
    }
}
