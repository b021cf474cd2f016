package com.sollemex.view.news

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

class SvListAppNewsLayout(C: Context): FrameLayout(C) {

    companion object Instance {
        /**
         * The result is truncated toward zero. For example, 6 dp at density 2.75 gives 16.5, which
         * becomes 16 px, and 40 dp gives 110 px.
         */
        fun Int.dpToPx(R: Resources): Int =  (this * R.displayMetrics.density).toInt()
        /**
         * An empty title gives null, not an empty Spanned. Compact mode separates block elements
         * with single line breaks.
         */
        fun String.decodeFromHtml(): Spanned? = if (this.isNullOrEmpty()) null else
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private lateinit var callback: Callback
    private lateinit var attrLayoutData: AttrLayoutData

    interface Api {
        /**
         * With encoded = true, Retrofit inserts the path as is, so a value holding several
         * segments keeps its slashes unescaped.
         */
        @GET("{path}")
        fun getData(@Path(value = "path", encoded = true) path: String, @QueryMap params: HashMap<String, String>): Call<String>}
    /**
     * Every hook has an empty default, so subclasses override only the events they need.
     */
    abstract class Callback {
        open fun onWebResourceError(request: WebResourceRequest?, error: WebResourceError?) {}
        open fun onPageFinished(url: String?) {}
        open fun onClickCloseInAppWebViewDialog() {} }

    data class AppNewsData(val pin_news: List<NewsData>?, val list_news: List<NewsData>)
    data class NewsData(
        val id: String,
        val V_News_Id: String,
        val V_News_Url: String,
        val V_News_View_Count: String,
        val V_News_Thumbnail: String?,
        val V_News_Title: String,
        val Vnc_Category_Id: String,
        val Vnc_Category_Name: String,
        val Vnc_Source_Logo: String,
        val Vnc_Source_Name: String,
        val Vnc_Source_Id: String,
        val dt_published_date: String,
        var isPinned: Boolean = false) {
        /**
         * True only when the id and both names are all empty; any one of them set makes the item
         * real data.
         */
        val isEmptyData: Boolean get() = this.id.isEmpty() && this.Vnc_Source_Name.isNullOrEmpty() && this.Vnc_Category_Name.isNullOrEmpty()
        /**
         * The literal text "null" is treated the same as an empty value and yields null.
         */
        val appName get() = this.Vnc_Source_Name.takeIf { it.isNotEmpty() && (it != "null") }
        val appLogo get() = this.Vnc_Source_Logo.takeIf { it.isNotEmpty() && (it != "null") }
        val categoryName get() = this.Vnc_Category_Name.takeIf { it.isNotEmpty() && (it != "null") }
        val totalView get() = this.V_News_View_Count.takeIf { it.isNotEmpty() && (it != "null") }
        val thumbnail get() = this.V_News_Thumbnail?.takeIf { it.isNotEmpty()  && (it != "null") }
        val htmlNewsTitle get() = this.V_News_Title.decodeFromHtml()
    }
    /**
     * The Int fields hold resource IDs, except the float sizes and flags. Zero is never a valid
     * resource ID.
     */
    class AttrLayoutData(
        var URL_PATH_LIST_CATEGORY: String? = null,
        var URL_PATH_LIST_CATEGORY_NEWS: String? = null,
        var URL_PATH_LIST_APP_NEWS: String? = null,
        var showBlankTemplateViewEnabled: Boolean = false,
        var swipeListNewsToChangeCategoryEnabled: Boolean = false,
        var loadingIndicatorColor: Int = 0,
        var loopingListHighlightNewsEnabled: Boolean = false,
        var autoSwipeListHighlightNewsEnabled: Boolean = false,
        var countOnClickItemNewsEnabled: Boolean = false,
        var appName: String? = null,

        var allTextViewFontFamily: Int = R.font.sarabun_regular,
        /*START - config menu-category-news */
        var listCategoryBg: Drawable? = null,
        var listNewsBg: Drawable? = null,
        var itemCategoryTextColor: Int = R.color.default_ondark,
        var itemCategoryTextColorOnSelected: Int = R.color.default_ondark,
        var itemCategoryTextSize: Float = 14F,
        var itemCategoryBg: Int = R.drawable.bg_shadow_oval_border_yellow_card_darkblue,
        var itemCategoryBgOnSelected: Int = R.drawable.bg_shadow_oval_border_gradient_gold_card,
        var itemCategoryLineUnderTextVisibility: Int = View.GONE,
        var itemCategoryLineUnderTextColor: Int = R.color.default_selected_line,
        /*START - config Adapter list-news */
        var listHighlightNewsTextTitleColor: Int = R.color.default_ondark,
        var listHighlightNewsTextTitleSize: Float = 16F,
        var listNewsTextTitleColor: Int = R.color.default_ondark,
        var listNewsTextTitleSize: Float = 17F,

        var itemNewsBg: Int = R.drawable.bg_shadow_shape_curve_card_linearnewsitem,
        var itemNewsImageBg: Int = R.drawable.bg_shadow_card_blur_linearnewsitem,
        var itemNewsImageShadowOfCardElevatedEnabled: Boolean = true,
        var itemNewsTextTitleColor: Int = R.color.default_text,
        var itemNewsTextTitleSize: Float = 16F,
        var itemNewsTextDateColor: Int = R.color.default_text,
        var itemNewsTextDateSize: Float = 14F,
        var itemNewsIconTotalView: Int = R.drawable.ic_shape_views_darkblue,
        var itemNewsTextTotalViewColor: Int = R.color.default_ondark,
        var itemNewsTextTotalViewSize: Float = 11F,
        var itemNewsPinImageResId: Int = R.drawable.icon_pushpin_red,
        var itemNewsTagTextOnShare: String? = null,
        /*STOP - config Adapter list-news */
        /*START - config list-highlight-news */
        var itemHighlightAppNewsOnClick: Int = R.drawable.bg_shadow_card_borderless_highlightnewitem,
        var itemHighlightAppNewsImageBg: Int = R.drawable.bg_shadow_card_blur_highlightnewsitem,
        var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = true,
        var itemHighlightAppNewsTextTitleColor: Int = R.color.default_ondark,
        var itemHighlightAppNewsTextTitleSize: Float = 16F,
        var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = true,
        var itemHighlightAppNewsTextSourceColor: Int = R.color.default_with_overlay_ondark,
        var itemHighlightAppNewsTextSourceSize: Float = 14F,
        var itemLineIndicatorColor: Int = R.color.default_selected_line,
        var itemLineIndicatorColorOnSelected: Int = R.color.default_ondark,

        /*START - config list-highlight-category-news */
        var itemHighlightCategoryNewsOnClick: Int = R.drawable.bg_shadow_card_borderless_highlightnewitem,
        var itemHighlightCategoryNewsImageBg: Int = R.drawable.bg_shadow_card_blur_highlightnewsitem,
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = true,
        var itemHighlightCategoryNewsTextTitleColor: Int = R.color.default_ondark,
        var itemHighlightCategoryNewsTextTitleSize: Float = 16F,
        var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = true,
        var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 10F,
        /*STOP - config list-highlight-category-news */
        /*START - config alert */
        var alertNoDataTextColor: Int = R.color.default_ondark,
        var alertNoDataTextSize: Float = 16F,
        /*START - config web-view-dialog */
        var webViewDialogTopBarBg: Int = 0,
        var webViewDialogTopBarBtnBackResId: Int = R.drawable.ic_back_dark,
        var webViewDialogTopBarBtnBackColor: Int = R.color.default,
        var webViewDialogTopBarImageResId: Int = 0,
        var webViewDialogTopBarTextColor: Int = R.color.default,
        var webViewDialogTopBarTextSize: Float = 16F,
        var webViewDialogTopBarTextBoldEnabled: Boolean = true,
        var webViewDialogTopBarBtnShareResId: Int = R.drawable.ic_share_dark,
        var webViewDialogTopBarBtnCloseResId: Int = R.drawable.ic_close,
        var webViewDialogBtnHomeText: String? = "Trang chủ ",
        var webViewDialogBtnHomeTextColor: Int = R.color.default_ondark,
        var webViewDialogBtnHomeTextSize: Float = 10F,
        var webViewDialogBtnHomeResId: Int = R.drawable.bg_web_view_btn_home,
        var webViewDialogBtnHomeColor: Int = R.color.default,
        var webViewDialogBtnHomeColorOnClick: Int = R.color.trasparent,
        var webChromeClientCustom: WebChromeClient? = null,

        /*START - config dialog */
        var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 14F,
        var alertBoxWithNoYesBtnDialogTextTitleColor: Int = R.color.default_ondark,
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = true,
        var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 12F,
        var alertBoxWithNoYesBtnDialogTextDetailColor: Int = R.color.default_ondark,
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = false,
        var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 12F,
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = R.color.trasparent,
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = R.color.default_ondark,
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = R.color.default,
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = R.color.default_ondark
    )

    /**
     * onCreatedView is optional, while both click handlers must be implemented. They receive the
     * dialog itself so they can act on it.
     */
    abstract class NoYesDialogCallback {
        open fun onCreatedView(alertView: LayoutAlertBoxWithNoYesBtn){}
        abstract fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
        abstract fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)}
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
        private var isCreatedView: Boolean = false
        private var isResumedFragment: Boolean = false
        private lateinit var mContext: Context
        private lateinit var alertView: LayoutAlertBoxWithNoYesBtn

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Theme 0 keeps the current dialog theme. No frame is drawn, so the alert layout
            // supplies its whole look.
            setStyle(STYLE_NO_FRAME, 0)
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

        override fun onStart() {
            super.onStart()
            // The window must fill the screen, because the alert layout, not the dialog frame,
            // positions the box.
            dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // With at least one button, back press and outside touch don't close the dialog; only
            // the button callbacks can.
            isCancelable = false
            // Without any button the dialog can only be closed by cancelling it
            if(textBtnCancel == null && textBtnSubmit == null) {
                isCancelable = true}
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            isCreatedView = true
            // These helpers read alertView's view IDs, so they rely on onCreateView having run
            // first, as it does before onViewCreated.
            setTextNullableToTextView(textTitle, alertView.tvTitle, true)
            setTextNullableToTextView(textDetail, alertView.tvDetail, true)
            setTextNullableToTextView(textBtnCancel, alertView.tvBtnCancel, true)
            setTextNullableToTextView(textBtnSubmit, alertView.tvBtnSubmit, true)
            setImageToImageViewWithCheckUrlBeforeDrawable(imageUrl, imageDrawable, alertView.imageView, true)
            setOnClick()

            // Only the submit-only case gets its own layout; a cancel-only dialog keeps the
            // default two-button arrangement with submit hidden.
            if(textBtnSubmit != null && textBtnCancel == null) {
                setShowOnlyBtnSubmit()
            }
            // The callback runs after all texts, images and the single-button layout are applied,
            // so whatever it changes on alertView is what stays.
            noYesDialogCallback.onCreatedView(alertView)
        }

        /**
         * Neither button dismisses the dialog itself; each only hands this dialog to the callback,
         * so the dialog stays open unless the callback closes it.
         */
        private fun setOnClick() {
            alertView.tvBtnCancel.setOnClickListener {
                noYesDialogCallback.onClickCancel(this@AlertBoxWithNoYesBtnDialog)}
            alertView.tvBtnSubmit.setOnClickListener {
                noYesDialogCallback.onClickSubmit(this@AlertBoxWithNoYesBtnDialog)
            }
        }
        private fun setShowOnlyBtnSubmit() {
            val topSpacePx = 40.dpToPx(this.resources)
            val spacingPx = 6.dpToPx(this.resources)
            val paddingHorizontalPx = 40.dpToPx(this.resources)

            // The button container then wraps its content and sits centered, 40 dp below the
            // content above it.
            alertView.llBtnContainer.layoutParams = getLlLp(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                setMargins(0, topSpacePx, 0, 0)
            }
            alertView.tvBtnSubmit.setPadding(paddingHorizontalPx, spacingPx, paddingHorizontalPx, spacingPx)
        }

        // The URL takes precedence over the drawable; returns whether an image was set
        fun setImageToImageViewWithCheckUrlBeforeDrawable(imgUrl: String?, imgDrawable: Drawable?, imageView: ImageView, goneViewIfNull: Boolean = false): Boolean {
            var isSuccess = false
            // Reset to visible first, so a view hidden by an earlier call shows again once it gets
            // an image.
            imageView.visibility = View.VISIBLE
            imgUrl?.let {
                // Glide loads asynchronously, so a non-null URL counts as success even before the
                // image arrives or if the load fails, and the drawable is then never used. An
                // empty URL string still counts as set.
                Glide.with(imageView).load(it).centerCrop().into(imageView)
                isSuccess = true}
            if ((isSuccess == false) && (imgDrawable != null)) {
                imageView.setImageDrawable(imgDrawable)
                isSuccess = true}
            if ((isSuccess == false) && goneViewIfNull){
                imageView.visibility = View.GONE}
            return isSuccess}
        /**
         * Returns null until onViewCreated has run, so callers can't touch the uninitialized
         * lateinit view.
         */
        fun getViewAlertBoxWithNoYesBtn() = if(isCreatedView) this.alertView else null
        /**
         * A null text leaves the previous text in place. Only with goneViewIfNull is the view
         * hidden.
         */
        fun setTextNullableToTextView(text: String?, textView: TextView, goneViewIfNull: Boolean = false) {
            if (text == null) {
                if (goneViewIfNull) {
                    textView.visibility = View.GONE
                    // Hiding either button also hides the spacer between them, so a single
                    // remaining button isn't offset by it.
                    when (textView.id) {
                        alertView.tvBtnCancel.id, alertView.tvBtnSubmit.id -> alertView.spaceBetweenCancelSubmitBtn.visibility = View.GONE}}
                return}
            textView.text = text
            textView.visibility = View.VISIBLE}
    }
}
