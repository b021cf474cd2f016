/*
 * Defines a FrameLayout-based view that holds three fixed request paths in its companion object
 * and a nested mutable holder, AttrLayoutData, which groups settings for categories, news items,
 * highlight lists, a web view dialog and a yes/no alert box. The holder carries only state and no
 * logic. Whatever fills it must assign every lateinit property before that property is read.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class SvListAppNewsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are compile-time constants reachable without an instance, for example as
     * SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS.
     */
    companion object {
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"

    }

    /**
     * This class is nested, not inner, so it holds no reference to an enclosing view and can be
     * created on its own. Its first three properties share names with the companion constants but
     * are separate values with no initial content, and inside this class those names resolve to
     * the properties.
     */
    class AttrLayoutData {
        /**
         * Reading any lateinit property here before it is assigned throws
         * UninitializedPropertyAccessException, so the companion paths must be copied in
         * explicitly.
         */
        lateinit var URL_PATH_LIST_CATEGORY: String
        lateinit var URL_PATH_LIST_CATEGORY_NEWS: String
        lateinit var URL_PATH_LIST_APP_NEWS: String
        var showBlankTemplateViewEnabled = false
        var swipeListNewsToChangeCategoryEnabled = false
        /**
         * Int and Float settings start at 0 and flags start at false, so a field left unset cannot
         * be told apart from one set to 0 or false.
         */
        var loadingIndicatorColor: Int = 0
        var loopingListHighlightNewsEnabled = false
        var autoSwipeListHighlightNewsEnabled = false
        var countOnClickItemNewsEnabled = false
        lateinit var appName: String
        var allTextViewFontFamily: Int = 0

        /**
         * These two drawables are nullable, unlike the Int background fields below, so null marks
         * them as unset.
         */
        var listCategoryBg: Drawable? = null
        var listNewsBg: Drawable? = null

        var itemCategoryTextColor: Int = 0
        var itemCategoryTextColorOnSelected: Int = 0
        var itemCategoryTextSize: Float = 0f
        var itemCategoryBg: Int = 0
        var itemCategoryBgOnSelected: Int = 0
        var itemCategoryLineUnderTextVisibility: Int = 0
        var itemCategoryLineUnderTextColor: Int = 0

        var listHighlightNewsTextTitleColor: Int = 0
        var listHighlightNewsTextTitleSize: Float = 0f
        var listNewsTextTitleColor: Int = 0
        var listNewsTextTitleSize: Float = 0f

        var itemNewsBg: Int = 0
        var itemNewsImageBg: Int = 0
        var itemNewsImageShadowOfCardElevatedEnabled = false

        var itemNewsTextTitleColor: Int = 0
        var itemNewsTextTitleSize: Float = 0f

        var itemNewsTextDateColor: Int = 0
        var itemNewsTextDateSize: Float = 0f

        var itemNewsIconTotalView: Int = 0
        var itemNewsTextTotalViewColor: Int = 0
        var itemNewsTextTotalViewSize: Float = 0f

        var itemNewsPinImageResId: Int = 0
        lateinit var itemNewsTagTextOnShare: String

        var itemHighlightAppNewsOnClick: Int = 0
        var itemHighlightAppNewsImageBg: Int = 0
        var itemHighlightAppNewsShadowOfCardElevatedEnabled = false

        var itemHighlightAppNewsTextTitleColor: Int = 0
        var itemHighlightAppNewsTextTitleSize: Float = 0f
        var itemHighlightAppNewsTextTitleBoldEnabled = false

        var itemHighlightAppNewsTextSourceColor: Int = 0
        var itemHighlightAppNewsTextSourceSize: Float = 0f

        var itemLineIndicatorColor: Int = 0
        var itemLineIndicatorColorOnSelected: Int = 0

        var itemHighlightCategoryNewsOnClick: Int = 0
        var itemHighlightCategoryNewsImageBg: Int = 0
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = false

        var itemHighlightCategoryNewsTextTitleColor: Int = 0
        var itemHighlightCategoryNewsTextTitleSize: Float = 0f
        var itemHighlightCategoryNewsTextTitleBoldEnabled = false

        var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 0f

        var alertNoDataTextColor: Int = 0
        var alertNoDataTextSize: Float = 0f

        var webViewDialogTopBarBg: Int = 0
        var webViewDialogTopBarBtnBackResId: Int = 0
        var webViewDialogTopBarBtnBackColor: Int = 0
        var webViewDialogTopBarImageResId: Int = 0
        var webViewDialogTopBarBtnShareResId: Int = 0
        var webViewDialogTopBarBtnCloseResId: Int = 0
        lateinit var webViewDialogBtnHomeText: String
        var webViewDialogBtnHomeTextColor: Int = 0
        var webViewDialogBtnHomeTextSize: Float = 0f
        var webViewDialogBtnHomeResId: Int = 0
        var webViewDialogBtnHomeColor: Int = 0
        var webViewDialogBtnHomeColorOnClick: Int = 0
        /**
         * Like the lateinit strings, this client has no default and must be assigned before it is
         * read, or the read throws.
         */
        lateinit var  webChromeClientCustom: WebChromeClient

        var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 0f
        var alertBoxWithNoYesBtnDialogTextTitleColor: Int = 0
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = false
        var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 0f
        var alertBoxWithNoYesBtnDialogTextDetailColor: Int = 0
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = false
        var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 0f
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = 0
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = 0
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = 0

    }

}
