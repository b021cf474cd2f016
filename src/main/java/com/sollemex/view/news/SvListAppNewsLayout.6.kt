package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Only a Context constructor is declared, so this view can be created in code but not inflated
 * from XML, because layout inflation looks for a (Context, AttributeSet) constructor.
 */
class SvListAppNewsLayout(context: Context): FrameLayout(context) {

    /**
     * These paths have no host and no leading slash.
     */
    companion object {
        /**
         * The property of the same name in AttrLayoutData defaults to an empty string, not to this
         * value, so copy it there explicitly if it is wanted.
         */
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    /**
     * Defaults are evaluated in declaration order, so itemNewsTagTextOnShare is built from the
     * appName passed to the constructor. Assigning appName later does not rebuild it. With an
     * empty appName the share tag is empty. With an appName of X it is two newlines, then the Thai
     * follow-up line ending in X. A default instance gets a fresh WebChromeClient each time.
     * copy() is shallow, so copies share the same Drawable and WebChromeClient objects. The
     * URL_PATH_* fields here shadow the companion constants inside this class and default to empty
     * strings.
     */
    data class AttrLayoutData(
        var URL_PATH_LIST_CATEGORY: String = "",
        var URL_PATH_LIST_CATEGORY_NEWS: String = "",
        var URL_PATH_LIST_APP_NEWS: String = "",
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

}
