/*
 * Builds a news screen inside one FrameLayout: a horizontal category tab strip above a ViewPager2
 * of per-category pages, plus companion helpers for drawables, layout params, fonts, dates, toasts
 * and dialogs. setData adds a lifecycle observer, and at ON_CREATE the views are built, a
 * swipe-control hook is published in the companion and the category list is requested through
 * DownloadData, which fetches a raw string with Retrofit and parses it with Gson. Each
 * ListNewsFragment pages its own news list, runs looping highlight carousels and opens
 * WebViewOnDialogFragment unless Callback.onClickItemNews returns true. Listeners live in the
 * companion, so every instance shares them.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.AppPrefs
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
/**
 * Hosts the whole news screen. Until setData's lifecycle reaches ON_CREATE it shows only the label
 * added in init; after that addViewToFirstLayer swaps in the tab strip and pager, and
 * startCategoryPager wires the pager and requests the categories. Each setData call adds its own
 * lifecycle observer, so calling it twice on one instance builds the views and requests the
 * categories twice.
 */
class SvListAppNewsLayout(
    context: Context,
    attrSet: AttributeSet?
) : FrameLayout(context, attrSet) {
    private val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
    private val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Both views exist only after addViewToFirstLayer runs at ON_CREATE; reading either one
     * earlier throws UninitializedPropertyAccessException, and the pager callback and the
     * companion hook both dereference them.
     */
    internal lateinit var rvListCategory: RecyclerView
    internal lateinit var vpCategory: ViewPager2
    /**
     * Set only by the three-argument setData. startCategoryPager reads these two only when no
     * FragmentActivity was supplied, and the activity overloads still route through that setData,
     * so they are always filled before ON_CREATE.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var lifecycle: Lifecycle

    /**
     * Null until startCategoryPager builds it. Its item count is read live from listFragment, so
     * code that grows or replaces listFragment has to notify this adapter for the pager to show
     * the change.
     */
    internal var vpAdapterCategory: FragmentStateAdapter? = null

    /**
     * Styling and endpoint settings. addViewToFirstLayer reads listCategoryBg and
     * swipeListNewsToChangeCategoryEnabled once at ON_CREATE, so a replacement assigned after that
     * does not restyle the strip or the pager that were already built.
     */
    internal var attrLayoutData: AttrLayoutData = AttrLayoutData()

    /**
     * Tab models for the strip. onPageSelected indexes this list with pager positions, which count
     * listFragment, so both lists must keep the same length and order; a pager page without a
     * matching tab throws IndexOutOfBoundsException.
     */
    internal var listItemCategory: ArrayList<ItemCategoryData> = arrayListOf()
    /**
     * Built once together with this layout; it renders listItemCategory and is refreshed one row
     * at a time through notifyItemChanged in onPageSelected.
     */
    internal val rvAdapterCategory: RvAdapterCategoryAdapter = RvAdapterCategoryAdapter(context, this@SvListAppNewsLayout)

    /**
     * Pages for vpCategory, one per category tab. createFragment hands back the stored fragment
     * object rather than building a new one.
     */
    internal var listFragment: ArrayList<FragmentData> = arrayListOf()
    /**
     * Index of the tab currently marked selected. It starts at 0, so the first onPageSelected
     * clears tab 0 before marking the tab of the new page.
     */
    private var currentCategoryPage = 0
    /**
     * This instance's pager hook. It is kept apart from the shared field so ON_DESTROY can compare
     * the two by identity and clear the shared field only when it still belongs to this instance.
     */
    private var ownCallToViewPagerCategory: CallToViewPagerCategory? = null

    /**
     * Process-wide state and helpers. Every field here is shared by all SvListAppNewsLayout
     * instances and by the nested fragments and dialogs, so setting a listener through one layout
     * replaces it for every other layout as well.
     */
    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_ALEX"
        const val VERSION_NOTE = "First version"

        ///////////////////////////////
        // ADMIN
        ///////////////////////////////
        internal var mCallListenerCategory: CallListenerCategory? = null

        /**
         * Set by startCategoryPager and read by setUserInputEnabledForMainViewPager. Carousels and
         * list pages use it to switch off category swiping while a finger is on them and to switch
         * it back to the configured value afterwards.
         */
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

        /**
         * Fired by HighlightNewsFragment clicks with the news URL, before Callback.onClickItemNews
         * is asked and regardless of what it returns.
         */
        private var mCallListenerItemHighLight: CallListenerItemHighLight? = null

        /**
         * Fired by category highlight item clicks in setListHighlightCategoryNews, ahead of the
         * Callback check.
         */
        private var mCallListenerItemHighLightTop: CallListenerItemHighLightTop? = null

        /**
         * Fired by plain news item clicks in rvAdapterNews, ahead of the view-count bump and the
         * Callback check.
         */
        private var mCallListenerItemNews: CallListenerItemNews? = null

        /**
         * The last toast shown by toast(); it is cancelled before a new one is made, so rapid
         * calls replace each other instead of queueing up.
         */
        private var mToast: Toast? = null

        ///////////////////////////////
        // START VALUE
        ///////////////////////////////
        const val URL_BASE = "https://app.newsportal.example/"
        /**
         * These three path constants only seed the matching AttrLayoutData fields. The requests
         * read the AttrLayoutData copies, so a path is overridden per AttrLayoutData instance, not
         * here.
         */
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        /**
         * Opens the two-button alert for a news link. The url, title, attributes, callback and
         * fragmentManager go into AskBeforeOpenNewsListener, which receives both button presses;
         * the dialog itself never dismisses on a press. Both button texts are non-null Strings
         * here, so onStart keeps the dialog non-cancelable and only that listener can close it.
         */
        fun showDialogAskBeforeOpenNewsOnWebView(
            textTitle: String,
            textDetail: String?,
            urlImage: String?,
            drawableImage: Drawable?,
            urlNews: String,
            attrLayoutData: AttrLayoutData,
            fragmentManager: FragmentManager,
            callback: WebViewOnDialogCallback?,
            textBtnCancel: String = "ปิด",
            textBtnSubmit: String = "เปิดดูตอนนี้"
        ) {
            val dl = AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                AskBeforeOpenNewsListener(urlNews, textTitle, attrLayoutData, callback, fragmentManager),
                textTitle,
                textDetail,
                urlImage,
                drawableImage,
                textBtnCancel,
                textBtnSubmit,
            )
            // The tag lets a FragmentManager lookup find the dialog. show commits a transaction,
            // so the dialog's view does not exist yet when this call returns.
            dl.show(fragmentManager, "static.showDialogAskBeforeOpenNewsOnWebView")
        }

        /**
         * Opens a one-button notice. textBtnCancel stays null, so onViewCreated hides the cancel
         * button and the gap and switches to the centred single-button layout, and with no image
         * arguments the image view is gone. The submit text is non-null, so onStart still makes
         * the dialog non-cancelable; WelcomeListener receives the press.
         */
        fun showDialogWelcome(
            textTitle: String,
            textDetail: String?,
            attrLayoutData: AttrLayoutData,
            fragmentManager: FragmentManager,
            textBtnSubmit: String = "ปิด"
        ) {
            val dl = AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                WelcomeListener(),
                textTitle,
                textDetail,
                textBtnSubmit = textBtnSubmit,
            )
            dl.show(fragmentManager, "static.showDialogWelcome")
        }

        /**
         * Shows a short toast in the given context, cancelling any toast this method showed
         * before.
         */
        internal fun toast(msg: String, context: Context) {
            mToast?.cancel()
            mToast = Toast.makeText(
                context,
                msg,
                Toast.LENGTH_SHORT
            )

            // The !! cannot fail, because mToast was assigned by the statement just above.
            mToast!!.show()
        }

        // No-op: logging is switched off.
        internal fun loge(msg: String) {}


        /**
         * Treats resId 0 or below as not set and returns null, which is how the 0 defaults in
         * AttrLayoutData mean no drawable. Positive ids go straight to ResourcesCompat.getDrawable
         * with no try/catch, so an id that does not resolve surfaces as that call's exception. A
         * color resource id resolves to a ColorDrawable, which is why several fields named *Color
         * are read through this method.
         */
        fun getDrawableWithCheckResId(
            resId: Int,
            resources: Resources
        ): Drawable? {
            return if (resId <= 0) null
            else getDrawable(
                resId,
                resources
            )
        }
        /**
         * Loads with a null theme, so theme attributes referenced inside the drawable are not
         * resolved against any theme.
         */
        fun getDrawable(
            resId: Int,
            resources: Resources
        ): Drawable? =
            ResourcesCompat.getDrawable(
                resources,
                resId,
                null
            )

        /**
         * Converts density-independent pixels to whole pixels with the display density. Example:
         * 10 dp at density 2.0 gives 20 px; 5 dp at density 1.5 gives 7.5, which roundToInt turns
         * into 8.
         */
        fun dpToPx(value: Int, resources: Resources): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                resources.displayMetrics
            ).roundToInt()
        }

        /**
         * Float variant without rounding, used where fractional pixels matter, such as corner
         * radii, elevations and the 1.5 dp stroke of the button drawables.
         */
        fun dpToPx(value: Float, resources: Resources): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                resources.displayMetrics
            )
        }

        /**
         * Switches swiping on the category pager through the shared hook. It returns false and
         * changes nothing when no layout has published a hook yet or the last owning layout was
         * destroyed. The from label only feeds loge.
         */
        fun setUserInputEnabledForMainViewPager(
            isEnabled: Boolean,
            from: String,
        ): Boolean {
            var isSuccess = false
            if (mCallToViewPagerCategory != null){
                mCallToViewPagerCategory!!.setUserInputEnabled(isEnabled)
                isSuccess = true
            }

            // The message string is still built on every call, even though loge discards it.
            loge("setUserInputEnabledForMainViewPager isSuccess=$isSuccess isEnabled=$isEnabled from=$from")

            return isSuccess
        }

        /**
         * Same lookup as the two-argument overload with a fallback. Example: resId 0 makes that
         * overload return null, so a defaultIntColor of Color.BLACK becomes the result.
         */
        fun getColorWithCheckResId(
            resId: Int,
            resources: Resources,
            defaultIntColor: Int,
        ): Int {

            val colorOnSuccessLoadIntColor: Int? = getColorWithCheckResId(
                resId,
                resources
            )
            val intColor: Int = colorOnSuccessLoadIntColor ?: defaultIntColor

            return intColor
        }

        /**
         * Returns null for resId 0 or below and also when ResourcesCompat.getColor throws, for
         * example on an id that is not a colour, so callers can fall back to a default instead of
         * crashing.
         */
        fun getColorWithCheckResId(
            resId: Int,
            resources: Resources
        ): Int? {
            var result: Int? = null

            if (resId > 0) {
                result = try {
                    ResourcesCompat.getColor(
                        resources,
                        resId,
                        null
                    )
                } catch (e: Exception) {
                    null
                }
            }
            return result
        }

        // Create the GradientDrawable for the button
        fun createRoundedRectDrawable(
            cornerRadiusDp: Int,
            intColor: Int,
            res: Resources,
        ): GradientDrawable {
            val cornerRadiusPx = dpToPx(
                cornerRadiusDp,
                res
            )

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            drawable.setColor(intColor)
            return drawable
        }

        // Create the GradientDrawable for the button
        fun createRoundedRectWithBorderDrawable(
            cornerRadiusDp: Int,
            fillIntColor: Int,
            borderIntColor: Int,
            res: Resources,
        ): GradientDrawable {
            val cornerRadiusPx = dpToPx(
                cornerRadiusDp,
                res
            )

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            drawable.setColor(fillIntColor)
            drawable.setStroke(2, borderIntColor) // รอบเดียว
            return drawable
        }

        // Create a Drawable with rounded corners and a gradient
        fun createRoundedRectDrawable(
            cornerRadiusDp: Int,
            intColorStart: Int,
            intColorEnd: Int,
            res: Resources,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        ): GradientDrawable {
            val cornerRadiusPx = dpToPx(
                cornerRadiusDp,
                res
            )

            val drawable = GradientDrawable(
                orientation,
                intArrayOf(
                    intColorStart,
                    intColorEnd
                )
            )
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            return drawable
        }

        // Create the StateListDrawable for normal and pressed states
        fun createBtnRoundedRect(
            cornerRadiusDp: Int,
            intColor: Int,
            intColorOnPress: Int,
            res: Resources
        ): StateListDrawable {
            // Button in normal state
            val normalDrawable = createRoundedRectDrawable(
                cornerRadiusDp,
                intColor,
                res
            )

            // Button in pressed state
            val pressedDrawable = createRoundedRectDrawable(
                cornerRadiusDp,
                intColorOnPress,
                res
            )


            // Create the StateListDrawable
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                pressedDrawable
            ) // Pressed state
            stateListDrawable.addState(
                intArrayOf(),
                normalDrawable
            ) // Normal state

            return stateListDrawable
        }

        /**
         * Outlined variant of createBtnRoundedRect: the normal state has the 2 px border, while
         * the pressed state is a plain fill without one, so the outline disappears while the view
         * is pressed.
         */
        fun createBtnRoundedRectWithBorder(
            cornerRadiusDp: Int,
            fillIntColor: Int,
            borderIntColor: Int,
            intColorOnPress: Int,
            res: Resources
        ): StateListDrawable {
            // Button in normal state
            val normalDrawable = createRoundedRectWithBorderDrawable(
                cornerRadiusDp,
                fillIntColor,
                borderIntColor,
                res
            )

            // Button in pressed state
            val pressedDrawable = createRoundedRectDrawable(
                cornerRadiusDp,
                intColorOnPress,
                res
            )

            // Create the StateListDrawable
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                pressedDrawable
            ) // Pressed state
            stateListDrawable.addState(
                intArrayOf(),
                normalDrawable
            ) // Normal state

            return stateListDrawable
        }


        // Create ColorStateList for text color changes
        fun createColorStateList(intColor: Int, intColorOnPress: Int): ColorStateList {
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ) //  * 2 สี

            return ColorStateList(colorStates, intArrayOf(intColorOnPress, intColor))
        }

        /**
         * Returns null as soon as either id fails to resolve, so a half-configured pair never
         * yields a list.
         */
        fun createColorStateListByResId(
            colorResId: Int,
            colorOnPressResId: Int,
            res: Resources
        ): ColorStateList? {
            val intColor = getColorWithCheckResId(
                colorResId,
                res
            ) ?: return null

            val intColorOnPress = getColorWithCheckResId(
                colorOnPressResId,
                res
            ) ?: return null

            return createColorStateList(
                intColor,
                intColorOnPress
            )
        }

        /**
         * Builds a square spinner sized in dp. The LayoutParams class is matched to the parent so
         * that gravity takes effect in a FrameLayout or LinearLayout; any other ViewGroup gets
         * plain params and the gravity argument is dropped. The caller still has to add the bar to
         * parentView.
         */
        fun createProgressBar(
            sizeDp: Int,
            intColor: Int?,
            parentView: ViewGroup,
            intGravity: Int = Gravity.CENTER
        ): ProgressBar {
            val pb = ProgressBar(parentView.context)
            val sizePx = dpToPx(sizeDp, parentView.resources)
            if (parentView is FrameLayout) {
                pb.layoutParams = getFlLp(
                    sizePx,
                    sizePx
                ).apply {
                    gravity = intGravity
                }
            } else if (parentView is LinearLayout) {
                pb.layoutParams = getLlLp(
                    sizePx,
                    sizePx
                ).apply {
                    gravity = intGravity
                }
            } else {
                pb.layoutParams = getVgLp(
                    sizePx,
                    sizePx
                )
            }

            // The default ProgressBar style is the indeterminate spinner, so max and progress do
            // not change what is drawn, and the colour therefore goes on indeterminateTintList. A
            // null intColor keeps the theme's tint.
            pb.max = 100
            pb.progress = 50
            if (intColor != null) {
                pb.indeterminateTintList = ColorStateList.valueOf(intColor)
            }

            return pb
        }

        /**
         * Inside this FrameLayout subclass the unqualified LayoutParams resolves to
         * FrameLayout.LayoutParams, so the result supports gravity.
         */
        fun getFlLp(width: Int, height: Int): FrameLayout.LayoutParams {
            return LayoutParams(
                width,
                height
            )
        }

        fun getLlLp(width: Int, height: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                width,
                height
            )
        }

        /**
         * The weight is taken as Int and widened to Float, so only whole-number weights can be
         * given through this helper.
         */
        fun getLlLp(
            width: Int,
            height: Int,
            weight: Int,
        ): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                width,
                height,
                weight.toFloat()
            )
        }

        /**
         * RecyclerView.LayoutParams for item roots, so margins set on them are applied by the
         * RecyclerView between rows.
         */
        fun getRvLp(width: Int, height: Int): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                width,
                height
            )
        }

        fun getVgLp(width: Int, height: Int): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(
                width,
                height
            )
        }

        /**
         * Loads a font resource and applies the bold and italic flags with Typeface.create. resId
         * 0 or below, or a font that fails to load, returns null, which leaves a TextView on its
         * default typeface; the bold and italic flags then have no effect, so titles asking for
         * bold get normal weight unless allTextViewFontFamily is set.
         */
        fun getFontWithCheckResId(
            resId: Int,
            context: Context,
            isBold: Boolean = false,
            isItalic: Boolean = false
        ): Typeface? {
            return if (resId <= 0) {
                null
            } else {
                val typeface = try {
                    ResourcesCompat.getFont(
                        context,
                        resId
                    )
                } catch (_: Exception) {
                    null
                }


                // This return leaves the whole function from inside the else branch. If
                // Typeface.create throws, the unstyled font is returned rather than null. Example:
                // isBold true with isItalic false takes the BOLD branch.
                return typeface?.let {
                    try {
                        if (isBold && isItalic) {
                            Typeface.create(
                                typeface,
                                Typeface.BOLD_ITALIC
                            )
                        } else if (isBold) {
                            Typeface.create(
                                typeface,
                                Typeface.BOLD
                            )
                        } else if (isItalic) {
                            Typeface.create(
                                typeface,
                                Typeface.ITALIC
                            )
                        } else {
                            typeface
                        }
                    } catch (_: Exception) {
                        typeface
                    }
                }

            }
        }


        /**
         * Formats today's date with the separator spliced into the pattern: separator "-" with
         * isYyyyMmDdFormat true gives the pattern yyyy-MM-dd, and a null separator gives slashes.
         * Both branches use the default locale, letters in the separator are read as pattern
         * letters, and the result is never null despite the nullable return type.
         */
        fun getCurrentDateEn(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            val sepa = separateWith ?: "/"

            val txtFormat = if (isYyyyMmDdFormat) "yyyy${sepa}MM${sepa}dd" else "dd${sepa}MM${sepa}yyyy"

            // java.time exists only from API 26, so older devices format the same pattern with
            // Calendar and SimpleDateFormat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For Android O (API level 26) and above
                val currentDate = LocalDate.now()
                val formattedDate = currentDate.format(DateTimeFormatter.ofPattern(txtFormat))
                loge("getCurrentDateEn api>=O formattedDate=$formattedDate")
                return formattedDate
            } else {
                // For versions below Android O
                val calendar = Calendar.getInstance()

                val sdf = SimpleDateFormat(txtFormat, Locale.getDefault())
                val formattedDate: String = sdf.format(calendar.time)
                loge("getCurrentDateEn api<O formattedDate=$formattedDate")
                return formattedDate
            }
        }

        /**
         * Converts today's date to the Buddhist Era by adding 543 to the year part. It splits the
         * Gregorian text on the same separator and always rebuilds day, month, year, so with
         * isYyyyMmDdFormat true a yyyy-MM-dd input still comes back in dd-MM order with the
         * shifted year. Any exception while splitting or parsing returns null.
         */
        fun getCurrentDateTh(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            val sepa = separateWith ?: "/"

            val cdEn = getCurrentDateEn(
                separateWith,
                isYyyyMmDdFormat
            ) ?: return null

            try {
                val split = cdEn.split(sepa)
                val d            = if (isYyyyMmDdFormat) split[2] else split[0]
                val m            = split[1]
                val y            = if (isYyyyMmDdFormat) split[0] else split[2]

                val newY: Int = y.toInt() + 543 // เปลี่ยนเป็น พ.ศ. เลย


                return "$d$sepa$m$sepa$newY"
            } catch (_: Exception) {
                return null
            }
        }
        /**
         * Short aliases used by LayoutWebView: L0 is a zero size paired with a weight, while WC
         * and MP are WRAP_CONTENT and MATCH_PARENT.
         */
        internal val L0 = 0
        internal val WC = ViewGroup.LayoutParams.WRAP_CONTENT
        internal val MP = ViewGroup.LayoutParams.MATCH_PARENT
    }

    ///////////////////////////////
    // FUNCTION
    ///////////////////////////////
    internal var callback: Callback? = null

    /**
     * Initial label shown from construction until ON_CREATE, when the removeAllViews in
     * addViewToFirstLayer clears it. A layout whose setData is never called keeps showing it.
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

    /**
     * Replaces the initial label with a vertical LinearLayout holding the tab strip on top and the
     * category pager below. It runs on each ON_CREATE event and must come before
     * startCategoryPager, which uses both views.
     */
    private fun addViewToFirstLayer() {
        Instance.loge("addViewToFirstLayer")
        removeAllViews()

        // 10 dp above the strip and 4 dp below it, converted once for this screen's density.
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
            // Horizontal, non-reversed tabs; onPageSelected scrolls this list so the selected tab
            // and its neighbour stay in view.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rvAdapterCategory

            background = attrLayoutData.listCategoryBg
        }
        llLayout.addView(rvListCategory)

        vpCategory = ViewPager2(llLayout.context).apply {
            // Height 0 with weight 1 gives the pager all the height the strip leaves over.
            layoutParams = Instance.getLlLp(
                matchParent,
                0,
                1
            )
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // vpAdapterCategory is still null here, because startCategoryPager runs after
            // this. The real adapter is attached later with setAdapter.
            adapter = vpAdapterCategory

            // Initial swipe state. Carousels and list pages later toggle swiping through the
            // companion hook and restore this same attrLayoutData flag.
            isUserInputEnabled = attrLayoutData.swipeListNewsToChangeCategoryEnabled
        }
        llLayout.addView(vpCategory)

        addView(llLayout)
    }

    /**
     * Requests the category list with os=android and the app id. DownloadData starts the call
     * during construction and reports to DownloadListCategoryCallback, which receives isReset and
     * this layout; the path comes from attrLayoutData, not from the companion constant.
     */
    private fun downloadListCategory(appId: String, isReset: Boolean = false) {
        val params = hashMapOf(
            "os" to "android",
            "app" to appId
        )

        DownloadData(
            URL_BASE,
            attrLayoutData.URL_PATH_LIST_CATEGORY,
            params,
            ListCategoryData::class.java,
            DownloadListCategoryCallback(isReset, this@SvListAppNewsLayout)
        )
    }

    /**
     * Builds the page adapter, keeps the tab strip in step with the pager, publishes the swipe
     * hook in the companion and requests the categories. With a FragmentActivity the adapter uses
     * the activity's fragment manager and lifecycle; otherwise it uses what setData stored, which
     * is what lets the layout sit inside a Fragment.
     */
    private fun startCategoryPager(appId: String) {
        Instance.loge("startCategoryPager")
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

                // Direction of the change: moving from page 2 to page 3 gives true, moving back
                // gives false, and it decides which neighbouring tab is scrolled into view below.
                val increase = (position - currentCategoryPage) > 0

                // Unmarks the previous tab and marks the new one, redrawing only those two rows;
                // both indexes must exist in listItemCategory.
                listItemCategory[currentCategoryPage].isSelected = false
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                currentCategoryPage = position

                listItemCategory[currentCategoryPage].isSelected = true
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                // Keep the neighbouring tab in the swipe direction visible in the tab strip
                val nextPage = if(increase) {
                    currentCategoryPage + 1
                } else {
                    currentCategoryPage - 1
                }

                // Example with 5 tabs: arriving forward at page 3 scrolls to tab 4 so the next tab
                // shows; arriving forward at page 4 gives 5, which is out of range, so the list
                // scrolls to tab 4 itself. Going back to page 0 gives -1 and likewise falls back
                // to 0.
                if(nextPage < listItemCategory.size && nextPage >= 0) {
                    rvListCategory.scrollToPosition(nextPage)
                } else {
                    rvListCategory.scrollToPosition(currentCategoryPage)
                }
            }
        })
        // This adapter replaces the null one set in addViewToFirstLayer; it reports
        // listFragment.size, which is 0 while listFragment is still empty.
        vpCategory.setAdapter(vpAdapterCategory)

        // Because this is stored in the companion, the last instance to start owns this hook, and
        // the hook keeps that instance's vpCategory reachable until its lifecycle is destroyed.
        ownCallToViewPagerCategory = object : CallToViewPagerCategory {
            override fun setUserInputEnabled(value: Boolean) {
                vpCategory.setUserInputEnabled(value)
            }
        }
        mCallToViewPagerCategory = ownCallToViewPagerCategory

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

    /**
     * Stores the styling first and then delegates, so the attributes are in place before the
     * lifecycle observer can run addViewToFirstLayer.
     */
    fun setData(
        appId: String,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        attrLayoutData: AttrLayoutData
    ) {
        this.attrLayoutData = attrLayoutData

        setData(appId, lifecycle, fragmentManager)
    }

    /**
     * These four setters write companion fields, so the most recent call from any instance wins
     * and the listener stays referenced after the layout is gone.
     */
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
    /**
     * Uses the activity's lifecycle and supportFragmentManager; remembering the activity makes
     * startCategoryPager build its adapter from it.
     */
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

    /**
     * Same as the two-argument activity overload, with the attributes assigned first so they apply
     * at ON_CREATE.
     */
    fun setData(
        appId: String,
        fragmentActivity: FragmentActivity,
        attrLayoutData: AttrLayoutData
    ) {
        this.attrLayoutData = attrLayoutData

        setData(appId, fragmentActivity)
    }

    /**
     * Stores the lifecycle and manager and observes the lifecycle. A LifecycleRegistry replays
     * missed events to a new observer, so if the owner is already created, ON_CREATE arrives
     * during addObserver and the views are built at once. On ON_DESTROY the observer removes
     * itself and drops the shared pager hook only if it is still this instance's, so a newer
     * layout's hook survives.
     */
    fun setData(
        appId: String,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager
    ) {
        Instance.loge("setData appId=${appId}")
        this.lifecycle = lifecycle
        this.fragmentManager = fragmentManager

        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    addViewToFirstLayer()
                    startCategoryPager(appId)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    if (mCallToViewPagerCategory === ownCallToViewPagerCategory) {
                        mCallToViewPagerCategory = null
                    }
                    ownCallToViewPagerCategory = null
                }
            }
        })
    }

    interface CallListenerCategory {
        fun onClickTabCategory(nameTab: String)
    }

    /**
     * The only way code outside this layout changes swiping on vpCategory; startCategoryPager
     * supplies the implementation.
     */
    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    /**
     * Receives only the URL of a tapped carousel page; it runs before the Callback check and
     * cannot stop the default handling.
     */
    interface CallListenerItemHighLight {
        fun onClickItemHighLight(newsUrl: String)
    }

    interface CallListenerItemHighLightTop {
        fun onClickItemHighLightTop(newsUrl: String)
    }

    interface CallListenerItemNews {
        fun onClickItemNews(newsUrl: String)
    }

    /**
     * Host hooks for the news pages. onCreateViewHolderForAdapterNews is asked first for every
     * view type and a non-null holder replaces the built-in one, and
     * onBindOtherViewHolderForAdapterNews binds holders that none of the five built-in holder
     * classes match. onClickItemNews returning true stops the WebView dialog from opening, and
     * getWebViewOnDialogCallback is asked each time such a dialog is built.
     */
    abstract class Callback {
        abstract fun getWebViewOnDialogCallback(): WebViewOnDialogCallback?

        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder?

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)

        abstract fun beforeSubmitListItemNews(
            type: ViewType,
            listItemNews: ArrayList<BaseItemData>,
            positionInsert: Int
        ): ArrayList<BaseItemData>?

        abstract fun onClickItemNews(
            onClickItemNewsData: OnClickItemNewsData
        ): Boolean

        open fun onClickShareNews(
            onClickItemNewsData: OnClickItemNewsData
        ): Boolean {
            return false
        }
    }

    /**
     * Gson target for the category endpoint; code and message come from the base class and are
     * checked by DownloadData.
     */
    class ListCategoryData(
        val data: List<CategoryData>
    ): BaseResponseWithCodeMsgData()

    /**
     * Tab model with view type 0; isSelected is flipped by the pager's onPageSelected to mark the
     * current tab.
     */
    class ItemCategoryData(
        var name: String
    ): BaseItemData(0)

    /**
     * Parsed shape of the app news reply: a nullable pinned list and the main list. Property names
     * equal the JSON keys, since Gson maps by field name.
     */
    data class AppNewsData(val pin_news: List<NewsData>?, val list_news: List<NewsData>)

    /**
     * onCreatedView runs last in onViewCreated, after texts, image and click handlers are set, so
     * an implementation can override any of them. The two click methods get the dialog and have to
     * dismiss it themselves if it should close.
     */
    abstract class NoYesDialogCallback {
        open fun onCreatedView(alertView: LayoutAlertBoxWithNoYesBtn){}
        abstract fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
        abstract fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)}
    /**
     * Generic alert with an optional image, title, detail and up to two buttons. Every null text
     * hides its view, and the button texts set the shape: both null gives a cancelable dialog with
     * no buttons, submit alone gives the centred single button, and a non-null cancel keeps the
     * row, with submit and the gap hidden when submit is null.
     */
    class AlertBoxWithNoYesBtnDialog(
        private val attrLayoutData: AttrLayoutData,
        private val noYesDialogCallback: NoYesDialogCallback,
        private var textTitle: String? = null,
        private var textDetail: String? = null,
        private var imageUrl: String? = null,
        private var imageDrawable: Drawable? = null,
        private var textBtnCancel: String? = null,
        private var textBtnSubmit: String? = null
    ): DialogFragment() {
        /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
        constructor() : this(AttrLayoutData(), object : NoYesDialogCallback() {
            override fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog) {}
            override fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog) {}
        })

        /**
         * True from onViewCreated on; it keeps getViewAlertBoxWithNoYesBtn from handing out the
         * lateinit view before it exists.
         */
        private var isCreatedView: Boolean = false
        private var isResumedFragment: Boolean = false
        private lateinit var mContext: Context
        private lateinit var alertView: LayoutAlertBoxWithNoYesBtn

        /**
         * setStyle has to run here, before the dialog window is created, for STYLE_NO_FRAME to
         * apply.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_FRAME, 0)
            if (savedInstanceState != null) dismiss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            mContext = inflater.context
            alertView = LayoutAlertBoxWithNoYesBtn(mContext, attrLayoutData)
            return alertView
        }

        override fun onPause() {
            super.onPause()
            isResumedFragment = false}
        override fun onResume() {
            super.onResume()
            isResumedFragment = true}

        /**
         * The window is stretched to full screen so the translucent backdrop of
         * LayoutAlertBoxWithNoYesBtn covers everything. isCancelable is set again on every start,
         * and only the case with no buttons lets back or outside taps close the dialog.
         */
        override fun onStart() {
            super.onStart()
            dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            isCancelable = false
            // Without any button the dialog can only be closed by cancelling it
            if(textBtnCancel == null && textBtnSubmit == null) {
                isCancelable = true}
        }

        /**
         * Order matters: texts and image are applied with goneViewIfNull true, then the click
         * handlers, then the single-button layout when only submit exists, and the callback last
         * so it sees the finished views.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            isCreatedView = true
            setTextNullableToTextView(textTitle, alertView.tvTitle, true)
            setTextNullableToTextView(textDetail, alertView.tvDetail, true)
            setTextNullableToTextView(textBtnCancel, alertView.tvBtnCancel, true)
            setTextNullableToTextView(textBtnSubmit, alertView.tvBtnSubmit, true)
            setImageToImageViewWithCheckUrlBeforeDrawable(imageUrl, imageDrawable, alertView.imageView, true)
            setOnClick()

            if(textBtnSubmit != null && textBtnCancel == null) {
                setShowOnlyBtnSubmit()
            }
            noYesDialogCallback.onCreatedView(alertView)
        }

        /**
         * The handlers only forward to noYesDialogCallback; neither of them dismisses the dialog.
         */
        private fun setOnClick() {
            alertView.tvBtnCancel.setOnClickListener {
                noYesDialogCallback.onClickCancel(this@AlertBoxWithNoYesBtnDialog)}
            alertView.tvBtnSubmit.setOnClickListener {
                noYesDialogCallback.onClickSubmit(this@AlertBoxWithNoYesBtnDialog)
            }
        }
        /**
         * Turns the full-width button row into a centred, content-sized one 40 dp below the text,
         * with 40 dp of side padding on the submit button. The cancel button and the gap are
         * already GONE from setTextNullableToTextView by the time this runs.
         */
        private fun setShowOnlyBtnSubmit() {
            val topSpacePx = dpToPx(40, this.resources)
            val spacingPx = dpToPx(6, this.resources)
            val paddingHorizontalPx = dpToPx(40, this.resources)

            alertView.llBtnContainer.layoutParams = getLlLp(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                setMargins(0, topSpacePx, 0, 0)
            }
            alertView.tvBtnSubmit.setPadding(paddingHorizontalPx, spacingPx, paddingHorizontalPx, spacingPx)
        }

        // The URL takes precedence over the drawable; returns whether an image was set
        fun setImageToImageViewWithCheckUrlBeforeDrawable(imgUrl: String?, imgDrawable: Drawable?, imageView: ImageView, goneViewIfNull: Boolean = false): Boolean {
            var isSuccess = false
            imageView.visibility = View.VISIBLE
            imgUrl?.let {
                Glide.with(imageView).load(it).centerCrop().into(imageView)
                isSuccess = true}
            if ((isSuccess == false) && (imgDrawable != null)) {
                imageView.setImageDrawable(imgDrawable)
                isSuccess = true}
            if ((isSuccess == false) && goneViewIfNull){
                imageView.visibility = View.GONE}
            return isSuccess}
        /**
         * Null before onViewCreated, so callers cannot reach the lateinit view too early.
         */
        fun getViewAlertBoxWithNoYesBtn() = if(isCreatedView) this.alertView else null
        /**
         * A null text hides the view when goneViewIfNull is set, and if the view is one of the two
         * buttons the gap between them goes too. Buttons are recognised by the ids generated in
         * LayoutAlertBoxWithNoYesBtn; title and detail keep NO_ID and never match. It must run
         * after onCreateView, since alertView is lateinit.
         */
        fun setTextNullableToTextView(text: String?, textView: TextView, goneViewIfNull: Boolean = false) {
            if (text == null) {
                if (goneViewIfNull) {
                    textView.visibility = View.GONE
                    when (textView.id) {
                        alertView.tvBtnCancel.id, alertView.tvBtnSubmit.id -> alertView.spaceBetweenCancelSubmitBtn.visibility = View.GONE}}
                return}
            textView.text = text
            textView.visibility = View.VISIBLE}
    }

    /**
     * Defaults are evaluated in declaration order, so itemNewsTagTextOnShare is built from the
     * appName passed to the constructor. Assigning appName later does not rebuild it. With an
     * empty appName the share tag is empty. With an appName of X it is two newlines, then the Thai
     * follow-up line ending in X. A default instance gets a fresh WebChromeClient each time.
     * copy() is shallow, so copies share the same Drawable and WebChromeClient objects. The
     * URL_PATH_* fields here shadow the companion constants inside this class and default to those
     * constants.
     */
    data class AttrLayoutData(
        var URL_PATH_LIST_CATEGORY: String = Instance.URL_PATH_LIST_CATEGORY,
        var URL_PATH_LIST_CATEGORY_NEWS: String = Instance.URL_PATH_LIST_CATEGORY_NEWS,
        var URL_PATH_LIST_APP_NEWS: String = Instance.URL_PATH_LIST_APP_NEWS,
        var showBlankTemplateViewEnabled: Boolean = true,
        var swipeListNewsToChangeCategoryEnabled: Boolean = true,
        var loadingIndicatorColor: Int = 0,
        var loopingListHighlightNewsEnabled: Boolean = true,
        var autoSwipeListHighlightNewsEnabled: Boolean = true,
        var countOnClickItemNewsEnabled: Boolean = false,
        var appName: String = "",
        var allTextViewFontFamily: Int = 0,

        // Tag "LIST CATEGORY"
        var listCategoryBg: Drawable? = null,
        // Tag "LIST NEWS"
        var listNewsBg: Drawable? = null,

        // Tag "ITEM CATEGORY"
        var itemCategoryTextColor: Int = 0,
        var itemCategoryTextColorOnSelected: Int = 0,
        var itemCategoryTextSize: Float = 16F,
        var itemCategoryBg: Int = 0,
        var itemCategoryBgOnSelected: Int = 0,
        var itemCategoryLineUnderTextVisibility: Int = 0,
        var itemCategoryLineUnderTextColor: Int = 0,

        // Tag "LIST NEWS"
        var listHighlightNewsTextTitleColor: Int = 0,
        var listHighlightNewsTextTitleSize: Float = 20F,

        // Tag "LIST NEWS"
        var listNewsTextTitleColor: Int = 0,
        var listNewsTextTitleSize: Float = 26F,

        // Tag "ITEM NEWS"
        var itemNewsBg: Int = 0,

        // Tag "ITEM NEWS IMAGE"
        var itemNewsImageBg: Int = 0,
        var itemNewsImageShadowOfCardElevatedEnabled: Boolean = false,

        // Tag "ITEM NEWS TEXT"
        var itemNewsTextTitleColor: Int = 0,
        var itemNewsTextTitleSize: Float = 19F,
        var itemNewsTextDateColor: Int = 0,
        var itemNewsTextDateSize: Float = 14F,

        // Tag "ITEM NEWS BUTTON PIN" TOTAL VIEW
        var itemNewsIconTotalView: Int = 0,
        var itemNewsTextTotalViewColor: Int = 0,
        var itemNewsTextTotalViewSize: Float = 14F,

        // Tag "ITEM NEWS BUTTON PIN"
        var itemNewsPinImageResId: Int = 0,
        var itemNewsTagTextOnShare: String = if(appName == "") "" else "\n\nติดตามข่าวใหม่ได้ในแอพ $appName",

        // Tag "ITEM HIGHLIGHT APP NEWS"
        var itemHighlightAppNewsOnClick: Int = 0,
        var itemHighlightAppNewsImageBg: Int = 0,
        var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = true,
        var itemHighlightAppNewsTextTitleColor: Int = 0,
        var itemHighlightAppNewsTextTitleSize: Float = 22F,
        var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = true,
        var itemHighlightAppNewsTextSourceColor: Int = 0,
        var itemHighlightAppNewsTextSourceSize: Float = 14F,

        // Tag "ITEM LINE INDICATOR ITEM HIGHLIGHT APP NEWS"
        var itemLineIndicatorColor: Int = 0,
        var itemLineIndicatorColorOnSelected: Int = 0,

        // Tag "ITEM HIGHLIGHT CATEGORY NEWS"
        var itemHighlightCategoryNewsOnClick: Int = 0,
        var itemHighlightCategoryNewsImageBg: Int = 0,
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = true,
        var itemHighlightCategoryNewsTextTitleColor: Int = 0,
        var itemHighlightCategoryNewsTextTitleSize: Float = 22F,
        var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = true,
        var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 14F,

        // Tag "ALERT NO DATA" CONTROL
        var alertNoDataTextColor: Int = 0,
        var alertNoDataTextSize: Float = 14F,

        // Tag "Dialog WEBVIEW PIN NEWS" TOP BAR
        var webViewDialogTopBarBg: Int = 0,
        var webViewDialogTopBarBtnBackResId: Int = 0,
        var webViewDialogTopBarBtnBackColor: Int = 0,
        var webViewDialogTopBarImageResId: Int = 0,
        var webViewDialogTopBarTextColor: Int = 0,
        var webViewDialogTopBarTextSize: Float = 25F,
        var webViewDialogTopBarTextBoldEnabled: Boolean = true,
        var webViewDialogTopBarBtnShareResId: Int = 0,
        var webViewDialogTopBarBtnCloseResId: Int = 0,

        // Tag "Dialog WEBVIEW PIN NEWS" BUTTON BACK TO HOME
        var webViewDialogBtnHomeText: String = "กลับหน้าหลัก",
        var webViewDialogBtnHomeTextColor: Int = 0,
        var webViewDialogBtnHomeTextSize: Float = 20F,
        var webViewDialogBtnHomeResId: Int = 0,
        var webViewDialogBtnHomeColor: Int = 0,
        var webViewDialogBtnHomeColorOnClick: Int = 0,

        // Tag "Dialog WEBVIEW PIN NEWS" WEBCHROMECLIENT customization
        var webChromeClientCustom: WebChromeClient = WebChromeClient(),

        // Tag "Dialog ALERT BOX WITH NO YES BTN" TEXTVIEW
        var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 18F,
        var alertBoxWithNoYesBtnDialogTextTitleColor: Int = 0,
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = true,
        var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 14F,
        var alertBoxWithNoYesBtnDialogTextDetailColor: Int = 0,
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = true,

        // Tag "Dialog ALERT BOX WITH NO YES BTN" BUTTON control
        var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 14F,
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = 0,
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = 0,
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = 0,
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = 0,
    )

    /**
     * Called from ListAppNewsLayoutFragment.onViewCreated with the freshly built layout, which is
     * the point at which setData is called on it.
     */
    interface FragmentListener{
        fun setupDataOnViewCreated(listAppNewsLayout: SvListAppNewsLayout, listAppNewsLayoutFragment: ListAppNewsLayoutFragment)
    }
    /**
     * Mutable holder for one category page; listFragment keeps these in tab order.
     */
    data class FragmentData(var fragment: Fragment)

    /**
     * value is what RecyclerView sees as the view type. ItemNews shares 0 with ItemCategoryData,
     * and any type the news adapter does not build explicitly falls back to LayoutItemNews.
     */
    enum class ViewType(val value:Int){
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
     * Common base for list models. isSelected drives tab and indicator highlighting; refPosition
     * stays RecyclerView.NO_POSITION (-1) on real items, while copies made for looping carry the
     * index of the real item to jump to.
     */
    open class BaseItemData @JvmOverloads constructor(
        val viewType:Int,
        var isSelected:Boolean = false,
        var marginTop:Int = 0,
        var refPosition:Int = RecyclerView.NO_POSITION
    ){

    }
    /**
     * Fields every parsed reply must have. Gson fills these lateinit properties by reflection; if
     * the JSON has no code, reading it throws UninitializedPropertyAccessException, which the try
     * block in DownloadData turns into onFailure.
     */
    open class BaseResponseWithCodeMsgData{
        lateinit var code: String
        lateinit var message : String
    }
    /**
     * Field names are the JSON keys verbatim, since Gson maps by field name and nothing here
     * renames them.
     */
    data class CategoryData(
        val cat_name : String,
        val cat : String,
        val app : String,
        val cat_default : Boolean,
        val pin_news_title : String,
        val list_news_title : String
    )
    /**
     * Lets the auto-slide timer advance whichever highlight section was bound last, without
     * knowing whether it is a pager or a horizontal list.
     */
    interface CallToSubListView{
        fun slideToNextNews(from: String)
    }

    // ==================================================================
    // ======================= Download Data
    // ==================================================================
    interface Api{
        /**
         * The whole relative path is substituted here; encoded = true keeps its slashes literal
         * instead of escaping them. The body comes back as a raw String, which DownloadData parses
         * with Gson itself.
         */
        @GET("{path}")
        fun getData(@Path(value = "path", encoded = true) path:String, @QueryMap params:HashMap<String,String>): Call<String>
    }
    /**
     * Fire-and-forget request: construction starts the call, and Retrofit delivers the result to
     * callback on the main thread. onSuccess gets only replies whose code equals successCode;
     * every other outcome, including HTTP errors, empty bodies, bad JSON and another code, goes to
     * onFailure with a descriptive message.
     */
    class DownloadData<DataClass>(
        baseUrl:String,
        pathUrl:String,
        params:HashMap<String,String>,
        classOfData: Class<DataClass>,
        callback:LoadDataCallback<DataClass>,
        successCode:String
    ){
        /**
         * Fixes successCode to "101", so replies carrying any other code count as failures.
         */
        constructor(
            baseUrl:String,
            pathUrl:String,
            params:HashMap<String,String>,
            classOfData:Class<DataClass>,
            callback:LoadDataCallback<DataClass>
        ):this(baseUrl,pathUrl,params,classOfData,callback,"101")

        init {
            // Used only for the log message; Retrofit builds the real query from params.
            val paramsString = convertParamHashMapToParamString(params)

            Instance.loge("DownloadData with fullUrl=${baseUrl+pathUrl+paramsString}\ndataClassName=${classOfData.simpleName}")
            // A new Retrofit instance per request. Converter order matters: Retrofit asks
            // factories in order and Gson would accept String too, so the scalars factory must
            // come first for Call<String> to receive the raw body.
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
                .getData(pathUrl,params)
                .enqueue(object : retrofit2.Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        // body() is null for non-2xx responses, so HTTP errors end in the
                        // null-data failure below and the error body is not read.
                        val data = response.body()

                        Instance.loge("onResponse path='${baseUrl+pathUrl+paramsString}' data=$data")

                        if(data != null){
                            if(data.isNotEmpty()){
                                try {
                                    val gson = Gson()
                                    // Parses into the requested class; a body holding the JSON
                                    // literal null yields null, which the else branch reports.
                                    val myParsed = gson.fromJson(data, classOfData)

                                    if(myParsed != null){
                                        // classOfData must extend BaseResponseWithCodeMsgData; any
                                        // other class fails here every time, even with valid JSON.
                                        if(myParsed is BaseResponseWithCodeMsgData){
                                            // Exact string comparison, so the code has to match
                                            // successCode character for character.
                                            if(myParsed.code == successCode){
                                                callback.onSuccess(baseUrl+pathUrl,myParsed)
                                            }else{
                                                callback.onFailure(baseUrl+pathUrl,"""DownloadDataCallback ${baseUrl+pathUrl+paramsString} onResponse with code: ${myParsed.code} message:${myParsed.message}""")
                                            }
                                        }else{
                                            callback.onFailure(baseUrl+pathUrl, DownloadData::class.java.simpleName+"\nyou have to set myParsed=${myParsed.javaClass.simpleName} extends from BaseResponseWithCodeMsgData")
                                        }
                                    }else{
                                        callback.onFailure(baseUrl+pathUrl,
                                            DownloadData::class.java.simpleName+" onResponse try gson.fromJson return null")

                                    }
                                } catch (e: Exception) {
                                    // Catches JSON syntax errors and also the missing-code case,
                                    // since reading a lateinit property that Gson never set throws
                                    // inside this try.
                                    callback.onFailure(
                                        baseUrl+pathUrl,
                                        DownloadData::class.java.simpleName+" onResponse try gson.fromJson return Exception with message='${e.message}'"
                                    )
                                }
                            }else{
                                //data.isEmpty()
                                callback.onFailure(
                                    baseUrl+pathUrl,
                                    DownloadData::class.java.simpleName+"""onResponse with null data""".trimIndent()
                                )
                            }
                        }else{
                            callback.onFailure(
                                baseUrl+pathUrl,
                                DownloadData::class.java.simpleName+"""onResponse with null data""".trimIndent()
                            )
                        }

                    }

                    // Network and I/O failures, and cancelled calls, arrive here instead of
                    // onResponse.
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Instance.loge("onFailure with t=$t")

                        callback.onFailure(
                            baseUrl+pathUrl,
                            DownloadData::class.java.simpleName+""" onFailure with t=$t""".trimIndent()
                        )
                    }
                })
        }

        /**
         * Renders params as a query string for the log. Example: os=android and p=2 give
         * "?os=android&p=2", in HashMap iteration order; an empty map gives an empty string.
         * Values are not URL-encoded.
         */
        private fun convertParamHashMapToParamString(hashMap:HashMap<String,String>):String{
            val s = StringBuilder()
            for(item in hashMap){
                s.append("&${item.key}=${item.value}")
            }
            if(s.isNotEmpty()){
                s.deleteCharAt(0)
                s.insert(0,"?")
            }
            return s.toString()
        }
    }

    /**
     * Results of DownloadData; url is the base plus the path, without the query.
     */
    interface LoadDataCallback<DataClass>{
        fun onSuccess(url: String,data: DataClass)
        fun onFailure(url: String,msg: String)
    }

    /**
     * Filled X glyph drawn as one polygon, used as the default close icon. Path coordinates run
     * from 0 to the bounds' width and height while the centre comes from bounds.centerX and
     * centerY, so the shape is centred only when the bounds start at 0,0, as ImageView sets them.
     */
    class CloseButtonDrawable:Drawable{

        private val resources:Resources
        private val thickness:Float
        private val paint: android.graphics.Paint

        /**
         * Defaults: white fill and a 1.5 dp thickness converted to pixels with these resources.
         */
        constructor(resources: Resources):this(resources,
            Color.WHITE, dpToPx(1.5f, resources)
        )
        constructor(resources: Resources,intColor:Int):this(resources, intColor, dpToPx(1.5f, resources))
        constructor(resources: Resources,thickness:Float):this(resources, Color.WHITE, thickness)

        constructor(resources: Resources, intColor: Int, thickness:Float):super(){
            this.resources = resources
            this.thickness = thickness

            paint = android.graphics.Paint()
            paint.color = intColor
            paint.style = android.graphics.Paint.Style.FILL
            paint.isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()

            val size:Float = (min(bounds.width(), bounds.height()) * 0.8f)

            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()



            Instance.loge("""CloseButtonDrawable size=$size centerX=$centerX centerY=$centerY
bounds.width()=${bounds.width()}
bounds.height()=${bounds.height()}""")

            // The right and bottom edges are pulled in by one thickness where the arms start; if
            // the thickness exceeds the size the full edge is used instead of a negative
            // coordinate.
            var removePaddingWidth = width.toFloat() - thickness
            if(removePaddingWidth < 0f){
                // cannot set widthExact be less than zero
                removePaddingWidth = width.toFloat()
            }
            var removePaddingHeight = height.toFloat() - thickness
            if(removePaddingHeight < 0f){
                // cannot set heightExact be less than zero
                removePaddingHeight = height.toFloat()
            }

            // Thick case: twelve points outline four arms, with the inner points 1.5 thickness
            // from the centre. Example for 20x20 px and thickness 3: (17,0) (10,5.5) (3,0) (0,3)
            // (5.5,10) (0,17) (3,20) (10,14.5) (17,20) (20,17) (14.5,10) (20,3), then closing back
            // to (17,0).
            if(width>thickness && height>thickness){
                val thickness2 = (thickness/2f) * 3
                path.moveTo(removePaddingWidth,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat() - thickness2
                )

                path.lineTo(
                    thickness,
                    0f
                )

                path.lineTo(
                    0f,
                    thickness
                )

                path.lineTo(
                    centerX.toFloat() - thickness2,
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    removePaddingHeight
                )

                path.lineTo(
                    thickness,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat() + thickness2
                )

                path.lineTo(
                    removePaddingWidth,
                    height
                )

                path.lineTo(
                    width,
                    removePaddingHeight
                )

                path.lineTo(
                    centerX.toFloat() + thickness2,
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    thickness
                )
            }else{
                path.moveTo(
                    width,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

            }

            path.close()

            canvas.drawPath(path, paint)
        }

        /**
         * Alpha and colour filter are stored on the Paint, so they take effect on the next draw.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            @Suppress("DEPRECATION")
            return if(paint.alpha < 255){
                android.graphics.PixelFormat.TRANSLUCENT
            }else{
                android.graphics.PixelFormat.OPAQUE
            }
        }

    }
    /**
     * Filled left-pointing chevron, the default back icon. Example for 20x20 px and thickness 3:
     * (17,0) to (0,10) to (17,20), then (20,17), (4.5,10) and (20,3) cut the inner notch before
     * closing at (17,0). The same 0,0 origin assumption as in CloseButtonDrawable applies.
     */
    class BackButtonDrawable:Drawable{
        private val resources:Resources
        private val thickness:Float
        private val paint: android.graphics.Paint

        constructor(resources: Resources):this(resources,
            Color.WHITE, dpToPx(1.5f, resources)
        )
        constructor(resources: Resources,intColor:Int):this(resources, intColor, dpToPx(1.5f, resources))
        constructor(resources: Resources,thickness:Float):this(resources, Color.WHITE, thickness)

        constructor(resources: Resources, intColor: Int, thickness:Float):super(){
            this.resources = resources
            this.thickness = thickness

            paint = android.graphics.Paint()
            paint.color = intColor
            paint.style = android.graphics.Paint.Style.FILL
            paint.isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()

            val size:Float = (min(bounds.width(), bounds.height()) * 0.8f)

            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()



            Instance.loge("""BackButtonDrawable size=$size centerX=$centerX centerY=$centerY
bounds.width()=${bounds.width()}
bounds.height()=${bounds.height()}""")

            var removePaddingWidth = width.toFloat() - thickness
            if(removePaddingWidth < 0f){
                // cannot set widthExact be less than zero
                removePaddingWidth = width.toFloat()
            }
            path.moveTo(
                removePaddingWidth,
                0f
            )

            path.lineTo(
                0f,
                centerY.toFloat()
            )

            path.lineTo(
                removePaddingWidth,
                height
            )

            // When the bounds are no larger than the thickness only the outer triangle is filled.
            if(width>thickness && height>thickness){
                path.lineTo(
                    width,
                    height - thickness
                )

                path.lineTo(
                    thickness*1.5f,
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    thickness
                )
            }

            path.close()

            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            @Suppress("DEPRECATION")
            return if(paint.alpha < 255){
                PixelFormat.TRANSLUCENT
            }else{
                PixelFormat.OPAQUE
            }
        }
    }

    /**
     * One page of the app highlight carousel: a full-size card with image, title and, on the
     * source line, the news date. Touching it pauses category swiping; tapping it notifies the
     * shared listener, then Callback, then opens the WebView dialog unless Callback returned true.
     * refPosition is -1 for real pages and the target index for the loop copies added by
     * setListHighlightAppNews.
     */
    class HighlightNewsFragment constructor(
        private val newsData: ItemNewsData,
        private val categoryName: String,
        private val attrLayoutData: AttrLayoutData,
        private val callback: Callback?,
        @Suppress("unused")
        val refPosition: Int = -1
    ): Fragment() {
        /** Used only when the system re-creates the page; the layout that shows it builds its pages afresh. */
        constructor() : this(ItemNewsData("", "", "", "", ""), "", AttrLayoutData(), null)

        private lateinit var mContext: Context
        private lateinit var newsView: LayoutItemHighlightAppNews
        private var cdtForResetUserInput: CountDownTimer? = null
        private var isViewReadyToDisplayOnScreen = false

        /**
         * Restarts a 600 ms timer with 200 ms ticks after a touch-down. The touch listener handles
         * only DOWN and UP, so after a cancelled gesture this timer is what restores category
         * swiping; if the page stops being resumed meanwhile, a tick cancels it without restoring.
         */
        private fun cdtForResetUserInput() {
            cdtForResetUserInput?.cancel()
            cdtForResetUserInput = object : CountDownTimer(
                600L, 200L
            ) {
                override fun onFinish() {
                    if (isViewReadyToDisplayOnScreen) {
                        Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from cdt LayoutItemHighlightAppNews")
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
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

        /**
         * isViewReadyToDisplayOnScreen is true only between onResume and onPause and is cleared
         * again when the view is destroyed; the timer checks it on each tick and at the finish.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Glide is bound to the image view, so the load follows that view's lifecycle.
            Glide.with(newsView.ivNewsImage)
                .load(newsData.newsImageUrl)
                .centerCrop()
                .into(newsView.ivNewsImage)
            newsView.tvNewsTitle.text = newsData.newsTitle
            newsView.tvNewsSource.text = newsData.newsDate

            // Click order: shared listener, then Callback; a true result from Callback means the
            // host handled it and the dialog is skipped. The dialog goes on parentFragmentManager
            // with the category name as title and a Thai prefix plus the category name as share
            // title.
            newsView.setOnClickListener {
                mCallListenerItemHighLight?.onClickItemHighLight(newsData.newsUrl)
                Instance.loge("on clicked VHLayoutItemHighlightNews app newsTitle=${newsData.newsTitle}")
                if (callback?.onClickItemNews(OnClickItemNewsData(ViewType.ItemHighlightAppNews, newsData, view = newsView, categoryName = categoryName, attrLayoutData = attrLayoutData)) != true) {
                    WebViewOnDialogFragment(
                        url = newsData.newsUrl,
                        title = categoryName,
                        attrLayoutData = attrLayoutData,
                        callback = callback?.getWebViewOnDialogCallback()
                    ).apply {
                        setNewsDetail(newsData.newsTitle)
                        setTitleOnShareNews("ข่าว$categoryName")
                    }.show(parentFragmentManager, "LayoutItemHighlightAppNews")
                }
            }

            // ACTION_DOWN turns off category swiping so horizontal drags move this carousel, and
            // starts the safety timer; ACTION_UP restores the configured value. Returning false
            // leaves the event unconsumed, so the click listener still fires.
            newsView.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Instance.loge("on touch down newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                        Instance.setUserInputEnabledForMainViewPager(false, "disabled swiping from LayoutItemHighlightAppNews")
                        cdtForResetUserInput()
                    }
                    MotionEvent.ACTION_UP -> {
                        Instance.loge("on touch up newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                        Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutItemHighlightAppNews")
                    }
                }

                return@setOnTouchListener false
            }
        }
    }

    /**
     * Row model holding the pages of the app highlight carousel.
     */
    class ItemListHighlightAppNewsData(
        var listNews: List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightAppNews.value)

    /**
     * Row model for the category highlight strip; setDataForListHighlightCategoryNews may replace
     * listNews with a padded list.
     */
    class ItemListHighlightCategoryNewsData(
        var listNews: List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightCategoryNews.value)

    /**
     * One news entry. newsImagePinVisibility is a View visibility constant applied directly to the
     * pin icon, and newsTotalView is text that the click handler may parse and increment.
     */
    class ItemNewsData(
        var newsImageUrl: String,
        var newsTitle: String,
        var newsDate: String,
        var newsTotalView: String,
        var newsUrl: String,
        var newsSource: String = "",
        var newsImagePinVisibility: Int = View.GONE
    ) : BaseItemData(ViewType.ItemNews.value)

    /**
     * Layout
     */

    class LayoutAlertBoxWithNoYesBtn(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {
        val parentFl: FrameLayout = this
        val imageView: ImageView
        val tvTitle: TextView
        val tvDetail: TextView
        val llBtnContainer: LinearLayout
        val tvBtnCancel: TextView
        val spaceBetweenCancelSubmitBtn: FrameLayout
        val tvBtnSubmit: TextView

        /**
         * Builds the alert in a fixed order: a translucent full-screen backdrop with 40 dp
         * padding, a centred CardView, and inside it the icon with the title, the detail text and
         * the button row.
         */
        init {
            val margin4 = Instance.dpToPx(4, resources)
            val margin6 = Instance.dpToPx(6, resources)
            val margin8 = Instance.dpToPx(8, resources)
            val margin10 = Instance.dpToPx(10, resources)

            val padding20 = Instance.dpToPx(20, resources)
            val cardCornerRadius = Instance.dpToPx(20f, resources)
            val imageIconSize = Instance.dpToPx(40, resources)
            val spaceBetweenIconDetailLayout = Instance.dpToPx(60, resources)
            val btnHeight = Instance.dpToPx(80, resources)


            //region Set the root layout & Cotainer
            parentFl.layoutParams = Instance.getVgLp(MATCH_PARENT, MATCH_PARENT)  // Full screen

            // Background
            parentFl.background = Instance.createRoundedRectDrawable(Color.TRANSPARENT, 0x99000000.toInt(), this.resources)

            // PARAM
            parentFl.setPadding(imageIconSize, imageIconSize, imageIconSize, imageIconSize)
            //endregion


            //region Card View (Container)
            val container = CardView(context)
            // Full width and wrapped height, centred vertically inside the padded backdrop.
            container.layoutParams = Instance.getFlLp(
                MATCH_PARENT, WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            container.radius = cardCornerRadius   // SET CORNER RADIUS
            // Zero elevation, so the card casts no shadow onto the backdrop.
            container.elevation = 0f   // REMOVE SHADOW FLOOR

            //endregion


            //region PARENT LAYOUT in CardView
            val parentLayoutDetailBoxOnly =
                LinearLayout(context)
            parentLayoutDetailBoxOnly.layoutParams = Instance.getFlLp(
                MATCH_PARENT, WRAP_CONTENT
            )
            parentLayoutDetailBoxOnly.orientation = LinearLayout.VERTICAL

            // The first argument of this overload is the corner radius in dp; Color.TRANSPARENT is
            // 0, so the white fill has square corners and any rounding is left to the CardView.
            // The backdrop above is built the same way with a translucent black fill.
            parentLayoutDetailBoxOnly.background = Instance.createRoundedRectDrawable(Color.TRANSPARENT, Color.WHITE, parentLayoutDetailBoxOnly.resources)

            parentLayoutDetailBoxOnly.setPadding(padding20, margin10, padding20, margin10)

            //endregion


            //region Image Icon & Title
            val iconAndTitleLayout = LinearLayout(context)
            val iconAndTitleLayoutLp = Instance.getLlLp(
                WRAP_CONTENT, WRAP_CONTENT
            )
            iconAndTitleLayoutLp.gravity = Gravity.CENTER
            iconAndTitleLayout.layoutParams = iconAndTitleLayoutLp
            iconAndTitleLayout.orientation =
                LinearLayout.HORIZONTAL
            // Icon
            imageView = ImageView(context)
            imageView.layoutParams = Instance.getLlLp(imageIconSize, imageIconSize).apply {
                gravity = Gravity.CENTER
            }
            iconAndTitleLayout.addView(imageView)
            // Title
            tvTitle = TextView(context)
            tvTitle.layoutParams = Instance.getLlLp(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            tvTitle.text = "Title"
            // setTextSize with a Float argument uses sp units.
            tvTitle.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleSize)
            // Colour from a resource id, with black as the fallback when the id is 0 or does not
            // resolve.
            tvTitle.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleColor, tvTitle.resources, Color.BLACK))
            // The bold flag only takes effect when allTextViewFontFamily names a font; see
            // getFontWithCheckResId.
            tvTitle.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled)
            tvTitle.textAlignment =
                View.TEXT_ALIGNMENT_CENTER
            iconAndTitleLayout.addView(tvTitle)
            //endregion


            // Detail
            tvDetail = TextView(context)
            val tvDetailLp = Instance.getLlLp(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            tvDetailLp.setMargins(0, margin8, 0, 0)
            tvDetailLp.gravity =
                Gravity.CENTER
            tvDetail.layoutParams = tvDetailLp
            tvDetail.text = "Detail"
            tvDetail.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailSize)
            tvDetail.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailColor,tvDetail.resources, Color.BLACK) )
            tvDetail.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled)
            tvDetail.textAlignment =
                View.TEXT_ALIGNMENT_CENTER
            // Long details are cut to three lines ending in an ellipsis.
            tvDetail.maxLines = 3
            tvDetail.ellipsize = TextUtils.TruncateAt.END


            // region Button container at bottom
            llBtnContainer = LinearLayout(context)
            val llBtnContainerLp = Instance.getLlLp(
                MATCH_PARENT, WRAP_CONTENT
            )
            llBtnContainerLp.gravity = Gravity.CENTER
            llBtnContainerLp.setMargins(
                0, margin10, 0,
                0
            )
            llBtnContainer.layoutParams = llBtnContainerLp
            llBtnContainer.orientation =
                LinearLayout.HORIZONTAL


            // Button Cancel Button.NO
            tvBtnCancel = TextView(context)
            // A generated id lets setTextNullableToTextView recognise this view as a button.
            tvBtnCancel.id = generateViewId()
            // Both buttons use weight 1, so the row is shared between them on either side of the
            // 10 dp gap.
            val btnLp = Instance.getLlLp(MATCH_PARENT, WRAP_CONTENT, 1)
            btnLp.gravity =
                Gravity.CENTER
            tvBtnCancel.layoutParams = btnLp
            tvBtnCancel.setPadding(margin8, margin6, margin8, margin6)
            tvBtnCancel.text = "Cancel"
            tvBtnCancel.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize)
            tvBtnCancel.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelTextColor, tvBtnCancel.resources, Color.BLACK))
            tvBtnCancel.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
            tvBtnCancel.textAlignment =
                View.TEXT_ALIGNMENT_CENTER

            // Cancel: white fill with a border from alertBoxWithNoYesBtnDialogBtnCancelBgColor,
            // dark grey when unset, and a borderless light-grey fill while pressed. margin10 is
            // already in pixels and is converted again as dp, so at density 2 the radius is 40 px.
            tvBtnCancel.background = Instance.createBtnRoundedRectWithBorder(
                margin10 , Color.WHITE, Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelBgColor, tvBtnCancel.resources, Color.DKGRAY),
                Color.LTGRAY, tvBtnCancel.resources )


            llBtnContainer.addView(tvBtnCancel)
            // Button GAP
            spaceBetweenCancelSubmitBtn = FrameLayout(context)
            // Square 10 dp gap; it is hidden together with either button.
            val btnGapLp = Instance.getLlLp(margin10 , margin10)
            spaceBetweenCancelSubmitBtn.layoutParams = btnGapLp
            llBtnContainer.addView(spaceBetweenCancelSubmitBtn)

            // Button OK Button.YES
            tvBtnSubmit = TextView(context)
            tvBtnSubmit.id = generateViewId()
            val btnLp2 = Instance.getLlLp(MATCH_PARENT, WRAP_CONTENT, 1)
            btnLp2.gravity =
                Gravity.CENTER
            tvBtnSubmit.layoutParams = btnLp2
            tvBtnSubmit.setPadding(margin8, margin6, margin8, margin6)
            tvBtnSubmit.text = "Submit"
            tvBtnSubmit.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize)
            tvBtnSubmit.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitTextColor, tvBtnSubmit.resources, Color.WHITE))
            tvBtnSubmit.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
            tvBtnSubmit.textAlignment =
                View.TEXT_ALIGNMENT_CENTER

            // Submit: solid fill from alertBoxWithNoYesBtnDialogBtnSubmitBgColor, dark grey when
            // unset, and light grey while pressed.
            tvBtnSubmit.background = Instance.createBtnRoundedRect(margin10 , Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitBgColor, tvBtnSubmit.resources, Color.DKGRAY), Color.LTGRAY, tvBtnSubmit.resources )

            llBtnContainer.addView(tvBtnSubmit)

            // endregion

            //region ADD Components To Layout
            parentLayoutDetailBoxOnly.addView(iconAndTitleLayout)
            parentLayoutDetailBoxOnly.addView(tvDetail)
            parentLayoutDetailBoxOnly.addView(llBtnContainer)
            container.addView(parentLayoutDetailBoxOnly)
            parentFl.addView(container)

            //endregion
        }
    }

    /**
     * One tab in the category strip: text with an optional short underline. Only size, font and
     * background come from attrLayoutData here; this class does not set the text colour.
     */
    class LayoutItemCategory(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {

        val parent: FrameLayout = this
        val tvCategory: TextView
        var lineUnderText: FrameLayout? = null

        init {
            val lineHeight2 = Instance.dpToPx(2, resources)
            val margin4 = Instance.dpToPx(4, resources)
            val margin8 = Instance.dpToPx(8, resources)
            val lineWidth20 = Instance.dpToPx(20, resources)
            //Frame Layout is the parent Layout
            parent.layoutParams = Instance.getFlLp(
                WRAP_CONTENT, WRAP_CONTENT
            ).apply {
                setMargins(
                    margin8,
                    0,
                    margin8,
                    0
                )
            }
            // itemCategoryBg is a drawable resource id; 0 leaves the tab without a background.
            parent.background =
                Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryBg ,parent.resources)

            //========== Category TextView
            tvCategory = TextView(context)
            tvCategory.layoutParams = Instance.getVgLp(
                WRAP_CONTENT, WRAP_CONTENT
            )
            tvCategory.text = "TEXT"
            tvCategory.setPadding(margin8, margin4, margin8, margin4)
            tvCategory.textSize = attrLayoutData.itemCategoryTextSize
            tvCategory.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
            parent.addView(tvCategory)


            //========== Category TextView Line Under
            if(attrLayoutData.itemCategoryLineUnderTextVisibility == VISIBLE) {
                lineUnderText = FrameLayout(context).apply {
                    layoutParams = Instance.getFlLp(lineWidth20, lineHeight2).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                    // A color resource id resolves to a ColorDrawable; with no id the line is
                    // black.
                    background = Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryLineUnderTextColor, resources) ?: ColorDrawable(Color.BLACK)
                    visibility = attrLayoutData.itemCategoryLineUnderTextVisibility
                }
                parent.addView(lineUnderText)
            }

        }


    }

    /**
     * Full-size card for one carousel page. Children are stacked in order: image, a dark gradient
     * for text contrast, the press overlay, and the title and source text at the bottom.
     */
    class LayoutItemHighlightAppNews(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {
        val parent: FrameLayout = this

        val ivNewsImage: ImageView
        val flBgOnClick: FrameLayout
        val tvNewsTitle: TextView
        val tvNewsSource: TextView

        init {
            val dp4 = dpToPx(4, resources)
            dpToPx(6, resources)
            val dp10 = dpToPx(10, resources)

            // ViewPager2 requires its pages to fill it, so the root is MATCH_PARENT in both
            // directions.
            layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val cardView = CardView(context).apply {
                layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                radius = dpToPx(20f, resources)
                // With shadow on, the card gets 2 dp elevation and 4 dp right and bottom margins
                // so the shadow has room inside the page; FrameLayout params are used because the
                // card's parent is this FrameLayout.
                if (attrLayoutData.itemHighlightAppNewsShadowOfCardElevatedEnabled) {
                    elevation = dpToPx(2f, resources)
                    layoutParams = getFlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        setMargins(0, 0, dp4, dp4)
                    }
                } else {
                    elevation = 0f
                }
            }
            ivNewsImage = ImageView(context).apply {
                layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsImageBg, resources)
            }
            cardView.addView(ivNewsImage)
            // Translucent dark overlay behind the text
            cardView.addView(FrameLayout(context).apply {
                // Gradient overload: radius 0, transparent at the top and fading to the dark
                // translucent colour at the bottom, under the text.
                background = createRoundedRectDrawable(0, 0, -0x56000000, resources)
            })
            // A configured drawable wins; otherwise the overlay is transparent normally and
            // translucent white while pressed.
            flBgOnClick = FrameLayout(context).apply {
                background = getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsOnClick, resources)
                    ?: createBtnRoundedRect(0, 0, 0x55ffffff, resources)
            }
            cardView.addView(flBgOnClick)
            val textLayout = LinearLayout(context).apply {
                layoutParams = getFlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                orientation = LinearLayout.VERTICAL
                setPadding(dp10, 0, dp10, dp10)
            }
            tvNewsTitle = TextView(context).apply {
                layoutParams = getLlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = attrLayoutData.itemHighlightAppNewsTextTitleSize
                setTextColor(getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextTitleColor, resources, Color.WHITE))
                typeface = getFontWithCheckResId(
                    attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightAppNewsTextTitleBoldEnabled
                )
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                // The shadow keeps white text readable on light images.
                setShadowLayer(3f, 2f, 2f, Color.BLACK)
            }
            textLayout.addView(tvNewsTitle)
            tvNewsSource = TextView(context).apply {
                layoutParams = getLlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = attrLayoutData.itemHighlightAppNewsTextSourceSize
                setTextColor(getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextSourceColor, resources, Color.WHITE))
                typeface = getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setShadowLayer(3f, 2f, 2f, Color.BLACK)
            }
            textLayout.addView(tvNewsSource)
            cardView.addView(textLayout)
            addView(cardView)
        }
    }

    /**
     * Fixed 220 dp square card for the horizontal category highlight list, with 6 dp side margins
     * as RecyclerView params. It stacks its children like LayoutItemHighlightAppNews and adds a
     * read-more button that starts GONE.
     */
    class LayoutItemHighlightCategoryNews(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {
        val parent: FrameLayout = this

        val ivNewsImage: ImageView
        val flBgOnClick: FrameLayout
        val tvNewsTitle: TextView
        val tvBtnReadMore: TextView

        init {
            val dp2 = dpToPx(2, resources)
            val dp4 = dpToPx(4, resources)
            val dp6 = dpToPx(6, resources)
            val dp10 = dpToPx(10, resources)
            val dp20 = dpToPx(20, resources)
            val size = dpToPx(220, resources)

            layoutParams = getRvLp(size, size).apply {
                setMargins(dp6, 0, dp6, 0)
            }
            val cardView = CardView(context).apply {
                layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                radius = dpToPx(20f, resources)
                if (attrLayoutData.itemHighlightCategoryNewsShadowOfCardElevatedEnabled) {
                    elevation = dpToPx(2f, resources)
                    layoutParams = getFlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        setMargins(0, 0, dp4, dp4)
                    }
                } else {
                    elevation = 0f
                }
            }
            ivNewsImage = ImageView(context).apply {
                layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsImageBg, resources)
            }
            cardView.addView(ivNewsImage)
            // Translucent dark overlay behind the text
            cardView.addView(FrameLayout(context).apply {
                background = createRoundedRectDrawable(0, 0, -0x56000000, resources)
            })
            flBgOnClick = FrameLayout(context).apply {
                background = getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsOnClick, resources)
                    ?: createBtnRoundedRect(0, 0, 0x55ffffff, resources)
            }
            cardView.addView(flBgOnClick)
            val textLayout = LinearLayout(context).apply {
                layoutParams = getFlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                orientation = LinearLayout.VERTICAL
                setPadding(dp10, 0, dp10, 0)
            }
            tvNewsTitle = TextView(context).apply {
                layoutParams = getLlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, dp6)
                }
                textSize = attrLayoutData.itemHighlightCategoryNewsTextTitleSize
                setTextColor(getColorWithCheckResId(attrLayoutData.itemHighlightCategoryNewsTextTitleColor, resources, Color.WHITE))
                typeface = getFontWithCheckResId(
                    attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightCategoryNewsTextTitleBoldEnabled
                )
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                setShadowLayer(3f, 2f, 2f, Color.BLACK)
            }
            textLayout.addView(tvNewsTitle)
            tvBtnReadMore = TextView(context).apply {
                layoutParams = getLlLp(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                    setMargins(0, dp6, 0, 0)
                }
                visibility = View.GONE
                textSize = attrLayoutData.itemHighlightCategoryNewsTextBtnReadMoreSize
                setTextColor(Color.BLACK)
                typeface = getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                text = "อ่านต่อ"
                setPadding(dp20, dp2, dp20, dp2)
                // 14 dp radius, white normally and grey while pressed.
                background = createBtnRoundedRect(14, Color.WHITE, Color.GRAY, resources)
            }
            textLayout.addView(tvBtnReadMore)
            cardView.addView(textLayout)
            addView(cardView)
        }
    }

    /**
     * One 40 by 2 dp bar of the carousel indicator with 6 dp side and 2 dp vertical padding. The
     * colour set here is only a starting value; the indicator adapter replaces it on every bind.
     */
    class LayoutItemLineIndicator(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {
        val parent: FrameLayout = this

        val flLine: FrameLayout

        init {
            val dp2 = dpToPx(2, resources)
            val dp6 = dpToPx(6, resources)
            val dp40 = dpToPx(40, resources)

            layoutParams = getFlLp(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp6, dp2, dp6, dp2)
            flLine = FrameLayout(context).apply {
                layoutParams = getFlLp(dp40, dp2)
                background = getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                    ?: createRoundedRectDrawable(0, Color.LTGRAY, resources)
            }
            addView(flLine)
        }
    }

    //Layout New Item//

    class LayoutItemNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        /**
         * These vals are assigned inside nested apply blocks in init; that compiles because apply
         * is inline and declares that it runs its block exactly once.
         */
        val ivNewsImage: ImageView
        val tvNewsTitle: TextView
        val tvNewsDate: TextView
        val ivNewsTotalViewIcon: ImageView
        val tvNewsTotalView: TextView
        val ivNewsPin: ImageView

        //<==============>//
        //  init section  //
        //<==============>//

        init {
            val instance = Instance
            //dps
                val xxxs = instance.dpToPx(4, context.resources)
                val xxs = instance.dpToPx(6, context.resources)
                val xs = instance.dpToPx(10, context.resources)
                val m = instance.dpToPx(16, context.resources)
                val xl = instance.dpToPx(20, context.resources)
                val xxl = instance.dpToPx(24, context.resources)
            val dimenItemNewsImageCornerRadius = instance.dpToPx(20f, context.resources)
            // 80 dp square thumbnail; together with the 20 dp radius above it gives the rounded
            // image.
            val dimenItemNewsImageViewItemSize = instance.dpToPx(80, context.resources)
            //sets margin bottom for this item
            layoutParams =
                instance.getRvLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    // 10 dp side margins and 6 dp below, applied by the RecyclerView between rows.
                    it.setMargins(xs, 0, xs, xxs)
                }

            //add img, title, total view, date and top 2 child layout(horizontal and vertical)
            addView(
                CardView(context).apply {
                  layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                  radius = dimenItemNewsImageCornerRadius
                  // Shadow on: 4 dp elevation and 4 dp margins on every side so the shadow is not
                  // clipped; off: a flat card.
                  if (attrLayoutData.itemNewsImageShadowOfCardElevatedEnabled) {
                      val elevationPx = instance.dpToPx(4f, resources).toFloat()
                      elevation = elevationPx
                      layoutParams = instance.getFlLp(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
                          it.setMargins(xxxs, xxxs, xxxs, xxxs)
                      }
                  } else {
                      elevation = 0f
                  }
                    addView(
                        LinearLayout(context).apply {
                            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            orientation = LinearLayout.HORIZONTAL
                            setPadding(xxxs, xxxs, xxxs, xxxs)
                            // itemNewsBg is a drawable resource id; 0 leaves the row without a
                            // background.
                            background = instance.getDrawableWithCheckResId(
                                attrLayoutData.itemNewsBg,
                                resources
                            )
                            //add news img
                            addView(
                                CardView(context).apply{
                                    layoutParams = instance.getVgLp(dimenItemNewsImageViewItemSize, dimenItemNewsImageViewItemSize)
                                    radius = dimenItemNewsImageCornerRadius
                                    elevation = 0f
                                    ivNewsImage = ImageView(context).apply {
                                        layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                                        background = instance.getDrawableWithCheckResId(
                                            attrLayoutData.itemNewsImageBg,
                                            resources
                                        )
                                    }
                                    addView(ivNewsImage)
                                }
                            )
                            //add linear layout for title and total view
                            addView(
                                LinearLayout(context).apply {
                                    // Zero width with weight 1 lets the text column take the width
                                    // left after the thumbnail.
                                    layoutParams = instance.getLlLp(0, LayoutParams.MATCH_PARENT, 1).also {
                                        it.setMarginStart(xs)
                                        it.setMarginEnd(xxxs)
                                    }
                                    orientation = LinearLayout.VERTICAL
                                    //add top part linear layout for title
                                    addView(
                                        LinearLayout(context).apply {
                                            // Weight 1 gives the title row the column height left
                                            // after the date row.
                                            layoutParams = instance.getLlLp(LayoutParams.MATCH_PARENT, 0, 1)
                                            orientation = LinearLayout.HORIZONTAL
                                            //add news title
                                            tvNewsTitle = TextView(context).apply {
                                                layoutParams = instance.getLlLp(0, LayoutParams.MATCH_PARENT, 1)
                                                maxLines = 2
                                                ellipsize = TextUtils.TruncateAt.END
                                                    //text color
                                                setTextColor(
                                                    instance.getColorWithCheckResId(
                                                        attrLayoutData.itemNewsTextTitleColor,
                                                        resources,
                                                        Color.BLACK
                                                    )
                                                )
                                                //text size
                                                textSize = attrLayoutData.itemNewsTextTitleSize
                                                //text font
                                                typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                                            }
                                            addView(tvNewsTitle)
                                        }
                                    )
                                    //add bottom part linear layout for total view and news date
                                    addView(
                                        LinearLayout(context).apply {
                                            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                                            orientation = LinearLayout.HORIZONTAL
                                            //add news date
                                            tvNewsDate = TextView(context).apply {
                                                // The date takes the remaining width of the bottom
                                                // row, pushing the view count to the end.
                                                layoutParams = instance.getLlLp(0, LayoutParams.WRAP_CONTENT, 1)
                                                //text color
                                                instance.getColorWithCheckResId(
                                                    attrLayoutData.itemNewsTextDateColor,
                                                    resources,
                                                )?.let{
                                                    // The date colour is set only when the id resolves;
                                                    // otherwise the TextView keeps its theme colour
                                                    // rather than the black used for titles.
                                                    setTextColor(it.toInt())
                                                }
                                                //text size
                                                textSize = attrLayoutData.itemNewsTextDateSize
                                                //font
                                                typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                                            }
                                            addView(tvNewsDate)
                                            //add icon total view
                                            ivNewsTotalViewIcon = ImageView(context).apply {
                                                // 16 dp icon with 4 dp before the count.
                                                layoutParams = instance.getLlLp(m, m).also {
                                                    it.gravity = Gravity.CENTER
                                                    it.setMargins(0, 0, xxxs, 0)
                                                }
                                                setImageDrawable(
                                                    instance.getDrawableWithCheckResId(
                                                        attrLayoutData.itemNewsIconTotalView,
                                                        resources
                                                    )
                                                )
                                            }
                                            addView(ivNewsTotalViewIcon)
                                            //add news total view
                                            tvNewsTotalView = TextView(context).apply {
                                                layoutParams = instance.getVgLp(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                                                //text color
                                                instance.getColorWithCheckResId(
                                                    attrLayoutData.itemNewsTextTotalViewColor,
                                                    resources,
                                                )?.let{
                                                    setTextColor(it.toInt())
                                        }
                                        //text size
                                        textSize = attrLayoutData.itemNewsTextTotalViewSize
                                                //text font
                                                typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                                            }
                                            addView(tvNewsTotalView)
                                        }
                                    )
                                }
                            )
                        }
                    )
                }
            )
            //add news pin
            ivNewsPin = ImageView(context).apply {
                // 24 dp pin at the top-start corner, lifted by 4 dp elevation so it draws over the
                // card. It starts GONE and the adapter sets it from newsImagePinVisibility.
                layoutParams = instance.getFlLp(xxl, xxl).also { it.gravity = Gravity.START or Gravity.TOP }
                elevation = xxxs.toFloat()
                setImageDrawable(
                    instance.getDrawableWithCheckResId(
                        attrLayoutData.itemNewsPinImageResId,
                        resources,
                    )
                )
                visibility = View.GONE
            }
            addView(ivNewsPin)
        }

    }

    //View shorts news for app shorts news//

    class LayoutListHighlightAppNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        /**
         * Fixed 220 dp page height, which the carousel pages fill.
         */
        val vpNews: ViewPager2
        /**
         * Indicator list, centred under the pager with 6 dp above it; setListHighlightAppNews
         * gives it a layout manager and an adapter.
         */
        val rvNewsIndicator: RecyclerView

        //<==============>//
        //  init section  //
        //<==============>//

        init {
            val instance = Instance
            //dps
                val xxs = instance.dpToPx(6, context.resources)
                val xs = instance.dpToPx(10, context.resources)
                val newsHeight = instance.dpToPx(220, context.resources)
            //set this layout size for view pager
            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(xs, 0, xs, xxs)
            //news view pager linear layout
            addView(
                LinearLayout(context).apply {
                    layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    orientation = LinearLayout.VERTICAL
                    //pager
                    vpNews = ViewPager2(context).apply {
                        layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, newsHeight)
                    }
                    addView(vpNews)
                    //news indicator
                    rvNewsIndicator = RecyclerView(context).apply {
                        layoutParams = instance.getLlLp(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                            it.gravity = Gravity.CENTER
                            it.setMargins(0, xxs, 0, 0)
                        }
                    }
                    addView(rvNewsIndicator)
                }
            )
        }

    }

    //View shorts news for category shorts news//

    class LayoutListHighlightCategoryNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        /**
         * Height follows the items, which are 220 dp cards.
         */
        val rvNews: RecyclerView

        //<==============>//
        //  init section  //
        //<==============>//

        init {
            val instance = Instance
            //dps
                val xxs = instance.dpToPx(6, context.resources)
                val xs = instance.dpToPx(10, context.resources)
                val newsHeight = instance.dpToPx(220, context.resources)
            //set this layout size
            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(xs, 0, xs, xxs)
            //news rv linear layout
            addView(
                LinearLayout(context).apply {
                    layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    orientation = LinearLayout.VERTICAL
                    //rv news
                    rvNews = RecyclerView(context).apply {
                        layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    }
                    addView(rvNews)
                }
            )
        }

    }

    /**
     * Section heading over the highlight row; binding replaces its text with pin_news_title.
     */
    class LayoutTitleOfListHighlightNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        val tvTitle: TextView

        //<==============>//
        //  init section  //
        //<==============>//

        init {
            val instance = Instance
            //dps
                val xxs = instance.dpToPx(6, context.resources)
                val xs = instance.dpToPx(10, context.resources)
            //add news tittle
            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Bold is requested, but as with the other titles it applies only when a font family
            // is set.
            tvTitle = TextView(context).apply {
                layoutParams = instance.getLlLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(xs, xxs, xs, xxs)
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = "TITLE"
                //text size
                textSize = attrLayoutData.listHighlightNewsTextTitleSize
                //text color
                setTextColor(
                    instance.getColorWithCheckResId(
                        attrLayoutData.listHighlightNewsTextTitleColor, resources, Color.BLACK
                    )
                )
                //text font
                typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, true)
            }
            addView(tvTitle)
        }

    }

    /**
     * Section heading over the plain news list; binding replaces its text with list_news_title.
     */
    class LayoutTitleOfListNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        val tvTitle: TextView

        //<==============>//
        //  init section  //
        //<==============>//

        init {
            val instance = Instance
            //dps
                val xxs = instance.dpToPx(6, context.resources)
                val xs = instance.dpToPx(10, context.resources)
            //add news tittle
            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            tvTitle = TextView(context).apply {
                layoutParams = instance.getLlLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(xs, xxs, xs, xxs)
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = "TITLE"
                //text size
                textSize = attrLayoutData.listNewsTextTitleSize
                //text color
                setTextColor(
                    instance.getColorWithCheckResId(
                        attrLayoutData.listNewsTextTitleColor, resources, Color.BLACK
                    )
                )
                //text font
                typeface = instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, true)
            }
            addView(tvTitle)
        }

    }

    /**
     * Full-screen page used by WebViewOnDialogFragment: a top bar with back, divider, image,
     * title, share and close, the WebView filling the middle, then a home button row and a banner
     * row at the bottom.
     */
    class LayoutWebView(context: Context, attrLayoutData: AttrLayoutData) :
        FrameLayout(context) {

        val ivBtnBack: ImageView
        val flLineVerticalAfterBtnBack: FrameLayout
        val ivImageAfterBtnBack: ImageView
        val tvWebTitle: TextView
        val ivBtnShare: ImageView
        val ivBtnClose: ImageView
        val flWebView: FrameLayout
        val webView: WebView
        val flBtnHome: FrameLayout
        val tvBtnHome: TextView
        val flBanner: LinearLayout

        init {
            // Running the body in Instance scope gives direct access to the companion helpers;
            // resources and context still resolve to this view because the companion has no
            // members by those names.
            Instance.apply {
                val mainFl = this@LayoutWebView
                val backBtnIsDefault: Boolean
                
                // One colour serves both the default back and the default close drawables.
                val colorBtnBackIV =
                    getColorWithCheckResId(
                        attrLayoutData.webViewDialogTopBarBtnBackColor,
                        resources,
                        Color.BLACK
                    )

                // Back Btn
                val backBtnDW = getDrawableWithCheckResId(
                    attrLayoutData.webViewDialogTopBarBtnBackResId,
                    resources
                ).let {
                    // Remembered to choose the padding: the built-in chevron gets wider side
                    // padding than a supplied icon.
                    backBtnIsDefault = it == null
                    it ?: BackButtonDrawable(resources, colorBtnBackIV)
                }
                // Close Btn
                val closeBtnDW = getDrawableWithCheckResId(
                    attrLayoutData.webViewDialogTopBarBtnCloseResId,
                    resources
                ).let {
                    it ?: CloseButtonDrawable(resources, colorBtnBackIV)
                }

                // Default View dimens
                val webViewDialogIVPadding2dp = dpToPx(2, resources)
                val webViewDialogIVPadding6dp = dpToPx(6, resources)
                val webViewDialogIVPadding10dp = dpToPx(10, resources)
                val webViewDialogIVSize20dp = dpToPx(20, resources)
                val webViewDialogIVSize23dp = dpToPx(23, resources)
                val webViewDialogImageSize30dp = dpToPx(30, resources)
                val webViewDialogImageSize40dp = dpToPx(40, resources)

                // Root Fl
                run {
                    layoutParams = getVgLp(MP, MP)

                    // Top Bar
                    val topBarFL = FrameLayout(context).apply {
                        // A 33 dp background strip added to the root before mainLl, so it lies
                        // behind the top bar row.
                        layoutParams = getVgLp(MP, webViewDialogIVSize23dp + webViewDialogIVPadding10dp)
                        background = getDrawableWithCheckResId(
                            attrLayoutData.webViewDialogTopBarBg,
                            resources
                        )
                    }
                    mainFl.addView(topBarFL)

                    // Main Ll
                    val mainLl = LinearLayout(context).apply {
                        layoutParams = getFlLp(MP, MP)
                        orientation = LinearLayout.VERTICAL
                    }
                    // TopBar Ll
                    val topBarLl = LinearLayout(context).apply {
                        layoutParams = getVgLp(MP, WC)
                        orientation = LinearLayout.HORIZONTAL
                        background = getDrawableWithCheckResId(
                            attrLayoutData.webViewDialogTopBarBg,
                            resources
                        )
                        setPadding(
                            webViewDialogIVPadding10dp,
                            webViewDialogIVPadding10dp,
                            webViewDialogIVPadding10dp,
                            webViewDialogIVPadding10dp
                        )
                    }

                    //Back Btn
                    ivBtnBack = ImageView(context).apply {
                        // 30 by 23 dp slot, centred in the bar.
                        layoutParams = getLlLp(webViewDialogImageSize30dp, webViewDialogIVSize23dp)
                            .apply {
                                gravity = Gravity.CENTER
                            }
                        if (backBtnIsDefault) {
                            setPadding(
                                webViewDialogIVPadding6dp,
                                webViewDialogIVPadding2dp,
                                webViewDialogIVPadding6dp,
                                webViewDialogIVPadding2dp
                            )
                        } else {
                            setPadding(
                                webViewDialogIVPadding2dp,
                                webViewDialogIVPadding2dp,
                                webViewDialogIVPadding2dp,
                                webViewDialogIVPadding2dp
                            )
                        }
                        setImageDrawable(backBtnDW)
                    }
                    topBarLl.addView(ivBtnBack)

                    // Line Fl between Back btn & Img
                    flLineVerticalAfterBtnBack = FrameLayout(context).apply {
                        layoutParams = getLlLp(
                            webViewDialogIVPadding2dp,
                            webViewDialogIVSize20dp
                        ).apply {
                            setMargins(
                                webViewDialogIVPadding10dp, 0,
                                webViewDialogIVPadding10dp, 0
                            )
                            gravity = Gravity.CENTER
                        }
                        setBackgroundColor(Color.LTGRAY)
                    }
                    topBarLl.addView(flLineVerticalAfterBtnBack)
                    // Img after Back Btn
                    ivImageAfterBtnBack = ImageView(context).apply {
                        layoutParams = getLlLp(
                            webViewDialogImageSize40dp,
                            webViewDialogImageSize40dp
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        setImageDrawable(
                            getDrawableWithCheckResId(
                                attrLayoutData.webViewDialogTopBarImageResId,
                                resources
                            )
                        )
                    }
                    topBarLl.addView(ivImageAfterBtnBack)

                    //Web Title
                    tvWebTitle = TextView(context).apply {
                        // Zero width with weight 1: the title takes the remaining width and pushes
                        // share and close to the end.
                        layoutParams = getLlLp(L0, WC, 1)
                            .apply {
                                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                setMargins(webViewDialogIVPadding10dp, 0, 0, 0)
                            }
                        text = "Title"
                        textSize = attrLayoutData.webViewDialogTopBarTextSize
                        setTextColor(
                            getColorWithCheckResId(
                                attrLayoutData.webViewDialogTopBarTextColor,
                                resources,
                                Color.BLACK
                            )
                        )
                        typeface = getFontWithCheckResId(
                            attrLayoutData.allTextViewFontFamily,
                            context,
                            attrLayoutData.webViewDialogTopBarTextBoldEnabled
                        )
                    }
                    topBarLl.addView(tvWebTitle)

                    // Share Btn
                    ivBtnShare = ImageView(context).apply {
                        layoutParams = getLlLp(webViewDialogIVSize20dp, webViewDialogIVSize20dp)
                            .apply {
                                gravity = Gravity.CENTER
                                setMargins(webViewDialogIVPadding10dp, 0, 0, 0)
                            }
                        // Share starts visible and close starts GONE; setViewMode sets both again
                        // after creation.
                        visibility = View.VISIBLE
                        setPadding(
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp
                        )
                        setImageDrawable(
                            getDrawableWithCheckResId(
                                attrLayoutData.webViewDialogTopBarBtnShareResId,
                                resources
                            )
                        )
                    }
                    topBarLl.addView(ivBtnShare)

                    // Cancel Btn
                    ivBtnClose = ImageView(context).apply {
                        layoutParams = getLlLp(webViewDialogIVSize20dp, webViewDialogIVSize20dp)
                            .apply {
                                setMargins(webViewDialogIVPadding10dp, 0, 0, 0)
                                gravity = Gravity.CENTER
                            }
                        visibility = View.GONE
                        setPadding(
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp,
                            webViewDialogIVPadding2dp
                        )
                        setImageDrawable(closeBtnDW)
                    }
                    topBarLl.addView(ivBtnClose)

                    // add to Main Ll
                    mainLl.addView(topBarLl)

                    // WebView Fl
                    flWebView = FrameLayout(context).apply {
                        // Zero height with weight 1 gives the WebView all the vertical space the
                        // bar, home row and banner leave.
                        layoutParams = getLlLp(
                            MP, L0, 1
                        )
                    }
                    // WebView
                    webView = WebView(context).apply {
                        layoutParams = getFlLp(MP, MP)
                    }
                    flWebView.addView(webView)
                    mainLl.addView(flWebView)

                    // Home Btn Fl
                    flBtnHome = FrameLayout(context).apply {
                        layoutParams = getFlLp(MP, WC)
                            .apply {
                                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            }
                        // Starts hidden; the scroll handling in view mode 1 and the hide timer
                        // toggle it.
                        visibility = View.GONE
                    }
                    //TextView
                    tvBtnHome = TextView(context).apply {
                        val flLp = getFlLp(MP, WC)
                        flLp.gravity = Gravity.CENTER
                        flLp.setMargins(
                            webViewDialogImageSize40dp, webViewDialogIVPadding6dp,
                            webViewDialogImageSize40dp, webViewDialogIVPadding6dp
                        )
                        layoutParams = flLp

                        // Raw pixels, not dp: 20 px above and below the label on every density.
                        setPadding(0, 20, 0, 20)
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        text = attrLayoutData.webViewDialogBtnHomeText
                        textSize = attrLayoutData.webViewDialogBtnHomeTextSize
                        setTextColor(
                            getColorWithCheckResId(
                                attrLayoutData.webViewDialogBtnHomeTextColor,
                                resources,
                                Color.BLACK
                            )
                        )
                        typeface = getFontWithCheckResId(
                            attrLayoutData.allTextViewFontFamily,
                            context,
                            false,
                            false
                        )

                        // Fixed fallback colours apply when the id fields are 0 or do not resolve.
                        val btnHomeColor = getColorWithCheckResId(
                            attrLayoutData.webViewDialogBtnHomeColor,
                            resources
                        ) ?: -0xC66B01
                        val btnHomeColorOnClick = getColorWithCheckResId(
                            attrLayoutData.webViewDialogBtnHomeColorOnClick,
                            resources
                        ) ?: -0xCB6826

                        // A drawable resource wins; otherwise a rounded state-list button is built
                        // from the two colours, with a radius that is already in pixels and is
                        // converted again as dp.
                        background = getDrawableWithCheckResId(
                            attrLayoutData.webViewDialogBtnHomeResId,
                            resources
                        ) ?: createBtnRoundedRect(
                            webViewDialogIVSize20dp,
                            btnHomeColor, btnHomeColorOnClick, resources
                        )
                    }
                    flBtnHome.addView(tvBtnHome)
                    // add to Main Ll
                    mainLl.addView(flBtnHome)

                    // Banner
                    flBanner = LinearLayout(context).apply {
                        layoutParams = getVgLp(MP, WC)
                        setPadding(0, webViewDialogIVPadding6dp, 0, 0)
                    }
                    // unknown unlock state: banner stays as it is
                    val unlock = SvConst.isUnlock
                    // false: flBanner is handed to SvGetViews.getBannerSmall; true: the banner row
                    // is removed from the layout.
                    if (unlock != null) {
                        if (!unlock) {
                            SvGetViews.getBannerSmall(flBanner)
                        } else {
                            flBanner.visibility = View.GONE
                        }
                    }
                    // add to Main Ll
                    mainLl.addView(flBanner)
                    // add to Root
                    mainFl.addView(mainLl)
                }
            }
        }
    }

    /**
     * Fragment wrapper around a fresh SvListAppNewsLayout. The listener is a constructor argument,
     * so when the system re-creates this fragment through the generated no-argument constructor it
     * is null, setData is never called and the layout keeps its initial label.
     */
    class ListAppNewsLayoutFragment(private val listener: FragmentListener? = null) : Fragment() {

        private lateinit var listAppNewsLayout: SvListAppNewsLayout
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            Instance.loge("ListAppNewsLayoutFragment onCreateView")

            // The new layout is full size and is kept for onViewCreated, where it is handed to the
            // listener.
            return SvListAppNewsLayout(inflater.context, null).apply {
                layoutParams = Instance.getVgLp(MP, MP)

                listAppNewsLayout = this
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            Instance.loge("ListAppNewsLayoutFragment onViewCreated")

            listener?.setupDataOnViewCreated(listAppNewsLayout, this)
        }

    }

    /**
     * Both news download paths parse into this type; the flag given to their callback tells which
     * endpoint replied.
     */
    class ListAppNewsData(
        val data: AppNewsData
    ): BaseResponseWithCodeMsgData()

    /**
     * Shape of the category news reply; data may be null.
     */
    class ListCategoryNewsData(
        val data: List<NewsData>?
    ): BaseResponseWithCodeMsgData()

    /**
     * One category page: a SwipeRefreshLayout around a vertical RecyclerView of mixed rows, plus a
     * no-data label and spinners. It downloads news page by page, loads more when scrolled to the
     * end, and runs a 3 s timer that advances the highlight section while the list is near the top
     * and the page is resumed. An empty or blank appName switches downloads to the category
     * endpoint.
     */
    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,

        private val appName: String,
        val pin_news_title: String,
        val list_news_title:String,
        val attrLayoutData: AttrLayoutData,
        val callback: Callback?
    ) : Fragment() {
        /** Used only when the system re-creates the page; the layout that shows it builds its pages afresh. */
        constructor() : this("", "", "", "", "", AttrLayoutData(), null)

        /**
         * Created in onCreateView; the scroll checks and the auto-slide timer read it, so neither
         * may run before the view exists.
         */
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var parentFl: FrameLayout
        /**
         * Rows shown by rvAdapterNews; each entry's viewType must match the holder type the
         * adapter builds for it.
         */
        var listItemNews = arrayListOf<BaseItemData>()
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private var progressBarCenter: ProgressBar? = null
        private var progressBarBottom: ProgressBar? = null
        private lateinit var flAlertNoData: FrameLayout
        private var readyToAddSubListenerForRvNews = true
        /**
         * True only between onResume and onPause and cleared on view destruction.
         * FragmentStateAdapter keeps pages that are not current below RESUMED, so only the visible
         * category page has it set.
         */
        var isViewReadyToDisplayOnScreen = false
        private var cdtForResetUserInput: CountDownTimer? = null

        internal lateinit var mContext: Context
        private lateinit var flTemplate: FrameLayout
        private var rvListNews: RecyclerView? = null
        private var tvAlertNoData: TextView? = null

        private var isSubListViewReadyToDisplayOnScreen = false
        /**
         * Points at the highlight section bound most recently; the auto-slide timer advances that
         * one.
         */
        private var mCallToSubListView: CallToSubListView? = null

        
        /**
         * Index where the real items start in the padded category highlight list: 10 when looping
         * padded it, otherwise 0.
         */
        private var firstPositionOfListHighlightCategoryNews = 0
        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        /**
         * Page number sent as the p query parameter; reset downloads set it back to 0.
         */
        internal var newsPage = 0

        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Keeps a single page callback on the carousel pager across rebinds by unregistering the
         * previous one first. The callback restores category swiping, maps the page to an
         * indicator, jumps from loop copies to their real page and restarts the auto-slide timer.
         */
        private fun setOnPageChangeCallback(
            currentCallback: ViewPager2.OnPageChangeCallback?,
            listNewsView: LayoutListHighlightAppNews,
            listFragment: List<HighlightNewsFragment>,
            listHighlightNews: ItemListHighlightAppNewsData
        ) {
            if (currentCallback != null) {
                listNewsView.vpNews.unregisterOnPageChangeCallback(currentCallback)
            }

            mOnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val instance = Instance
                    instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightAppNews")
                    
                    // Loop layout for 3 news: page 0 copies the last item (refPosition 3), pages 1
                    // to 3 are real, page 4 copies the first (refPosition 1). Landing on a copy
                    // jumps without animation to its real page, whose own selection then sets the
                    // indicator; on a real page the indicator index is position - 1 when looping,
                    // so page 2 lights indicator 1.
                    val refPosition = listFragment[position].refPosition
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
                    
                    // 1 is ViewPager2.SCROLL_STATE_DRAGGING: a user drag cancels the pending
                    // auto-slide, and the next page selection starts a new one.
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
        /**
         * Loads more when scrolling stops with the last row fully visible: with 20 rows and row 19
         * the last one visible, 19 + 1 == 20 triggers downloadMoreData. With an empty list the
         * layout manager returns -1, so -1 + 1 == 0 triggers a load as well.
         */
        private inner class RvAdapterNewsScrollListener: RecyclerView.OnScrollListener() {
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val lastVisibleItemInRvPosition =
                        rvListNewsLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemSizeInRv = listItemNews.size

                    Instance.loge("lastVisibleItemInRvPosition=${lastVisibleItemInRvPosition} itemSizeInRv=${itemSizeInRv}")

                    if (lastVisibleItemInRvPosition+1 == itemSizeInRv) {
                        // end of list in RV
                        downloadMoreData()
                    }
                    checkFirstItemInRv()

                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                checkFirstItemInRv()
            }
        }
        
        /**
         * First fully visible row 4 or more: the highlight section is off screen and auto-slide is
         * marked not ready. Row 0: back at the top, so the countdown restarts, and it does so on
         * every scroll event while row 0 stays fully visible. Rows 1 to 3, and -1 when no row is
         * fully visible, change nothing.
         */
        fun checkFirstItemInRv() {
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
                    
                    countdownToSlideNextHighlightNewsItem("mainNews on firstItemPositionInRv == 0")
                    return
                }
            }
        }
        
        /**
         * Restarts a 3 s timer that advances the highlight section when it finishes. It does
         * nothing when auto swipe is disabled; otherwise a running timer is replaced, so only the
         * latest call counts.
         */
        fun countdownToSlideNextHighlightNewsItem(from: String) {
            var s = "countdownToSlideNextHighlightNewsItem from=$from"

            if(!attrLayoutData.autoSwipeListHighlightNewsEnabled) {
                Instance.loge("$s >> reject")
                return
            }

            s += "\nmCallToSubListView==null?=${mCallToSubListView==null}"
            s += "\nisViewReadyToDisplayOnScreen=${isViewReadyToDisplayOnScreen}"
            Instance.loge(s)
            
            cdtToSlideNextHighlightNewsItem?.cancel()
            cdtToSlideNextHighlightNewsItem = NextItemCountDownTimer(
                3000, // milliseconds
                this
            )
            cdtToSlideNextHighlightNewsItem?.start()
        }
        
        /**
         * A nested class rather than an inner one, so it holds the fragment explicitly. onFinish
         * advances only when a section is bound, the page is resumed and the first fully visible
         * row is below 4; the 100 ms ticks do nothing.
         */
        private class NextItemCountDownTimer(
            millisInFuture: Long,
            val listSubNews: ListNewsFragment
        )
             : CountDownTimer(millisInFuture, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish () {
                if(listSubNews.mCallToSubListView!=null)
                    if(listSubNews.isViewReadyToDisplayOnScreen)
                        // a first visible item of 4 or more means the list is nowhere near the top of the screen
                        if(listSubNews.rvListNewsLayoutManager.findFirstCompletelyVisibleItemPosition() < 4) {
                            listSubNews.mCallToSubListView?.slideToNextNews("mainNews- onFinish countdown")
                        }
            }
        }
        
        /**
         * Downloads one page of news. A blank appName, after trimming, uses the category endpoint
         * with cat; otherwise the app endpoint with app. isReset sets the page back to 0 first,
         * and both replies are parsed as ListAppNewsData with isDownloadAppNews passed to the
         * callback.
         */
        fun downloadListAppNews(isReset: Boolean) {
            Instance.loge("downloadListAppNews isReset=$isReset\ncategoryName=$categoryName\ncategoryNumber=$categoryNumber\nappName=$appName\nnewsPage=$newsPage")

            if (isReset) {
                newsPage = 0
            }

            var isDownloadAppNews = true
            
            val hashMap = hashMapOf<String ,String> (
                "os" to "android"
            )
            
            val pathUrl = if(appName.trim().isEmpty()) {
                isDownloadAppNews = false
                hashMap["cat"] = categoryNumber
                attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            } else {
                isDownloadAppNews = true
                hashMap["app"] = appName
                attrLayoutData.URL_PATH_LIST_APP_NEWS
            }
            hashMap["p"] = "$newsPage"

            DownloadData(
                URL_BASE,
                pathUrl,
                hashMap,
                ListAppNewsData::class.java,
                ListNewsDownloadListAppNewsCallback(isReset, this, isDownloadAppNews)
            )
        }
        
        /**
         * Variant that always uses the category endpoint and parses the reply into
         * ListCategoryNewsData.
         */
        fun downloadListCategoryNews(isReset: Boolean) {
            Instance.loge("downloadListCategoryNews isReset=$isReset\ncategoryName=$categoryName\ncategoryNumber=$categoryNumber\nappName=$appName\nnewsPage=$newsPage")
            
            if (isReset) {
                newsPage = 0
            }
            
            val hashMap = hashMapOf<String, String>(
                "os" to "android",
                "cat" to categoryNumber,
                "p" to "${newsPage}"
            )
            
            val pathUrl = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            
            DownloadData(
                URL_BASE,
                pathUrl,
                hashMap,
                ListCategoryNewsData::class.java,
                ListNewsDownloadListCategoryNewsCallback(isReset, this)
            )
        }

        /**
         * Builds parentFl with the refresh layout, the list and the no-data label, and returns
         * flTemplate. With showBlankTemplateViewEnabled true, the default, flTemplate is returned
         * empty and parentFl is attached on the first onResume, so pages the pager prepares ahead
         * stay blank and do not download until shown.
         */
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
                        
                        // The scroll listener drives load-more and auto-slide readiness;
                        // rvAdapterNews already exists because it is a property initialised with
                        // the fragment.
                        addOnScrollListener(rvAdapterNewsScrollListener)
                        
                        adapter = rvAdapterNews
                        background = attrLayoutData.listNewsBg
                        // 10 dp of padding above and below the list content.
                        with(instance.dpToPx(10, resources)) {
                            setPadding(0, this, 0, this)
                        }
                    }.also {
                        this.addView(it)
                    }
                }.also {
                    this.addView(it)
                }

                // No-data label, centred and hidden until alertNoData(true).
                flAlertNoData = FrameLayout(mContext).apply {
                    layoutParams = instance.getFlLp(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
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
            
            // Blank template disabled: the content is attached now, and onViewCreated then starts
            // the first load.
            if(!attrLayoutData.showBlankTemplateViewEnabled) {
                parentFl.layoutParams = instance.getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
            }

            return flTemplate
        }

        override fun onDestroyView() {
            super.onDestroyView()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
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

            // Every resume restarts the auto-slide countdown.
            countdownToSlideNextHighlightNewsItem("mainNews- onResume")
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            Instance.loge("ListNewsFragment onViewCreated categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")

            // Pull-to-refresh reloads from page 0 without the centre spinner, since the refresh
            // layout shows its own.
            swipeRefreshLayout.setOnRefreshListener {
                refreshData(false)
            }

            if (flTemplate.childCount > 0) {
                this.refreshData(true)
            }
        }
        
        /**
         * Pads the category highlight list for endless scrolling: 10 copies go before and after
         * the real items, wrapping round when there are fewer than 10, and each copy's refPosition
         * is the index of its real twin. Example with A, B, C: the list becomes C A B C A B C A B
         * C, then A B C, then A B C A B C A B C A, 23 rows with the real items at 10 to 12. An
         * empty list is left alone.
         */
        fun setDataForListHighlightCategoryNews(listHighlightNews: ItemListHighlightCategoryNewsData) {
            firstPositionOfListHighlightCategoryNews = 0
            if(attrLayoutData.loopingListHighlightNewsEnabled) {
                
                val listCount = listHighlightNews.listNews.size
                
                if(listCount > 0) {
                    val listItemFromStart = arrayListOf<ItemNewsData>()
                    val listItemFromEnd = arrayListOf<ItemNewsData>()
                    
                    val itemEndStartWith = listCount - 1
                    
                    firstPositionOfListHighlightCategoryNews = 10 //start with normal item ( not from the end )
                    
                    // fill 10 copies on each side, wrapping around the list when it is shorter than that
                    var indexFromStart = 0
                    var indexFromEnd = itemEndStartWith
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

        /**
         * A fresh object, so setting refPosition or isSelected on the copy leaves the real item
         * untouched.
         */
        private fun copyItemNewsData(ref: ItemNewsData): ItemNewsData {
            return ItemNewsData(
                ref.newsImageUrl,
                ref.newsTitle, ref.newsDate, ref.newsTotalView,
                ref.newsUrl, ref.newsSource, ref.newsImagePinVisibility)
        }

        /**
         * Hides the no-data label, optionally adds a centre spinner, and reloads from page 0.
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

        /**
         * Adds a bottom spinner and fetches the next page; hideAllLoadingIndicator later removes
         * it along with any others.
         */
        private fun downloadMoreData() {
            Instance.loge("downloadMoreData")
            progressBarBottom = Instance.createProgressBar(70,
                Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources),
                parentFl, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            parentFl.addView(progressBarBottom)
            downloadListAppNews(false)
        }

        /**
         * Stops the pull-to-refresh animation, removes every ProgressBar child of parentFl however
         * many were added, and restores category swiping to the configured value.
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

        /**
         * The same 600 ms safety timer as in HighlightNewsFragment, for touches on the category
         * highlight list.
         */
        fun cdtForResetUserInput() {
            cdtForResetUserInput?.cancel()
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

        /**
         * Adapter for the mixed rows: the row's viewType picks the holder, and the holder class
         * picks the bind path.
         */
        internal val rvAdapterNews = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int {
                return listItemNews.size
            }

            override fun getItemViewType(position: Int): Int {
                return listItemNews[position].viewType
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A VHLayoutItemNews row must hold an ItemNewsData; otherwise this cast throws
                // ClassCastException.
                if (holder as? VHLayoutItemNews != null) {
                    val itemNews = listItemNews[position] as ItemNewsData
                    (holder as VHLayoutItemNews).let { viewHolder ->
                        Glide.with(viewHolder.view.ivNewsImage).load(itemNews.newsImageUrl)
                            .centerCrop().into(viewHolder.view.ivNewsImage)
                        viewHolder.view.tvNewsTitle.text = itemNews.newsTitle
                        viewHolder.view.tvNewsDate.text = itemNews.newsDate
                        viewHolder.view.tvNewsTotalView.text = itemNews.newsTotalView
                        viewHolder.view.ivNewsPin.visibility = itemNews.newsImagePinVisibility

                        // Click order: shared listener, optional local view-count bump, Callback,
                        // and finally the WebView dialog unless Callback returned true.
                        viewHolder.view.setOnClickListener { view ->
                            mCallListenerItemNews?.onClickItemNews(itemNews.newsUrl)
                            Instance.loge("on clicked VHLayoutItemNews position=$position")

                            // A local bump only; nothing is sent. Example: "41" becomes "42",
                            // while text that is not an integer, such as "1.2K", parses as 0 and
                            // becomes "1".
                            if(attrLayoutData.countOnClickItemNewsEnabled) {
                                var newsTotalViewInt = 0
                                try {
                                    newsTotalViewInt = itemNews.newsTotalView.toInt()
                                } catch (ex: Exception) {}
                                itemNews.newsTotalView = "${++newsTotalViewInt}"
                                (holder as VHLayoutItemNews).view.tvNewsTotalView.text = itemNews.newsTotalView
                            }

                            val onClickItemNewsData = OnClickItemNewsData(ViewType.ItemNews, itemNews, (holder as VHLayoutItemNews).view, categoryName, attrLayoutData)
                            if(callback?.onClickItemNews(onClickItemNewsData) == true) {
                                return@setOnClickListener
                            }

                            val callDialog = WebViewOnDialogFragment(itemNews.newsUrl, this@ListNewsFragment.categoryName, attrLayoutData,
                                this@ListNewsFragment.callback?.getWebViewOnDialogCallback()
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
                    // Any holder not matched above, such as a custom one from
                    // onCreateViewHolderForAdapterNews, is bound by the Callback.
                    callback?.onBindOtherViewHolderForAdapterNews(holder, position)
                }
            }

            // Callback gets the first chance for every view type. Without a custom holder, types
            // 1, 3, 5 and 6 get their own layouts and every other type, including ItemNews and the
            // highlight item types, falls back to LayoutItemNews, whose bind path then expects an
            // ItemNewsData.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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

                val layoutView = LayoutItemNews(parent.context, attrLayoutData)
                return VHLayoutItemNews(layoutView)
            }
        }

        //----------------------------------------------------------------------------------------------------
        // setup subList view
        //----------------------------------------------------------------------------------------------------
        fun setListHighlightAppNews(listNewsView:LayoutListHighlightAppNews, position:Int){
            Instance.loge("setListHighlightAppNews")

            val listHighlightNews = listItemNews!![position] as ItemListHighlightAppNewsData

            //--- get list news fragments
            if(listHighlightNews.listNews.isNotEmpty()) {
                // Marks the first news item selected so the first indicator is lit before any page
                // event.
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
                // Loop copies are added only when there is at least one news item; the page
                // callback handles the jump back.
                if(lastPosition!=0){
                    //--- put a copy of the last news at the start and a copy of the first news at the end
                    lastPosition--
                    val lastNews = listHighlightNews.listNews[lastPosition] as ItemNewsData
                    listNewsFragment.add(0,HighlightNewsFragment(lastNews, categoryName, attrLayoutData, callback, listNewsFragment.size))

                    val firstNews = listHighlightNews.listNews[0] as ItemNewsData
                    listNewsFragment.add(HighlightNewsFragment(firstNews, categoryName, attrLayoutData, callback, 1))
                }
            }

            //--- set adapter of news viewPager2
            listNewsView.vpNews.adapter = object : FragmentStateAdapter(requireActivity()) {
                override fun getItemCount(): Int {
                    return listNewsFragment.size
                }

                override fun createFragment(position: Int): Fragment {
                    return listNewsFragment[position]
                }
            }
            isSubListViewReadyToDisplayOnScreen = true
            // From here on the auto-slide timer advances this carousel.
            mCallToSubListView = HighlightAppNewsSubListCallback(listNewsView, listNewsFragment)

            setOnPageChangeCallback(mOnPageChangeCallback, listNewsView, listNewsFragment, listHighlightNews)

            //--- add indicator for main news
            listNewsView.rvNewsIndicator.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)
            // One indicator per real news item; loop copies exist only in the fragment list, so
            // they do not change the count.
            listNewsView.rvNewsIndicator.adapter = object : RecyclerView.Adapter<VHLayoutItemLineIndicator>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHLayoutItemLineIndicator {
                    val layoutItemLineIndicator = LayoutItemLineIndicator(mContext, attrLayoutData)
                    return VHLayoutItemLineIndicator(layoutItemLineIndicator)
                }

                override fun onBindViewHolder(holder: VHLayoutItemLineIndicator, position: Int) {

                    //--- set line color based on selection
                    val lineIndicatorView = holder.view.flLine
                    // The selected bar uses the configured drawable or blue; the others use the
                    // configured drawable or light grey.
                    if(listHighlightNews.listNews[position].isSelected){
                        lineIndicatorView.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColorOnSelected, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.BLUE, resources)

                    }else{
                        lineIndicatorView.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.LTGRAY, resources)
                    }
                }

                override fun getItemCount(): Int {
                    return listHighlightNews.listNews.size
                }
            }

            // Looping: start on page 1, the first real item, without animation, and the page
            // callback then lights indicator 0. Not looping: indicator 0 is lit directly.
            if(attrLayoutData.loopingListHighlightNewsEnabled){
                if(listNewsFragment.size>=2){
                    //--- start on the first real news item
                    listNewsView.vpNews.setCurrentItem(1,false)
                }
            }else{
                if(listNewsFragment.size>=1){
                    //--- mark the first indicator as selected
                    setIndicatorColorOnScrolled(listNewsView, 0, listHighlightNews)
                }
            }
        }

        /**
         * Binds the category highlight row as a horizontal list. When looping it starts at the
         * real items, index 10 once setDataForListHighlightCategoryNews has padded the list;
         * otherwise at 0.
         */
        fun setListHighlightCategoryNews(listNewsView:LayoutListHighlightCategoryNews, position:Int){

            Instance.loge("setListHighlightCategoryNews")

            val listHighlightNews = listItemNews!![position] as ItemListHighlightCategoryNewsData

            var currentItem = 0
            if(attrLayoutData.loopingListHighlightNewsEnabled){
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
                    view.parent.setOnClickListener {

                        mCallListenerItemHighLightTop?.onClickItemHighLightTop(data.newsUrl)

                        //--- redirected to linked site
                        Instance.loge("on clicked VHLayoutItemHighlightNews category position=${sourcePosition}")
                        val onClickItemNewsData = OnClickItemNewsData(ViewType.ItemHighlightCategoryNews,data, view, categoryName, attrLayoutData)
                        if (callback != null) {
                            if (callback!!.onClickItemNews(onClickItemNewsData)) return@setOnClickListener
                        }

                        val dialog = WebViewOnDialogFragment(data.newsUrl, categoryName, attrLayoutData, callback?.getWebViewOnDialogCallback())
                        dialog.setNewsDetail(data.newsTitle)
                        dialog.setTitleOnShareNews("ข่าว${categoryName}")
                        dialog.show(parentFragmentManager, "VHLayoutItemHighlightNews category")

                    }

                    // Installs a TouchEventListener with the position and this fragment on every
                    // bind, replacing the one a reused view had.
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

            // Clearing first keeps a single scroll listener on the list across rebinds.
            listNewsView.rvNews.clearOnScrollListeners()
            listNewsView.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // A user drag cancels the pending auto-slide and skips the jump check
                        // below.
                        RecyclerView.SCROLL_STATE_DRAGGING -> { //item currently being dragged by the user
                            //-- when scroll dragging sub list news will >> cancel countdown for auto reslide to main list news
                            Instance.loge("on dragging sub list news >> cancel countdown for auto slide")
                            cdtToSlideNextHighlightNewsItem?.cancel()
                            cdtToSlideNextHighlightNewsItem = null
                            return
                        }
                        // Settled: category swiping is restored, then the loop-copy check runs;
                        // every other state returns early.
                        RecyclerView.SCROLL_STATE_IDLE -> //item is in static
                            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightCategoryNews")
                        else -> return
                    }

                    val lastItemViewPosition = rvNewsLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // -1 when no item is fully visible; the method then returns before restarting
                    // the countdown.
                    if (lastItemViewPosition < 0) {
                        Instance.loge("onScrollStateChanged fail for lastItemViewPosition=$lastItemViewPosition")
                        return
                    }

                    // Landing on a copy jumps back to its real twin. Example with A, B, C padded
                    // to 23 rows: stopping with row 14, a copy of B, as the last fully visible row
                    // moves the list to row 11, the real B.
                    val refPosition = listHighlightNews.listNews[lastItemViewPosition].refPosition
                    if (refPosition >= 0) {
                        Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition >> scroll to refPosition=$refPosition")
                        listNewsView.rvNews.scrollToPosition(refPosition)
                    } else {
                        Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition refPosition=$refPosition")
                    }

                    countdownToSlideNextHighlightNewsItem("subNews- SCROLL_STATE_IDLE")
                }
            })
        }

        /**
         * Lights exactly one indicator: every item is unselected, the one at position is selected,
         * and the whole strip is redrawn. position must be a real index; when looping, the page
         * callback subtracts 1 and never calls this for copy pages.
         */
        fun setIndicatorColorOnScrolled(
            listNewsView: LayoutListHighlightAppNews,
            position: Int,
            listHighlightNews: ItemListHighlightAppNewsData
        ) {
            Instance.loge("setIndicatorColorOnScrolled position=$position")
            val paramAdapter = listNewsView.rvNewsIndicator.adapter
            if (paramAdapter != null) {

                for (data in listHighlightNews!!.listNews) {
                    data.isSelected = false
                }
                listHighlightNews.listNews[position].isSelected = true

                paramAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Raw news record; the field names must equal the JSON keys because Gson maps by field name.
     */
    data class NewsData(
        val article_date: String?,
        var artide_date: String?,
        val webview: String,
        val title: String,
        val article_order: Int,
        val image: String,
        val total_view: Int,
        val is_pin_news: Boolean)

    /**
     * Enum constants are single shared instances, so url, title and detail set on one constant are
     * seen by every later reader in the process.
     */
    enum class OnClickBtnInWebViewOnDialog(val valueBtn: Int, var url: String= "", var title: String= "", var detail: String =""){
        BtnBack (0),
        BtnShare (1),
        BtnClose (2),
        BtnHome (3),
    }

    /**
     * Handed to Callback.onClickItemNews so the host knows which row type, item, view and category
     * were tapped.
     */
    data class OnClickItemNewsData(
        val viewType: ViewType,
        val itemNewsData : ItemNewsData,
        val view : View,
        val categoryName : String,
        val attrLayoutData: AttrLayoutData
    )

    /**
     * Each holder exposes its typed layout, so binding code reaches the child views without
     * lookups.
     */
    class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemHighlightCategoryNews(val view: LayoutItemHighlightCategoryNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemCategory(val view: LayoutItemCategory) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemLineIndicator(val view: LayoutItemLineIndicator) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemHighlightAppNews(val view: LayoutItemHighlightAppNews) : RecyclerView.ViewHolder(view)

    /**
     * Host hooks for the WebView dialog. onCreatedWebView runs at the end of onViewCreated, after
     * the URL load has started. onClickBtn is asked for back, close and home, and returning true
     * keeps the dialog open; share is handled directly and never routed here. onClickReadMore
     * receives true when a JavaScript alert contains readmore.
     */
    abstract class WebViewOnDialogCallback {

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)

        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }

        open fun onClickReadMore(boo: Boolean) {

        }

    }

    open class WebViewFragmentStatus {

        open fun showAdsBanner() {

        }

    }

    /**
     * Full-screen dialog that loads one URL in LayoutWebView. viewMode 1 hides the divider after
     * the back button and shows the home button while scrolling up or at the bottom; any other
     * value keeps the divider and leaves the home button hidden. tagOnShareNews defaults to the
     * attributes' share tag, read when the dialog is constructed.
     */
    class WebViewOnDialogFragment(

        private val url: String,
        private val title: String,
        private val attrLayoutData: AttrLayoutData,
        private var callback: WebViewOnDialogCallback?,

        private val viewMode: Int = 0,

        private val tagOnShareNews: String = attrLayoutData.itemNewsTagTextOnShare

    ) : DialogFragment() {
        /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
        constructor() : this("", "", AttrLayoutData(), null)

        /**
         * Share title; when left empty, the dialog title is used instead.
         */
        private var titleOnShareNews: String = ""
        private var newsDetail: String = ""

        /**
         * Read once by setupWebView in onViewCreated, so it has to be set before the dialog is
         * shown.
         */
        var isDesktopMode: Boolean = false
            private set

        fun setDesktopMode(isDesktopMode: Boolean) {
            this.isDesktopMode = isDesktopMode
        }

        fun setNewsDetail(detail: String) {
            newsDetail = detail
        }

        fun setTitleOnShareNews(text: String) {
            titleOnShareNews = text
        }

        private lateinit var layoutWebView: LayoutWebView
        private lateinit var mContext: Context

        /**
         * True only between onResume and onPause, and cleared again when the view is destroyed.
         */
        private var isDialogOnScreen: Boolean = false
        /**
         * Set when the hide timer finishes or stops while the dialog is not resumed; onResume then
         * hides the home button.
         */
        private var isRequestHideBtnHome: Boolean = false

        private var cdtToHideHomeBtn: CountDownTimer? = null

        /**
         * Kept as a field and installed by setupWebView; errors go to handleOnReceivedError after
         * the default handling.
         */
        private val webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleOnReceivedError(view, request, error)
            }
        }

        /**
         * Shows the home button and hides it about 2 s later. If the dialog is paused before then,
         * the hide is recorded in isRequestHideBtnHome and carried out on the next onResume.
         */
        private fun cdtToHideHomeBtn() {
            layoutWebView.flBtnHome.visibility = View.VISIBLE
            cdtToHideHomeBtn?.cancel()
            cdtToHideHomeBtn = object : CountDownTimer(2_000L, 500L) {
                override fun onFinish() {
                    cdtToHideHomeBtn = null
                    if (isDialogOnScreen) {
                        layoutWebView.flBtnHome.visibility = View.GONE
                    } else {
                        isRequestHideBtnHome = true
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!isDialogOnScreen) {
                        isRequestHideBtnHome = true
                        cancel()
                        cdtToHideHomeBtn = null
                    }
                }
            }
            cdtToHideHomeBtn!!.start()
        }

        /**
         * Removes every occurrence of &tag_open=push&app= followed by AppPrefs.appId, so shared
         * links lose that suffix; text without it is returned unchanged.
         */
        private fun checkContain(shareText: String): String {

            if (shareText.contains("&tag_open=push&app=${AppPrefs.appId}")){
                return shareText.replace("&tag_open=push&app=${AppPrefs.appId}","")
            }else{
                return shareText
            }

        }

        /**
         * Called for each failed resource load, not only the main page. The message is picked from
         * the error code, with 0 to 3 having their own texts and any other code getting the code
         * and description, and both buttons only close the alert. The alert shows only for codes
         * of zero or above; the WebViewClient ERROR_ constants are negative, so those errors do
         * not show it.
         */
        private fun handleOnReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

            // For SSL Certificate
            if (error != null) {

                val dialog =
                    AlertDialog.Builder(this.mContext)
                        .create()

                var message = "Certificate error. ErrorCode is ${error.errorCode} ${error.description}"

                when (error.errorCode) {
                    0 -> {
                        message = "The certificate is not yet valid."
                    }

                    3 -> {
                        message = "The certificate authority is not trusted."
                    }

                    1 -> {
                        message = "The certificate has expired."
                    }

                    2 -> {
                        message = "The certificate Hostname mismatch."
                    }
                }

                message += " Do you want to continue anyway?"

                dialog.setTitle("SSL Certificate Error")
                dialog.setMessage(message)

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> }
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ -> }

                if (error.errorCode>=0) {
                    dialog.show()
                }

            }

        }

        /**
         * JavaScript and DOM storage on, cache off so every load goes to the network, a wide
         * viewport only in desktop mode, and pinch zoom without on-screen controls. It must run
         * before loadUrl.
         */
        private fun setupWebView() {

            this.layoutWebView.webView.webViewClient = this.webViewClient


            val settings = layoutWebView.webView.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            if (this.isDesktopMode) {
                settings.useWideViewPort = true
            }

            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setSupportZoom(true)
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
        }

        /**
         * STYLE_NO_FRAME has to be set here, before the dialog window is created.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_FRAME, 0)
            if (savedInstanceState != null) dismiss()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {

            mContext = inflater.context
            layoutWebView = LayoutWebView(mContext, attrLayoutData)
            return layoutWebView
        }

        override fun onDestroyView() {
            super.onDestroyView()

            isDialogOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isDialogOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isDialogOnScreen = true
            if (isRequestHideBtnHome) {
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        /**
         * Full-screen window with a square white background: radius 0, and -1 as an ARGB int has
         * every bit set, which is opaque white.
         */
        override fun onStart() {
            super.onStart()
            dialog?.window?.let { window ->

                window.setLayout(MATCH_PARENT, MATCH_PARENT)

                window.setBackgroundDrawable(
                    Instance.createRoundedRectDrawable(
                        0,
                        -1,
                        resources
                    )
                )
            }
        }

        /**
         * Settings and handlers are installed before loadUrl so the first page already uses them.
         * isCancelable false stops back and outside taps from closing the dialog by themselves;
         * back is handled by the key listener below.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            setupWebView()
            isCancelable = false

            layoutWebView.tvWebTitle.text = title

            setViewMode()

            layoutWebView.ivBtnBack.setOnClickListener {
                Instance.loge("dismiss from ivBtnBack")

                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnBack) != true) {
                    dismiss()
                }
            }

            // Acts on ACTION_UP only, so one press closes the dialog once; returning false leaves
            // the event to the default handling, which cannot cancel a non-cancelable dialog.
            dialog?.apply {
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        Instance.loge("dismiss from KEYCODE_BACK")

                        if (callback?.onClickBtn(this@WebViewOnDialogFragment, OnClickBtnInWebViewOnDialog.BtnBack) != true) {
                            this@WebViewOnDialogFragment.dismiss()
                        }
                    }
                    false
                }
            }

            layoutWebView.ivBtnShare.setOnClickListener {
                Instance.loge("click ivBtnShare")

                // The share text is title, colon, detail, a newline and the URL, plus the share
                // tag when it is non-empty; checkContain then strips the push suffix. Example:
                // title T, detail D and an empty tag give T:D followed by a newline and the URL.
                val webTitle = if (this.titleOnShareNews == "") this.title else this.titleOnShareNews
                var shareText = webTitle + ":" + this.newsDetail + "\n" + url

                if (tagOnShareNews.isNotEmpty()) {
                    shareText += tagOnShareNews
                }
                SvConst.loge("SvListAppNewsLayout", "shareText : $shareText")
                SvConst.loge("SvListAppNewsLayout", "checkContain(shareText) : ${checkContain(shareText)}")
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, checkContain(shareText))
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(intent, "แชร์ข่าวจากแอพ"))

            }

            layoutWebView.ivBtnClose.setOnClickListener {
                Instance.loge("dismiss from ivBtnClose")

                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnClose) != true) {
                    dismiss()
                }
            }

            layoutWebView.tvBtnHome.setOnClickListener {
                Instance.loge("dismiss from tvBtnHome")

                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnHome) != true) {
                    dismiss()
                }
            }


            // Only in view mode 1: scrolling up or reaching the bottom shows the home button, and
            // scrolling down by more than 60 px in one event hides it. Example: 430 to 500 hides
            // it, while 430 to 480 leaves it as it is.
            layoutWebView.webView.setOnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

                if (viewMode == 1) {

                    if (scrollY < oldScrollY) { //check direction of scroll

                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    } else if (!v.canScrollVertically(1)) { // reached the bottom

                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    } else if (scrollY - 60 > oldScrollY) { // scroll down for hide btnHome

                        layoutWebView.flBtnHome.visibility = View.GONE
                    }
                }

            }

            // This client is set here, after setupWebView. onJsAlert confirms every alert at once
            // and returns true, so pages never see a native alert box; an alert message containing
            // readmore is also reported to onClickReadMore.
            layoutWebView.webView.webChromeClient = object : WebChromeClient() {

                override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {

                    Log.e("onJsAlert", " url : $url")
                    Log.e("onJsAlert", " message : $message")

                    val reResult = result.confirm()

                    SvConst.loge("onJsAlert result : $reResult")

                    if (message.contains("readmore")) {
                        SvConst.loge("SvListAppNewsLayout", "onClickReadMore : is click")
                        callback?.onClickReadMore(true)
                    }
                    return true
                }

            }

            // The page is loaded, then the WebView is registered with the Mobile Ads SDK, and the
            // host callback runs last, so it can adjust the WebView after loading has started.
            layoutWebView.webView.loadUrl(url)
            MobileAds.registerWebView(layoutWebView.webView)

            Instance.loge("webview load url : ${layoutWebView.webView.url}")
            callback?.onCreatedWebView(layoutWebView)
        }

        /**
         * Both modes show the image and the share button, hide the close button and start with the
         * home button hidden; they differ only in the divider after the back button, which mode 1
         * hides.
         */
        fun setViewMode() {
            if (viewMode == 1) {
                //is Title

                layoutWebView.flLineVerticalAfterBtnBack.visibility = View.GONE
                layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivBtnShare.visibility = View.VISIBLE
                layoutWebView.ivBtnClose.visibility = View.GONE


                //tvBtnHome
                layoutWebView.flBtnHome.visibility = View.GONE
            } else {
                //is Menu Button
                layoutWebView.flLineVerticalAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivBtnShare.visibility = View.VISIBLE
                layoutWebView.ivBtnClose.visibility = View.GONE

                //tvBtnHome
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }
    }
}
