/*
 * Declares a custom FrameLayout that, in the code shown, adds no layout or drawing behavior of its
 * own. Instead it carries two relative endpoint paths and a nested data holder for its
 * configuration values. The constants and the holder are independent: nothing here fills one from
 * the other or attaches the holder to a view instance.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * JvmOverloads emits the one-, two- and three-argument constructors that Java callers and the
 * layout inflater expect. XML inflation uses the (Context, AttributeSet) form, which passes
 * defStyleAttr 0, so no theme default style attribute is looked up beyond what attrs supplies.
 */
class SvListAppNewsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * As const val in a companion, these compile to static final strings that are inlined at each
     * use site, so callers must be recompiled to see a changed value.
     */
    companion object {
        /**
         * Neither path begins with a slash or has a scheme or host, so each is usable only after
         * being joined to a base address.
         */
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        /**
         * Differs from the app path only by one extra segment inside the final path piece, so the
         * two are easy to swap by mistake.
         */
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    /**
     * Every parameter is a var with no default, so construction needs all values and any field can
     * be reassigned later. Because equals and hashCode are generated from all of them, mutating an
     * instance used as a map key or set element breaks lookups. Inside this class,
     * URL_PATH_LIST_APP_NEWS and URL_PATH_LIST_CATEGORY_NEWS name its own properties, which shadow
     * the companion constants, so those constants are not defaults here. Only listCategoryBg and
     * listNewsBg accept null.
     */
    data class AttrLayoutData(
        var URL_PATH_LIST_CATEGORY: String,
        var URL_PATH_LIST_CATEGORY_NEWS: String,
        var URL_PATH_LIST_APP_NEWS: String,
        var showBlankTemplateViewEnabled: Boolean,
        var swipeListNewsToChangeCategoryEnabled: Boolean,
        var loadingIndicatorColor: Int,
        var loopingListHighlightNewsEnabled: Boolean,
        var autoSwipeListHighlightNewsEnabled: Boolean,
        var countOnClickItemNewsEnabled: Boolean,
        var appName: String,
        var allTextViewFontFamily: Int,
        var listCategoryBg: Drawable?,
        var listNewsBg: Drawable?,
        var itemCategoryTextColor: Int,
        var itemCategoryTextColorOnSelected: Int,
        var itemCategoryTextSize: Float,
        var itemCategoryBg: Int,
        var itemCategoryBgOnSelected: Int,
        var itemCategoryLineUnderTextVisibility: Int,
        var itemCategoryLineUnderTextColor: Int,
        var listHighlightNewsTextTitleColor: Int,
        var listHighlightNewsTextTitleSize: Float,
        var listNewsTextTitleColor: Int,
        var listNewsTextTitleSize: Float,
        var itemNewsBg: Int,
        var itemNewsImageBg: Int,
        var itemNewsImageShadowOfCardElevatedEnabled: Boolean,
        var itemNewsTextTitleColor: Int,
        var itemNewsTextTitleSize: Float,
        var itemNewsTextDateColor: Int,
        var itemNewsTextDateSize: Float,
        var itemNewsIconTotalView: Int,
        var itemNewsTextTotalViewColor: Int,
        var itemNewsTextTotalViewSize: Float,
        var itemNewsPinImageResId: Int,
        var itemNewsTagTextOnShare: String,
        var itemHighlightAppNewsOnClick: Int,
        var itemHighlightAppNewsImageBg: Int,
        var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean,
        var itemHighlightAppNewsTextTitleColor: Int,
        var itemHighlightAppNewsTextTitleSize: Float,
        var itemHighlightAppNewsTextTitleBoldEnabled: Boolean,
        var itemHighlightAppNewsTextSourceColor: Int,
        var itemHighlightAppNewsTextSourceSize: Float,
        var itemLineIndicatorColor: Int,
        var itemLineIndicatorColorOnSelected: Int,
        var itemHighlightCategoryNewsOnClick: Int,
        var itemHighlightCategoryNewsImageBg: Int,
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean,
        var itemHighlightCategoryNewsTextTitleColor: Int,
        var itemHighlightCategoryNewsTextTitleSize: Float,
        var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean,
        var itemHighlightCategoryNewsTextBtnReadMoreSize: Float,
        var alertNoDataTextColor: Int,
        var alertNoDataTextSize: Float,
        var webViewDialogTopBarBg: Int,
        var webViewDialogTopBarBtnBackResId: Int,
        var webViewDialogTopBarBtnBackColor: Int,
        var webViewDialogTopBarImageResId: Int,
        var webViewDialogTopBarTextColor: Int,
        var webViewDialogTopBarTextSize: Float,
        var webViewDialogTopBarTextBoldEnabled: Boolean,
        var webViewDialogTopBarBtnShareResId: Int,
        var webViewDialogTopBarBtnCloseResId: Int,
        var webViewDialogBtnHomeText: String,
        var webViewDialogBtnHomeTextColor: Int,
        var webViewDialogBtnHomeTextSize: Float,
        var webViewDialogBtnHomeResId: Int,
        var webViewDialogBtnHomeColor: Int,
        var webViewDialogBtnHomeColorOnClick: Int,
        var webChromeClientCustom: WebChromeClient,
        var alertBoxWithNoYesBtnDialogTextTitleSize: Float,
        var alertBoxWithNoYesBtnDialogTextTitleColor: Int,
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean,
        var alertBoxWithNoYesBtnDialogTextDetailSize: Float,
        var alertBoxWithNoYesBtnDialogTextDetailColor: Int,
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean,
        var alertBoxWithNoYesBtnDialogTextBtnSize: Float,
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int,
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int,
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int,
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int
    )
}
