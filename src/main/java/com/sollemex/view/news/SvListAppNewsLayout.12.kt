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
    // value is the int item view type. ItemNews through ItemHighlightCategoryNews each have their
    // own number.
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


    // Because the companion is named Instance, Java callers reach these members through
    // SvListAppNewsLayout.Instance.
    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_PING"
        private var mToast: Toast? = null
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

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
            // The fragment tag is the same for every call, so a lookup by tag finds only one of
            // several open dialogs.
            dl.show(fragmentManager, "static.showDialogAskBeforeOpenNewsOnWebView")
        }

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

        internal fun toast(msg: String, context: Context) {
            // Cancels the previous toast so quick repeated calls replace the message instead of
            // queueing one after another.
            mToast?.cancel()
            mToast = Toast.makeText(
                context,
                msg,
                Toast.LENGTH_SHORT
            )

            // The non-null assertion holds because mToast was assigned just above.
            mToast!!.show()
        }

        // No-op: logging is switched off.
        internal fun loge(msg: String) {}


        fun getDrawableWithCheckResId(
            resId: Int,
            resources: Resources
        ): Drawable? {
            // Ids of zero or below give null without asking Resources.
            return if (resId <= 0) null
            else getDrawable(
                resId,
                resources
            )
        }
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
         * Converts to pixels using the display density and rounds to the nearest pixel; at density
         * 1.5, 3 dp gives 4.5 and rounds up to 5.
         */
        fun dpToPx(value: Int, resources: Resources): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                resources.displayMetrics
            ).roundToInt()
        }

        fun dpToPx(value: Float, resources: Resources): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                resources.displayMetrics
            )
        }

        /**
         * Returns false and changes nothing when no CallToViewPagerCategory is set. The from text
         * is only used in the log message, which does nothing here.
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

            loge("setUserInputEnabledForMainViewPager isSuccess=$isSuccess isEnabled=$isEnabled from=$from")

            return isSuccess
        }

        fun getColorWithCheckResId(
            resId: Int,
            resources: Resources,
            defaultIntColor: Int,
        ): Int {

            val colorOnSuccessLoadIntColor: Int? = getColorWithCheckResId(
                resId,
                resources
            )
            // Falls back to defaultIntColor when the id is unset or the color cannot be loaded.
            val intColor: Int = colorOnSuccessLoadIntColor ?: defaultIntColor

            return intColor
        }

        fun getColorWithCheckResId(
            resId: Int,
            resources: Resources
        ): Int? {
            var result: Int? = null

            // Ids of zero or below count as unset and give null. A failed lookup also gives null
            // instead of throwing.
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
            // The stroke width is 2 raw pixels, not converted from dp, so it looks thinner on
            // denser screens.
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
            // Pressed must be added before the empty state set: a StateListDrawable uses the first
            // entry that matches, and an empty set matches every state, so adding it first would
            // hide the pressed look.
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
            // Same order rule as createBtnRoundedRect: the pressed entry first, the catch-all
            // empty state set last.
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
            // The two arrays pair up by index: the pressed state takes intColorOnPress and every
            // other state takes intColor.
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ) //  * 2 สี

            return ColorStateList(colorStates, intArrayOf(intColorOnPress, intColor))
        }

        fun createColorStateListByResId(
            colorResId: Int,
            colorOnPressResId: Int,
            res: Resources
        ): ColorStateList? {
            // Returns null if either color cannot be loaded, so callers never get a list where
            // only one state has a color.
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

        fun createProgressBar(
            sizeDp: Int,
            intColor: Int?,
            parentView: ViewGroup,
            intGravity: Int = Gravity.CENTER
        ): ProgressBar {
            val pb = ProgressBar(parentView.context)
            // Picks the LayoutParams type of the parent so gravity can apply. Any other parent
            // gets plain ViewGroup params with no gravity.
            if (parentView is FrameLayout) {
                pb.layoutParams = getFlLp(
                    sizeDp,
                    sizeDp
                ).apply {
                    gravity = intGravity
                }
            } else if (parentView is LinearLayout) {
                pb.layoutParams = getLlLp(
                    sizeDp,
                    sizeDp
                ).apply {
                    gravity = intGravity
                }
            } else {
                pb.layoutParams = getVgLp(
                    sizeDp,
                    sizeDp
                )
            }

            // max and progress only affect determinate mode. The tint below is set on the
            // indeterminate drawable only.
            pb.max = 100
            pb.progress = 50
            if (intColor != null) {
                pb.indeterminateTintList = ColorStateList.valueOf(intColor)
            }

            return pb
        }

        fun getFlLp(width: Int, height: Int): FrameLayout.LayoutParams {
            // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams.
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

        fun getFontWithCheckResId(
            resId: Int,
            context: Context,
            isBold: Boolean = false,
            isItalic: Boolean = false
        ): Typeface? {
            // Null when the id is unset or the font fails to load. If styling throws, the unstyled
            // typeface is returned.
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


        fun getCurrentDateEn(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            val sepa = separateWith ?: "/"

            // The separator is put into the pattern without quoting, so a separator holding
            // letters would be read as more date fields.
            val txtFormat = if (isYyyyMmDdFormat) "yyyy${sepa}MM${sepa}dd" else "dd${sepa}MM${sepa}yyyy"

            // Both branches format today's date with the same pattern. Below API 26, java.time may
            // not be there, so Calendar and SimpleDateFormat are used.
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

        fun getCurrentDateTh(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            val sepa = separateWith ?: "/"

            val cdEn = getCurrentDateEn(
                separateWith,
                isYyyyMmDdFormat
            ) ?: return null

            // Any split or number parse failure, such as too few parts, returns null instead of
            // throwing.
            try {
                // String.split takes the separator literally, not as a regex, so it must match the
                // separator getCurrentDateEn put into the date.
                val split = cdEn.split(sepa)
                val d            = if (isYyyyMmDdFormat) split[2] else split[0]
                val m            = split[1]
                val y            = if (isYyyyMmDdFormat) split[0] else split[2]

                // Adds 543 to turn the year into a Buddhist Era year; a year of 2000 becomes 2543.
                // Day and month stay as text, so leading zeros are kept.
                val newY: Int = y.toInt() + 543 // เปลี่ยนเป็น พ.ศ. เลย


                return "$d$sepa$m$sepa$newY"
            } catch (_: Exception) {
                return null
            }
        }
    }

    private var callback: Callback? = null

    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        open fun onClickReadMore(boo: Boolean) {}


        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }
    }

    class ItemCategoryData(
        var name: String
    ) : BaseItemData(0)

    class ItemListHighlightAppNewsData(
        var listNews: List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightAppNews.value)

    class ItemListHighlightCategoryNewsData(
        var listNews: List<ItemNewsData>
    ) : BaseItemData(ViewType.ListHighlightCategoryNews.value)
}
