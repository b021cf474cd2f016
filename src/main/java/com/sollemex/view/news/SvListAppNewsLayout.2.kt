/*
 * Defines a news-list view on FrameLayout that, as shown, holds only nested types plus two
 * lateinit fields. It provides pixel and HTML helpers, a Retrofit interface that returns raw
 * String bodies for a caller-supplied path, a callback base with optional hooks, and a news item
 * model whose getters turn empty or "null" text into Kotlin null. A mutable config holder carries
 * the styling defaults. Both lateinit fields must be assigned before they are read.
 */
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

/**
 * The single-Context constructor fits code-only creation; inflating from XML uses a constructor
 * that also takes an AttributeSet, which this class does not declare.
 */
class SvListAppNewsLayout(C: Context): FrameLayout(C) {

    /**
     * These extensions sit in the named companion, so the class body can call them directly and
     * other code can import them from SvListAppNewsLayout.Instance.
     */
    companion object Instance {
        /**
         * Multiplies by screen density and truncates toward zero, so 10 dp at density 2.75 gives
         * 27.5, which becomes 27 px rather than 28.
         */
        fun Int.dpToPx(R: Resources): Int =  (this * R.displayMetrics.density).toInt()
        /**
         * The receiver is a non-null String, so the null check only catches "". An empty string
         * gives null, while "<b>Hi</b>" gives a Spanned reading "Hi" with a bold span, in compact
         * mode (block elements separated by single line breaks).
         */
        fun String.decodeFromHtml(): Spanned? = if (this.isNullOrEmpty()) null else
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback
    /**
     * Same lateinit rule as callback: it must be assigned before it is first read.
     */
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * The Retrofit instance that builds this interface needs a converter able to produce a String
     * body, or creating the call fails.
     */
    interface Api {
        /**
         * With encoded = true, slashes in path are inserted as-is, so "a/b" becomes two URL
         * segments instead of "a%2Fb". Each map entry becomes one query parameter.
         */
        @GET("{path}")
        fun getData(@Path(value = "path", encoded = true) path: String, @QueryMap params: HashMap<String, String>): Call<String>}
    /**
     * An abstract class with empty open methods, so a subclass overrides only the hooks it cares
     * about and the rest do nothing.
     */
    abstract class Callback {
        open fun onWebResourceError(request: WebResourceRequest?, error: WebResourceError?) {}
        open fun onPageFinished(url: String?) {}
        open fun onClickCloseInAppWebViewDialog() {} }

    /**
     * Only V_News_Thumbnail is nullable. isPinned is a constructor property, so it takes part in
     * equals, hashCode and copy, and changing it changes equality.
     */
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
         * All three checks must hold. An item with id "" but a source name of "X" is not counted
         * as empty. isNullOrEmpty here acts as isEmpty, because these fields are non-null.
         */
        val isEmptyData: Boolean get() = this.id.isEmpty() && this.Vnc_Source_Name.isNullOrEmpty() && this.Vnc_Category_Name.isNullOrEmpty()
        /**
         * Treats the literal text "null" like a missing value, so a Vnc_Source_Name of "null" or
         * "" yields null and callers can handle absence with ?: or ?.let.
         */
        val appName get() = this.Vnc_Source_Name.takeIf { it.isNotEmpty() && (it != "null") }
        /**
         * Same filter as appName, applied to the source logo.
         */
        val appLogo get() = this.Vnc_Source_Logo.takeIf { it.isNotEmpty() && (it != "null") }
        /**
         * Same filter, applied to the category name.
         */
        val categoryName get() = this.Vnc_Category_Name.takeIf { it.isNotEmpty() && (it != "null") }
        /**
         * Returns the count as text, not a number. "0" passes through, while "" and "null" give
         * null.
         */
        val totalView get() = this.V_News_View_Count.takeIf { it.isNotEmpty() && (it != "null") }
        /**
         * The safe call is needed because the thumbnail field itself may be null, so three cases
         * give null: null, "" and "null".
         */
        val thumbnail get() = this.V_News_Thumbnail?.takeIf { it.isNotEmpty()  && (it != "null") }
        /**
         * Delegates to decodeFromHtml, so an empty title gives null rather than an empty Spanned.
         */
        val htmlNewsTitle get() = this.V_News_Title.decodeFromHtml()
    }
    /**
     * A plain class rather than a data class, so it has no copy or value equality, and every field
     * is a var that callers may change one by one. Most Int fields hold resource IDs rather than
     * resolved colors or drawables, so users must resolve them through a Context. The Float sizes
     * carry no unit here.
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

}
