package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * Each entry carries an explicit code, so reordering entries leaves the codes unchanged.
     * ItemNewsData hands ItemNews.value to BaseItemData.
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

    /**
     * Without a source the field is empty, and the pin stays GONE unless the caller passes another
     * visibility.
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
        /**
         * An alias for this, so the setup reads as work on a named root frame.
         */
        val parentFl: FrameLayout = this
        val imageView: ImageView
        val tvTitle: TextView
        val tvDetail: TextView
        val llBtnContainer: LinearLayout
        val tvBtnCancel: TextView
        val spaceBetweenCancelSubmitBtn: FrameLayout
        val tvBtnSubmit: TextView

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
            // The card fills the width left by the frame's 40 dp padding and is centred vertically
            // in the full-screen frame.
            container.layoutParams = Instance.getFlLp(
                MATCH_PARENT, WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            container.radius = cardCornerRadius   // SET CORNER RADIUS
            container.elevation = 0f   // REMOVE SHADOW FLOOR

            //endregion


            //region PARENT LAYOUT in CardView
            val parentLayoutDetailBoxOnly =
                LinearLayout(context)
            parentLayoutDetailBoxOnly.layoutParams = Instance.getFlLp(
                MATCH_PARENT, WRAP_CONTENT
            )
            parentLayoutDetailBoxOnly.orientation = LinearLayout.VERTICAL

            parentLayoutDetailBoxOnly.background = Instance.createRoundedRectDrawable(Color.TRANSPARENT, Color.WHITE, parentLayoutDetailBoxOnly.resources)

            parentLayoutDetailBoxOnly.setPadding(padding20, margin10, padding20, margin10)

            //endregion


            //region Image Icon & Title
            val iconAndTitleLayout = LinearLayout(context)
            val iconAndTitleLayoutLp = Instance.getLlLp(
                WRAP_CONTENT, WRAP_CONTENT
            )
            // Inside the vertical parent, this centres the wrap-content icon and title row
            // horizontally.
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
            // Default text until a caller replaces it through the public tvTitle property.
            tvTitle.text = "Title"
            tvTitle.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleSize)
            tvTitle.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleColor, tvTitle.resources, Color.BLACK))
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
            // 8 dp between the title row and the detail.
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
            // Caps the detail at three lines ending in an ellipsis, so long text cannot push the
            // buttons down without limit.
            tvDetail.maxLines = 3
            tvDetail.ellipsize = TextUtils.TruncateAt.END


            // region Button container at bottom
            llBtnContainer = LinearLayout(context)
            val llBtnContainerLp = Instance.getLlLp(
                MATCH_PARENT, WRAP_CONTENT
            )
            llBtnContainerLp.gravity = Gravity.CENTER
            // 10 dp between the detail and the button row.
            llBtnContainerLp.setMargins(
                0, margin10, 0,
                0
            )
            llBtnContainer.layoutParams = llBtnContainerLp
            llBtnContainer.orientation =
                LinearLayout.HORIZONTAL


            // Button Cancel Button.NO
            tvBtnCancel = TextView(context)
            // Runtime-unique ids, so cancel and submit never share an id, even across several
            // dialogs.
            tvBtnCancel.id = generateViewId()
            // Both buttons use MATCH_PARENT with weight 1, so they split what is left after the
            // gap equally. For a 300 px row and a 30 px gap, each gets (300 - 30) / 2 = 135 px.
            val btnLp = Instance.getLlLp(MATCH_PARENT, WRAP_CONTENT, 1)
            btnLp.gravity =
                Gravity.CENTER
            tvBtnCancel.layoutParams = btnLp
            tvBtnCancel.setPadding(margin8, margin6, margin8, margin6)
            tvBtnCancel.text = "Cancel"
            tvBtnCancel.setTextSize(attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize)
            tvBtnCancel.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelTextColor, tvBtnCancel.resources, Color.BLACK))
            // The buttons take the shared font without the bold flag that the title and detail
            // pass.
            tvBtnCancel.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
            tvBtnCancel.textAlignment =
                View.TEXT_ALIGNMENT_CENTER

            tvBtnCancel.background = Instance.createBtnRoundedRectWithBorder(
                margin10 , Color.WHITE, Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelBgColor, tvBtnCancel.resources, Color.DKGRAY),
                Color.LTGRAY, tvBtnCancel.resources )


            // Children are added cancel, gap, submit, so cancel is on the left and submit on the
            // right.
            llBtnContainer.addView(tvBtnCancel)
            // Button GAP
            spaceBetweenCancelSubmitBtn = FrameLayout(context)
            // A 10 dp fixed spacer with no weight, so it keeps its size while the buttons share
            // the rest.
            val btnGapLp = Instance.getLlLp(margin10 , margin10)
            spaceBetweenCancelSubmitBtn.layoutParams = btnGapLp
            llBtnContainer.addView(spaceBetweenCancelSubmitBtn)

            // Button OK Button.YES
            tvBtnSubmit = TextView(context)
            // Gets its own generated id, distinct from the cancel button's.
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

            tvBtnSubmit.background = Instance.createBtnRoundedRect(margin10 , Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitBgColor, tvBtnSubmit.resources, Color.DKGRAY), Color.LTGRAY, tvBtnSubmit.resources )

            llBtnContainer.addView(tvBtnSubmit)

            // endregion

            //region ADD Components To Layout
            parentLayoutDetailBoxOnly.addView(iconAndTitleLayout)
            // Adding order sets the vertical order: title row, detail, then buttons.
            parentLayoutDetailBoxOnly.addView(tvDetail)
            parentLayoutDetailBoxOnly.addView(llBtnContainer)
            container.addView(parentLayoutDetailBoxOnly)
            // The card is added last, after its whole content tree is built.
            parentFl.addView(container)

            //endregion
        }
    }

    class LayoutItemCategory(context: Context, attrLayoutData: AttrLayoutData) : FrameLayout(context) {

        val parent: FrameLayout = this
        val tvCategory: TextView
        /**
         * This stays null unless itemCategoryLineUnderTextVisibility is VISIBLE, so callers must
         * null-check it.
         */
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
                // 8 dp on each side, so two adjacent category items sit 16 dp apart.
                setMargins(
                    margin8,
                    0,
                    margin8,
                    0
                )
            }
            parent.background =
                Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryBg ,parent.resources)

            //========== Category TextView
            tvCategory = TextView(context)
            tvCategory.layoutParams = Instance.getVgLp(
                WRAP_CONTENT, WRAP_CONTENT
            )
            tvCategory.text = "TEXT"
            tvCategory.setPadding(margin8, margin4, margin8, margin4)
            // Assigning textSize uses sp, the same unit as the setTextSize(float) calls in the
            // dialog.
            tvCategory.textSize = attrLayoutData.itemCategoryTextSize
            tvCategory.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
            parent.addView(tvCategory)


            //========== Category TextView Line Under
            if(attrLayoutData.itemCategoryLineUnderTextVisibility == VISIBLE) {
                lineUnderText = FrameLayout(context).apply {
                    // 20 dp by 2 dp, pinned to the bottom centre of the wrap-content frame, so it
                    // sits inside the TextView's 4 dp bottom padding.
                    layoutParams = Instance.getFlLp(lineWidth20, lineHeight2).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                    // Falls back to a black fill when the drawable lookup returns null.
                    background = Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryLineUnderTextColor, resources) ?: ColorDrawable(Color.BLACK)
                    visibility = attrLayoutData.itemCategoryLineUnderTextVisibility
                }
                parent.addView(lineUnderText)
            }

        }


    }

}
