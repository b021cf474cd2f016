package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// This part holds the nested view classes that build the news list items, highlight lists,
// highlight category lists and list titles, each laid out from the attribute data.
// Members used here and declared in other parts:
//   class AttrLayoutData
//   val allTextViewFontFamily: Int
//   val itemNewsBg: Int
//   val itemNewsIconTotalView: Int
//   val itemNewsImageBg: Int
//   val itemNewsImageShadowOfCardElevatedEnabled: Boolean
//   val itemNewsPinImageResId: Int
//   val itemNewsTextDateColor: Int
//   val itemNewsTextDateSize: Float
//   val itemNewsTextTitleColor: Int
//   val itemNewsTextTitleSize: Float
//   val itemNewsTextTotalViewColor: Int
//   val itemNewsTextTotalViewSize: Float
//   val listHighlightNewsTextTitleColor: Int
//   val listHighlightNewsTextTitleSize: Float
//   val listNewsTextTitleColor: Int
//   val listNewsTextTitleSize: Float
//   companion object Instance
@SuppressLint("ViewConstructor")
class SvListAppNewsLayout(context: Context): FrameLayout(context) {

    //<=================>//
    //  values variable  //
    //<=================>//

    lateinit var attrLayoutData: AttrLayoutData



    //Layout New Item//

    class LayoutItemNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {

        //<==================================================>//
        //  values variable created inside init constructor  //
        //<==================================================>//

        val selfFrame: FrameLayout = this

        /**
         * These six vals are assigned once inside nested apply blocks. That compiles only because
         * apply is inline and runs its lambda exactly once. Moving an assignment into a lambda
         * without that guarantee would break definite assignment.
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
            // The float overload is used because CardView.radius takes a Float. The same 20dp
            // radius rounds both the outer card and the 80dp image card.
            val dimenItemNewsImageCornerRadius = instance.dpToPx(20f, context.resources)
            val dimenItemNewsImageViewItemSize = instance.dpToPx(80, context.resources)
            //sets margin bottom for this item
            layoutParams =
                instance.getRvLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    // The item sits in a RecyclerView, so it gets RecyclerView layout params.
                    // Items are spaced only by the 6dp bottom margin; there is no top margin. The
                    // 10dp side margins keep it off the list edges.
                    it.setMargins(xs, 0, xs, xxs)
                }

            //add img, title, total view, date and top 2 child layout(horizontal and vertical)
            addView(
                CardView(context).apply {
                  // This is the card's layout when elevation is disabled: full width, with height
                  // following its content.
                  layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                  radius = dimenItemNewsImageCornerRadius
                  if (attrLayoutData.itemNewsImageShadowOfCardElevatedEnabled) {
                      val elevationPx = instance.dpToPx(4f, resources).toFloat()
                      elevation = elevationPx
                      // With elevation on, these params replace the ones set above. Height becomes
                      // MATCH_PARENT, and a 4dp margin on every side matches the 4dp elevation,
                      // leaving room around the card for its shadow.
                      layoutParams = instance.getFlLp(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
                          it.setMargins(xxxs, xxxs, xxxs, xxxs)
                      }
                  } else {
                      // Elevation is cleared explicitly so the card shows no shadow when the
                      // option is off.
                      elevation = 0f
                  }
                    addView(
                        LinearLayout(context).apply {
                            layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            orientation = LinearLayout.HORIZONTAL
                            // This 4dp inner padding keeps the 80dp image and the text away from
                            // the card's rounded edge.
                            setPadding(xxxs, xxxs, xxxs, xxxs)
                            background = instance.getDrawableWithCheckResId(
                                attrLayoutData.itemNewsBg,
                                resources
                            )
                            //add news img
                            addView(
                                CardView(context).apply{
                                    layoutParams = instance.getVgLp(dimenItemNewsImageViewItemSize, dimenItemNewsImageViewItemSize)
                                    radius = dimenItemNewsImageCornerRadius
                                    // The image card has no elevation, so only the outer card
                                    // casts a shadow.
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
                                    // A width of 0 with weight 1 makes the text column take
                                    // whatever width is left after the fixed 80dp image. The 10dp
                                    // start margin separates it from the image.
                                    layoutParams = instance.getLlLp(0, LayoutParams.MATCH_PARENT, 1).also {
                                        it.setMarginStart(xs)
                                        it.setMarginEnd(xxxs)
                                    }
                                    orientation = LinearLayout.VERTICAL
                                    //add top part linear layout for title
                                    addView(
                                        LinearLayout(context).apply {
                                            // A height of 0 with weight 1 gives the title the
                                            // vertical space left over after the wrap-content
                                            // bottom row. The column's MATCH_PARENT height comes
                                            // from the row, whose height is set by the 80dp image
                                            // plus padding.
                                            layoutParams = instance.getLlLp(LayoutParams.MATCH_PARENT, 0, 1)
                                            orientation = LinearLayout.HORIZONTAL
                                            //add news title
                                            tvNewsTitle = TextView(context).apply {
                                                layoutParams = instance.getLlLp(0, LayoutParams.MATCH_PARENT, 1)
                                                // The title is capped at two lines and ends with an
                                                // ellipsis, so long titles cannot push the date row
                                                // out of the fixed-height area.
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
                                                // The date takes all free width in the bottom row,
                                                // which pushes the view icon and count to the end.
                                                layoutParams = instance.getLlLp(0, LayoutParams.WRAP_CONTENT, 1)
                                                //text color
                                                instance.getColorWithCheckResId(
                                                    attrLayoutData.itemNewsTextDateColor,
                                                    resources,
                                                )?.let{
                                                    // This lookup has no fallback, so the color is
                                                    // applied only when it yields a value. Otherwise the
                                                    // TextView keeps its default text color.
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
                                                // The icon is a 16dp square, vertically centered
                                                // against the date and count text, with a 4dp gap
                                                // before the count.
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
                                                    // As with the date, the count's color is set only
                                                    // when the lookup yields a value.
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
                // The pin is 24dp and anchored to the item frame's top-start corner, above the
                // card rather than inside it.
                layoutParams = instance.getFlLp(xxl, xxl).also { it.gravity = Gravity.START or Gravity.TOP }
                // The pin's elevation is 4dp, the same as the elevated card. At equal Z, drawing
                // order decides which view is on top. The pin is added after the card, so it draws
                // above it.
                elevation = xxxs.toFloat()
                setImageDrawable(
                    instance.getDrawableWithCheckResId(
                        attrLayoutData.itemNewsPinImageResId,
                        resources,
                    )
                )
                // The pin starts hidden. GONE keeps it out of both layout and drawing until it is
                // made visible.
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

        val vpNews: ViewPager2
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
            // Horizontal padding is 10dp and bottom padding is 6dp. There is no top padding, so
            // the block sits directly under whatever precedes it.
            setPadding(xs, 0, xs, xxs)
            //news view pager linear layout
            addView(
                LinearLayout(context).apply {
                    layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    orientation = LinearLayout.VERTICAL
                    //pager
                    vpNews = ViewPager2(context).apply {
                        // The pager gets a fixed 220dp height, which gives it a definite size
                        // whatever its pages contain.
                        layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, newsHeight)
                    }
                    addView(vpNews)
                    //news indicator
                    rvNewsIndicator = RecyclerView(context).apply {
                        // The indicator wraps its own content, is centered horizontally under the
                        // pager, and sits 6dp below it.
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
                        // Unlike the pager variant, this list has no fixed height; it grows to fit
                        // its items.
                        layoutParams = instance.getVgLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    }
                    addView(rvNews)
                }
            )
        }

    }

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
            tvTitle = TextView(context).apply {
                layoutParams = instance.getLlLp(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    // The 10dp side margins line the title up with the 10dp side insets used by
                    // the items and the highlight blocks.
                    it.setMargins(xs, xxs, xs, xxs)
                }
                // The title is limited to a single line and ends with an ellipsis when it is too
                // long.
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // This placeholder text shows until a real title is set.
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
                    // This uses the same 10dp side and 6dp vertical margins as the highlight
                    // title, so both title kinds line up.
                    it.setMargins(xs, xxs, xs, xxs)
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // This placeholder text shows until a real title is set.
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

}
