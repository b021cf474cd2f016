/*
 * Defines a FrameLayout for news lists together with the types that go with it: view-type codes, a
 * view-pager input interface, a web-view dialog callback base and a category item. The layout's
 * fragment manager, layout data and callback start null. The companion's toast and view-pager
 * callback are shared by every instance.
 */
package com.sollemex.view.news

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class SvListAppNewsLayout
@JvmOverloads
constructor(
    context: Context,
    ) : FrameLayout(context)
{
    // Each constant holds a distinct Int from 0 to 8, so code that maps an int back to a constant
    // must use these same numbers.
    enum class ViewType(val value: Int) {
        ItemNews(0),

        ListHighlightAppNews(1), // ข่าวไฮไลท์แอพ (cardViewHighlight)
        ListAppNews(2), // ข่าวแอพ ที่ไม่ใช่ข่าวไฮไลท์แอพ (cardViewApp)

        ListHighlightCategoryNews(3), // ข่าวไฮไลท์หมวดหมู่ (cardViewHighlight)
        ListCategoryNews(4), // ข่าวหมวดหมู่ ที่ไม่ใช่ข่าวไฮไลท์ (cardViewCategory)

        TitleListHighlightNews(5), // ข่าวไฮไลท์    (titleBackground)
        TitleListNews(6), // ข่าว             (titleBackground)

        ItemHighlightAppNews(7), // ข่าวไฮไลท์แอพ (cardViewHighlight)
        ItemHighlightCategoryNews(8), // ข่าวไฮไลท์หมวดหมู่ (cardViewHighlight)
    }

    interface CallToViewPagerCategory{
        fun setUserInputEnabled(value: Boolean)
    }


    private var fragmentManager: FragmentManager? = null

    private var attrLayoutData: AttrLayoutData? = null


    // These fields belong to the class rather than to an instance, so a stored toast or callback
    // outlives any single layout.
    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_PING"
        private var mToast: Toast? = null
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

    }

    private var callback: Callback? = null

    // Only onCreatedWebView must be implemented; the other hooks default to doing nothing.
    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        open fun onClickReadMore(boo: Boolean) {}


        /**
         * By default it returns false and ignores both the dialog and the button.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }
    }

    // Always passes 0 to BaseItemData, and name stays mutable after construction.
    class ItemCategoryData(
        var name: String
    ) : BaseItemData(0)

}
