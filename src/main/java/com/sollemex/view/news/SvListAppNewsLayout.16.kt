/*
 * Declares a news-list FrameLayout and its supporting types: item and response data holders,
 * view-type enums, host callbacks, a fragment's state fields, and two hand-drawn button drawables.
 * The companion object Instance supplies shared helpers: layout-param builders, resource lookups
 * that turn failures into null or a default, dp-to-pixel conversion, RGB extraction, rounded
 * button backgrounds and logging. Both drawables run their color setup inside Instance.apply, so
 * those helpers resolve without qualification. Layout settings are read through attrLayoutData,
 * which must be assigned before either settings getter runs. Hosts plug in through Callback and
 * WebViewOnDialogCallback, whose open methods by default return false, pass the view through
 * unchanged, or do nothing.
 */
package com.sollemex.view.news

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvListAppNewsLayout : FrameLayout {

    private var lastRadioButtonPosition: Int = -1
    private var lastNewsItemPosition: Int? = 1
    private val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Must be assigned before getQteLastItemForEachRvNews or getQteNewsPerPage is called; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * Tags each list entry; BaseItemData starts as OTHERS until a caller assigns one of the four
     * list kinds.
     */
    enum class ViewType {
        LIST_HIGHLIGHT_PIN, LIST_HIGHLIGHT, LIST_NEWS_PIN, LIST_NEWS, OTHERS
    }

    enum class DisplayStyle {
        LIST_NEWS, LIST_HIGHLIGHT_NEWS
    }

    /**
     * Both getters read straight from attrLayoutData, so they inherit its rule that it must be
     * assigned first.
     */
    private fun getQteLastItemForEachRvNews(): Int {
        return attrLayoutData.qteLastItemForEachRvNews
    }

    private fun getQteNewsPerPage(): Int {
        return attrLayoutData.qteNewsPerPage
    }

    open class BaseItemData {
        var viewType: ViewType = ViewType.OTHERS
    }

    interface CallToSubListView {
        fun moveToNextItem()
    }


    /**
     * Fills a left-pointing arrowhead in the resolved color; alpha and color filter go to the
     * shared Paint.
     */
    internal class BackButtonDrawable(resources: Resources, private var colorInt: Int?) : Drawable() {

        /**
         * Nullable copy of the constructor's Resources, set in init and passed to getColorWithResQ
         * when the color is resolved.
         */
        private var resources: Resources? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            Instance.apply {
                this@BackButtonDrawable.resources = resources
                // In init, colorInt names the property, not the read-only parameter, so a null
                // argument becomes black from here on.
                colorInt = colorInt ?: Color.BLACK
                // Runs after colorInt is defaulted, so the color it resolves is never null.
                setupColor(Color.BLACK)
            }
        }

        private fun setupColor(defaultColor: Int) {
            Instance.apply {
                // Alpha is dropped by getRGBFromColor; only the red, green and blue parts reach
                // getColorWithResQ.
                val (r, g, b) = getRGBFromColor(colorInt ?: defaultColor)
                paint.color = getColorWithResQ(r, g, b, resources)
            }
        }

        override fun draw(canvas: Canvas) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()

            // Two triangles share the right-edge point and the tip at the left edge. With 100x100
            // bounds they are (100,50),(55,90),(0,45) and (100,50),(0,45),(65,15), which together
            // give a filled arrowhead whose tip sits at (0,45).
            val path = Path()
            path.moveTo(width * 1f, height * 0.5f)
            path.lineTo(width * 0.55f, height * 0.9f)
            path.lineTo(width * 0f, height * 0.45f)
            path.close()

            path.moveTo(width * 1f, height * 0.5f)
            path.lineTo(width * 0f, height * 0.45f)
            path.lineTo(width * 0.65f, height * 0.15f)
            path.close()

            canvas.drawPath(path, paint)
        }

        /**
         * Changes the Paint used for every later draw, so alpha persists until set again.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Draws an X from two round-capped 8px strokes, colored the same way as BackButtonDrawable.
     */
    internal class CloseButtonDrawable(resources: Resources, private var colorInt: Int?) :
        Drawable() {
        private var resources: Resources? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        init {
            Instance.apply {
                this@CloseButtonDrawable.resources = resources
                colorInt = colorInt ?: Color.BLACK
                setupColor(Color.BLACK)
            }
        }

        private fun setupColor(defaultColor: Int) {
            Instance.apply {
                //set color Line graphic
                val (r, g, b) = getRGBFromColor(colorInt ?: defaultColor)
                paint.color = getColorWithResQ(r, g, b, resources)
            }
        }

        override fun draw(canvas: Canvas) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()

            // The lines are inset 6px from the top and bottom. For 48x48 bounds they run
            // (0,6)-(48,42) and (0,42)-(48,6).
            canvas.drawLine(0f, 6f, width, height - 6f, paint)
            canvas.drawLine(0f, height - 6f, width, 6f, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    /**
     * Named companion, so the nested drawables can scope calls with Instance.apply.
     */
    companion object Instance {

        fun setDebugLog(isEnabled: Boolean) {
            Instance.isDebugLogEnabled = isEnabled
        }

        /**
         * Starts true; setDebugLog is the only writer shown.
         */
        internal var isDebugLogEnabled = true

        fun getVgLp(w: Int, h: Int): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(w, h)
        }

        fun getLlLp(w: Int, h: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(w, h)
        }

        fun getLlLp(w: Int, h: Int, weight: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(w, h, weight.toFloat())
        }

        fun getFlLp(w: Int, h: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(w, h)
        }


        /**
         * A null resId is turned into a thrown exception, so a null id and a failed lookup both
         * return null.
         */
        fun getDrawableWithCheckResId(resId: Int?, resources: Resources): Drawable? {
            return try {
                resources.getDrawable(resId ?: throw Exception())
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Any exception from getColorWithResQ, including the one forced by a null id, yields null
         * instead of propagating.
         */
        fun getColorWithCheckResId(
            colorResId: Int?,
            resources: Resources
        ): Int? {
            return try {
                getColorWithResQ(colorResId ?: throw Exception(), resources)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Same lookup as the overload above, but substitutes defaultColor for a null result, so
         * the return is never null.
         */
        fun getColorWithCheckResId(
            colorResId: Int?,
            resources: Resources,
            defaultColor: Int
        ): Int {
            return getColorWithCheckResId(colorResId, resources) ?: defaultColor
        }

        /**
         * Tries getCustomFont with Typeface.NORMAL first, then with the given id. Only when both
         * throw does it fall back to a platform typeface. In that fallback, bold plus italic
         * yields the default bold italic typeface.
         */
        fun getFontWithCheckResId(
            fontResIdForProguardJustIn: Int?,
            context: Context,
            isBold: Boolean = false,
            isItalic: Boolean = false,
        ): Typeface? {
            return try {
                getCustomFont(context, Typeface.NORMAL, isBold, isItalic)
            } catch (_: Exception) {
                try {
                    getCustomFont(context, fontResIdForProguardJustIn, isBold, isItalic)
                } catch (_: Exception) {
                    if (isBold && isItalic) {
                        Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
                    } else if (isBold) {
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    } else if (isItalic) {
                        Typeface.defaultFromStyle(Typeface.ITALIC)
                    } else {
                        Typeface.DEFAULT
                    }
                }
            }
        }

        fun dpToPx(dp: Int, resources: Resources): Int {
            val density = resources.displayMetrics.density
            // Truncates toward zero: 10 dp at density 2.75 gives 27.5, which becomes 27.
            return (dp * density).toInt()
        }

        /**
         * GradientDrawable reads cornerRadii as x,y pairs for top-left, top-right, bottom-right
         * and bottom-left. Only the second pair is set, so only the top-right corner is rounded;
         * 10 dp at density 2 gives 20px.
         */
        internal fun cornersRadius(circleDP: Int, resources: Resources): FloatArray {
            val circleRadius = Instance.dpToPx(circleDP, resources).toFloat()

            return floatArrayOf(
                0f, 0f,
                circleRadius, circleRadius,
                0f, 0f,
                0f, 0f
            )
        }

        /**
         * Unpacks an ARGB int: 0xFF336699 gives (51, 102, 153), with the alpha byte ignored.
         */
        internal fun getRGBFromColor(c: Int): Triple<Int, Int, Int> {
            return Triple(
                red(c),
                green(c),
                blue(c)
            )
        }

        /**
         * Builds a state-dependent button background from two colors, with only the top-right
         * corner rounded by angleForRoundedRect dp (10 by default).
         */
        fun createBtnRoundedRect(
            angleForRoundedRect: Int = 10,
            btnColorInt: Int,
            btnColorForOnClickInt: Int,
            resources: Resources,
        ): StateListDrawable {

            // Two equal color stops give a solid fill; each call creates a new drawable, so no
            // state entries share one instance.
            val getPrevGradientDrawable: (color: Int) -> GradientDrawable = {
                val instance = Instance

                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(it, it)
                ).apply {
                    cornerRadii = instance.cornersRadius(angleForRoundedRect, resources)
                }
            }
            val normalState = getPrevGradientDrawable(btnColorInt)
            val pressedState = getPrevGradientDrawable(btnColorForOnClickInt)

            // Three-stop vertical gradient from a darker shade at the top, through the base color,
            // to a lighter shade at the bottom.
            val normalStateSld = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    btnColorInt.darker(),
                    btnColorInt,
                    btnColorInt.lighter(),
                )
            ).apply {
                cornerRadii = Instance.cornersRadius(angleForRoundedRect, resources)
            }

            val pressedStateSld = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    btnColorForOnClickInt.darker(),
                    btnColorForOnClickInt,
                    btnColorForOnClickInt.lighter(),
                )
            ).apply {
                cornerRadii = Instance.cornersRadius(angleForRoundedRect, resources)
            }

            /* define setStates and drawables */
            return StateListDrawable().apply {
                // StateListDrawable picks the first entry whose state set matches the view's
                // current state, so the order of the addState calls below decides which drawable
                // shows.
                val statePressedFloat = arrayOf(android.R.attr.state_pressed).toIntArray()
                val pressedFloat = arrayOf(android.R.attr.state_focused).toIntArray()
                val statePressed = android.R.attr.state_pressed

                // A pressed view matches here first and shows the pressed gradient.
                addState(arrayOf(statePressed).toIntArray(), pressedStateSld)
                addState(statePressedFloat, normalState)
                // A focused view that is not pressed matches here and shows the solid pressed
                // color.
                addState(pressedFloat, pressedState)
                addState(pressedFloat, normalStateSld)
                addState(deep(), getPrevGradientDrawable(btnColorInt))
            }
        }

        /**
         * Uses ushr so a negative color int (alpha at or above 0x80) does not sign-extend; the
         * mask keeps one byte.
         */
        private fun red(color: Int): Int {
            return color ushr 16 and 0xFF
        }

        private fun blue(color: Int): Int {
            return color and 0xFF
        }

        private fun green(color: Int): Int {
            return color ushr 8 and 0xFF
        }

        /**
         * All three log helpers write under the tag ListAppNews, at debug, info and error levels.
         */
        internal fun logd(message: String) {
            Log.d("ListAppNews", message)
        }

        internal fun logi(message: String) {
            Log.i("ListAppNews", message)
        }

        fun loge(message: String) {
            Log.e("ListAppNews", message)
        }
    }

    /**
     * Both fields are lateinit; reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    open class BaseResponseWithCodeMsgData {
        lateinit var code: String
        lateinit var message: String
    }

    interface FragmentListener {
        fun setupDataOnViewCreated(
            listAppNewsLayout: SvListAppNewsLayout,
            listAppNewsLayoutFragment: ListAppNewsLayoutFragment
        )
    }


    /**
     * These wrappers add a typed data payload to the shared code and message fields; the
     * category-news payload may be null.
     */
    internal class ListAppNewsData(val data: AppNewsData) : BaseResponseWithCodeMsgData() {

    }

    internal class ListCategoryData(val data: List<CategoryData>) : BaseResponseWithCodeMsgData()

    internal class ListCategoryNewsData(val data: List<NewsData>?) : BaseResponseWithCodeMsgData()

    /**
     * Receives its category, titles, layout settings and host callback only through the
     * constructor and keeps them in private read-only properties.
     */
    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,
        private val appName: String,
        private val pin_news_title: String,
        private val list_news_title: String,
        private val attrLayoutData: AttrLayoutData,
        private val callback: Callback
    ) : Fragment() {
        /**
         * Both timers are nullable, so they stay null until a timer is actually created.
         */
        private var cdtForResetUserInput: CountDownTimer? = null
        private var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        private var firstPositionOfListHighlightCategoryNews: Int = 0
        private lateinit var flAlertNoData: FrameLayout
        private lateinit var flBanner: LinearLayout
        private lateinit var flTemplate: FrameLayout
        private var isSubListViewReadyToDisplayOnScreen: Boolean = false
        private var isViewReadyToDisplayOnScreen: Boolean = false
        private var mCallToSubListView: CallToSubListView? = null
        private lateinit var mContext: Context
        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Page counter for loading news; it starts at 0.
         */
        private var newsPage: Int = 0
        private lateinit var parentFl: FrameLayout
        private lateinit var progressBarBottom: ProgressBar
        private lateinit var progressBarCenter: ProgressBar
        private lateinit var rvListNews: RecyclerView
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var tvAlertNoData: TextView
        /**
         * Starts empty and is replaced, not shared, per fragment instance.
         */
        private var listItemNews: ArrayList<BaseItemData> = ArrayList()
        private var readyToAddSubListenerForRvNews: Boolean = false
    }


    /**
     * Every text field is lateinit and must be set before it is read.
     */
    internal class BaseItemForListHighlightPin() : BaseItemData() {
        lateinit var newsId: String
        lateinit var pictureUrl: String
        lateinit var date: String
        lateinit var title: String
        lateinit var linkUrl: String
        /**
         * The run block only yields false, so an item starts out not ready for use.
         */
        var isReadyForUse: Boolean = run {
            false
        }
    }


    /**
     * Host hooks for the news list; only onClickShareNews has a default, and the rest must be
     * implemented.
     */
    abstract class Callback {
        abstract fun getWebViewOnDialogCallback(): WebViewOnDialogCallback
        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * The default returns false.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }

        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean

        /**
         * Gets the item type, the working list and an insert position, and returns the list to
         * submit, so the host can add, remove or reorder entries first.
         */
        abstract fun beforeSubmitListItemNews(
            type: ViewType, listItemNews:
            ArrayList<BaseItemData>,
            positionInsert: Int
        ): ArrayList<BaseItemData>

    }

    abstract class WebViewOnDialogCallback {
        abstract fun getViewForHandleBtnBack(): View
        /**
         * The default returns the given view unchanged, which may be null.
         */
        open fun setupB4InitView(
            listAppNewsLayout: SvListAppNewsLayout,
            view: View?
        ): View? {
            return view
        }

        /**
         * No-op by default; override to react when a page in the dialog's WebView finishes
         * loading.
         */
        open fun onPageFinished(webUrl: String, view: View?) {}
    }


}
