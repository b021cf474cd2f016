package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

// Nested item layouts for the highlight app news, highlight category news and line indicator views.
// Each item is built from the attribute values in AttrLayoutData and the Instance helpers.
class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attrLayoutData: AttrLayoutData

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

            layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val cardView = CardView(context).apply {
                layoutParams = getVgLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                radius = dpToPx(20f, resources)
                if (attrLayoutData.itemHighlightAppNewsShadowOfCardElevatedEnabled) {
                    elevation = dpToPx(2f, resources)
                    // Replaces the params set above whenever elevation is on. The 4dp right and
                    // bottom margins leave room inside this item for the 2dp shadow.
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
                // -0x56000000 is 0xAA000000 in ARGB: black at alpha 170 of 255.
                background = createRoundedRectDrawable(0, 0, -0x56000000, resources)
            })
            flBgOnClick = FrameLayout(context).apply {
                // If this returns null, the fallback is white at alpha 0x55 (85 of 255) in the
                // same rounded shape.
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
                // Titles longer than two lines are cut with an ellipsis at the end.
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                // A 3px black shadow offset by 2px keeps the default white text apart from the
                // image behind it.
                setShadowLayer(3f, 2f, 2f, Color.BLACK)
            }
            textLayout.addView(tvNewsTitle)
            tvNewsSource = TextView(context).apply {
                layoutParams = getLlLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = attrLayoutData.itemHighlightAppNewsTextSourceSize
                setTextColor(getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextSourceColor, resources, Color.WHITE))
                // No bold flag is passed here, unlike the title, which takes its bold setting from
                // attrLayoutData.
                typeface = getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setShadowLayer(3f, 2f, 2f, Color.BLACK)
            }
            textLayout.addView(tvNewsSource)
            cardView.addView(textLayout)
            // Children are drawn in the order they were added: image, dark overlay, click layer,
            // then text on top. The click highlight therefore tints the image but never covers the
            // text.
            addView(cardView)
        }
    }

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

            // A fixed 220dp square. With 6dp on each side, two neighbouring items sit 12dp apart.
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
                // There is no bottom padding here, unlike the app news item. The title's 6dp
                // bottom margin provides the gap instead.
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
                // Hidden by default, so it takes no space until shown. The title's 6dp bottom
                // margin still applies while it is hidden.
                visibility = View.GONE
                textSize = attrLayoutData.itemHighlightCategoryNewsTextBtnReadMoreSize
                setTextColor(Color.BLACK)
                typeface = getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                text = "อ่านต่อ"
                setPadding(dp20, dp2, dp20, dp2)
                background = createBtnRoundedRect(14, Color.WHITE, Color.GRAY, resources)
            }
            textLayout.addView(tvBtnReadMore)
            cardView.addView(textLayout)
            addView(cardView)
        }
    }

    class LayoutItemLineIndicator(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {
        val parent: FrameLayout = this

        val flLine: FrameLayout

        init {
            val dp2 = dpToPx(2, resources)
            val dp6 = dpToPx(6, resources)
            val dp40 = dpToPx(40, resources)

            // Wraps its content. A 40dp × 2dp line plus 6dp side and 2dp vertical padding gives
            // 52dp × 6dp in total.
            layoutParams = getFlLp(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp6, dp2, dp6, dp2)
            flLine = FrameLayout(context).apply {
                layoutParams = getFlLp(dp40, dp2)
                // Falls back to a light gray rectangle when the attribute yields no drawable.
                background = getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                    ?: createRoundedRectDrawable(0, Color.LTGRAY, resources)
            }
            addView(flLine)
        }
    }
}
