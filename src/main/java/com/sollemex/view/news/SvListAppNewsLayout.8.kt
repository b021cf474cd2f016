/*
 * Defines a FrameLayout subclass that adds no drawing or layout logic, three relative API path
 * constants in its companion, and a nested mutable holder of appearance and behaviour settings.
 * The holder is plain state: every property is a public var with a zero, false or null default,
 * and none of its setters checks ranges or derives other values. Its equals and hashCode cover the
 * same list of properties, so the two must be edited together whenever a property is added or
 * removed. Strings compare by content, floats by Float.compareTo, and Drawable and WebChromeClient
 * properties by their own equals.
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
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * These are const vals, so the compiler inlines their values into every caller. Changing a
     * value has no effect on callers until those callers are recompiled. The paths have no scheme,
     * host or leading slash, so whatever uses them has to supply the base address.
     */
    companion object {
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }

    // Holds the layout's attribute values; equals compares every field, floats by Float.compare.
    class AttrLayoutData {
        /**
         * Inside AttrLayoutData, the bare names URL_PATH_LIST_CATEGORY,
         * URL_PATH_LIST_CATEGORY_NEWS and URL_PATH_LIST_APP_NEWS resolve to these nullable
         * properties rather than to the companion constants, because a class's own members take
         * precedence over outer scopes. These properties start as null, not as the constant
         * strings, until something assigns them.
         */
        var URL_PATH_LIST_CATEGORY: String? = null
        var URL_PATH_LIST_CATEGORY_NEWS: String? = null
        var URL_PATH_LIST_APP_NEWS: String? = null

        /**
         * From here on, every property keeps its Kotlin default (false, 0, 0f or null) until
         * assigned. Nothing here rejects out-of-range values, so a negative size or an unknown id
         * is stored as given.
         */
        var showBlankTemplateViewEnabled = false
        var swipeListNewsToChangeCategoryEnabled = false
        var loadingIndicatorColor = 0
        var loopingListHighlightNewsEnabled = false
        var autoSwipeListHighlightNewsEnabled = false
        var countOnClickItemNewsEnabled = false
        var appName: String? = null
        var allTextViewFontFamily = 0
        /**
         * Drawable does not override equals, so equals compares this and listNewsBg by reference.
         * Two separately loaded copies of the same image therefore make two holders unequal.
         */
        var listCategoryBg: Drawable? = null
        var listNewsBg: Drawable? = null
        var itemCategoryTextColor = 0
        var itemCategoryTextColorOnSelected = 0
        /**
         * This and the other Float properties are compared in equals with compareTo, not with ==,
         * so NaN matches NaN, while 0f and -0f count as different values.
         */
        var itemCategoryTextSize = 0f
        var itemCategoryBg = 0
        var itemCategoryBgOnSelected = 0
        var itemCategoryLineUnderTextVisibility = 0
        var itemCategoryLineUnderTextColor = 0
        var listHighlightNewsTextTitleColor = 0
        var listHighlightNewsTextTitleSize = 0f
        var listNewsTextTitleColor = 0
        var listNewsTextTitleSize = 0f
        var itemNewsBg = 0
        var itemNewsImageBg = 0
        var itemNewsImageShadowOfCardElevatedEnabled = false
        var itemNewsTextTitleColor = 0
        var itemNewsTextTitleSize = 0f
        var itemNewsTextDateColor = 0
        var itemNewsTextDateSize = 0f
        var itemNewsIconTotalView = 0
        var itemNewsTextTotalViewColor = 0
        var itemNewsTextTotalViewSize = 0f
        var itemNewsPinImageResId = 0
        var itemNewsTagTextOnShare: String? = null
        var itemHighlightAppNewsOnClick = 0
        var itemHighlightAppNewsImageBg = 0
        var itemHighlightAppNewsShadowOfCardElevatedEnabled = false
        var itemHighlightAppNewsTextTitleColor = 0
        var itemHighlightAppNewsTextTitleSize = 0f
        var itemHighlightAppNewsTextTitleBoldEnabled = false
        var itemHighlightAppNewsTextSourceColor = 0
        var itemHighlightAppNewsTextSourceSize = 0f
        var itemLineIndicatorColor = 0
        var itemLineIndicatorColorOnSelected = 0
        var itemHighlightCategoryNewsOnClick = 0
        var itemHighlightCategoryNewsImageBg = 0
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = false
        var itemHighlightCategoryNewsTextTitleColor = 0
        var itemHighlightCategoryNewsTextTitleSize = 0f
        var itemHighlightCategoryNewsTextTitleBoldEnabled = false
        var itemHighlightCategoryNewsTextBtnReadMoreSize = 0f
        var alertNoDataTextColor = 0
        var alertNoDataTextSize = 0f
        var webViewDialogTopBarBg = 0
        var webViewDialogTopBarBtnBackResId = 0
        var webViewDialogTopBarBtnBackColor = 0
        var webViewDialogTopBarImageResId = 0
        var webViewDialogTopBarTextColor = 0
        var webViewDialogTopBarTextSize = 0f
        var webViewDialogTopBarTextBoldEnabled = false
        var webViewDialogTopBarBtnShareResId = 0
        var webViewDialogTopBarBtnCloseResId = 0
        var webViewDialogBtnHomeText: String? = null
        var webViewDialogBtnHomeTextColor = 0
        var webViewDialogBtnHomeTextSize = 0f
        var webViewDialogBtnHomeResId = 0
        var webViewDialogBtnHomeColor = 0
        var webViewDialogBtnHomeColorOnClick = 0
        /**
         * WebChromeClient does not override equals, so two holders are equal on this property only
         * when they hold the same client instance or both hold null.
         */
        var webChromeClientCustom: WebChromeClient? = null
        var alertBoxWithNoYesBtnDialogTextTitleSize = 0f
        var alertBoxWithNoYesBtnDialogTextTitleColor = 0
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = false
        var alertBoxWithNoYesBtnDialogTextDetailSize = 0f
        var alertBoxWithNoYesBtnDialogTextDetailColor = 0
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = false
        var alertBoxWithNoYesBtnDialogTextBtnSize = 0f
        var alertBoxWithNoYesBtnDialogBtnCancelBgColor = 0
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor = 0
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor = 0
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor = 0

        /**
         * The method checks identity first as a shortcut, then the type. Because AttrLayoutData is
         * not open, the is check amounts to an exact class match. After that it compares every
         * property in turn and returns false at the first mismatch. The order of the checks
         * affects only how quickly a mismatch is found, never the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttrLayoutData) return false

            // On String? values, != calls equals and handles null, so null matches null but not an
            // empty string. The same holds for appName, itemNewsTagTextOnShare and
            // webViewDialogBtnHomeText.
            if (URL_PATH_LIST_CATEGORY != other.URL_PATH_LIST_CATEGORY) return false
            if (URL_PATH_LIST_CATEGORY_NEWS != other.URL_PATH_LIST_CATEGORY_NEWS) return false
            if (URL_PATH_LIST_APP_NEWS != other.URL_PATH_LIST_APP_NEWS) return false
            if (showBlankTemplateViewEnabled != other.showBlankTemplateViewEnabled) return false
            if (swipeListNewsToChangeCategoryEnabled != other.swipeListNewsToChangeCategoryEnabled) return false
            if (loadingIndicatorColor != other.loadingIndicatorColor) return false
            if (loopingListHighlightNewsEnabled != other.loopingListHighlightNewsEnabled) return false
            if (autoSwipeListHighlightNewsEnabled != other.autoSwipeListHighlightNewsEnabled) return false
            if (countOnClickItemNewsEnabled != other.countOnClickItemNewsEnabled) return false
            if (appName != other.appName) return false
            if (allTextViewFontFamily != other.allTextViewFontFamily) return false
            // This line and the next compare Drawable references, so they match only for the same
            // object or for two nulls.
            if (listCategoryBg != other.listCategoryBg) return false
            if (listNewsBg != other.listNewsBg) return false
            if (itemCategoryTextColor != other.itemCategoryTextColor) return false
            if (itemCategoryTextColorOnSelected != other.itemCategoryTextColorOnSelected) return false
            // compareTo returns 0 only for the same float value. For example, 14f against 14f
            // gives 0 and the check continues. 0f against -0f gives 1, so equals returns false.
            // NaN against NaN gives 0, so the two count as equal.
            if (itemCategoryTextSize.compareTo(other.itemCategoryTextSize) != 0) return false
            if (itemCategoryBg != other.itemCategoryBg) return false
            if (itemCategoryBgOnSelected != other.itemCategoryBgOnSelected) return false
            if (itemCategoryLineUnderTextVisibility != other.itemCategoryLineUnderTextVisibility) return false
            if (itemCategoryLineUnderTextColor != other.itemCategoryLineUnderTextColor) return false
            if (listHighlightNewsTextTitleColor != other.listHighlightNewsTextTitleColor) return false
            if (listHighlightNewsTextTitleSize.compareTo(other.listHighlightNewsTextTitleSize) != 0) return false
            if (listNewsTextTitleColor != other.listNewsTextTitleColor) return false
            if (listNewsTextTitleSize.compareTo(other.listNewsTextTitleSize) != 0) return false
            if (itemNewsBg != other.itemNewsBg) return false
            if (itemNewsImageBg != other.itemNewsImageBg) return false
            if (itemNewsImageShadowOfCardElevatedEnabled != other.itemNewsImageShadowOfCardElevatedEnabled) return false
            if (itemNewsTextTitleColor != other.itemNewsTextTitleColor) return false
            if (itemNewsTextTitleSize.compareTo(other.itemNewsTextTitleSize) != 0) return false
            if (itemNewsTextDateColor != other.itemNewsTextDateColor) return false
            if (itemNewsTextDateSize.compareTo(other.itemNewsTextDateSize) != 0) return false
            if (itemNewsIconTotalView != other.itemNewsIconTotalView) return false
            if (itemNewsTextTotalViewColor != other.itemNewsTextTotalViewColor) return false
            if (itemNewsTextTotalViewSize.compareTo(other.itemNewsTextTotalViewSize) != 0) return false
            if (itemNewsPinImageResId != other.itemNewsPinImageResId) return false
            if (itemNewsTagTextOnShare != other.itemNewsTagTextOnShare) return false
            if (itemHighlightAppNewsOnClick != other.itemHighlightAppNewsOnClick) return false
            if (itemHighlightAppNewsImageBg != other.itemHighlightAppNewsImageBg) return false
            if (itemHighlightAppNewsShadowOfCardElevatedEnabled != other.itemHighlightAppNewsShadowOfCardElevatedEnabled) return false
            if (itemHighlightAppNewsTextTitleColor != other.itemHighlightAppNewsTextTitleColor) return false
            if (itemHighlightAppNewsTextTitleSize.compareTo(other.itemHighlightAppNewsTextTitleSize) != 0) return false
            if (itemHighlightAppNewsTextTitleBoldEnabled != other.itemHighlightAppNewsTextTitleBoldEnabled) return false
            if (itemHighlightAppNewsTextSourceColor != other.itemHighlightAppNewsTextSourceColor) return false
            if (itemHighlightAppNewsTextSourceSize.compareTo(other.itemHighlightAppNewsTextSourceSize) != 0) return false
            if (itemLineIndicatorColor != other.itemLineIndicatorColor) return false
            if (itemLineIndicatorColorOnSelected != other.itemLineIndicatorColorOnSelected) return false
            if (itemHighlightCategoryNewsOnClick != other.itemHighlightCategoryNewsOnClick) return false
            if (itemHighlightCategoryNewsImageBg != other.itemHighlightCategoryNewsImageBg) return false
            if (itemHighlightCategoryNewsShadowOfCardElevatedEnabled != other.itemHighlightCategoryNewsShadowOfCardElevatedEnabled) return false
            if (itemHighlightCategoryNewsTextTitleColor != other.itemHighlightCategoryNewsTextTitleColor) return false
            if (itemHighlightCategoryNewsTextTitleSize.compareTo(other.itemHighlightCategoryNewsTextTitleSize) != 0) return false
            if (itemHighlightCategoryNewsTextTitleBoldEnabled != other.itemHighlightCategoryNewsTextTitleBoldEnabled) return false
            if (itemHighlightCategoryNewsTextBtnReadMoreSize.compareTo(other.itemHighlightCategoryNewsTextBtnReadMoreSize) != 0) return false
            if (alertNoDataTextColor != other.alertNoDataTextColor) return false
            if (alertNoDataTextSize.compareTo(other.alertNoDataTextSize) != 0) return false
            if (webViewDialogTopBarBg != other.webViewDialogTopBarBg) return false
            if (webViewDialogTopBarBtnBackResId != other.webViewDialogTopBarBtnBackResId) return false
            if (webViewDialogTopBarBtnBackColor != other.webViewDialogTopBarBtnBackColor) return false
            if (webViewDialogTopBarImageResId != other.webViewDialogTopBarImageResId) return false
            if (webViewDialogTopBarTextColor != other.webViewDialogTopBarTextColor) return false
            if (webViewDialogTopBarTextSize.compareTo(other.webViewDialogTopBarTextSize) != 0) return false
            if (webViewDialogTopBarTextBoldEnabled != other.webViewDialogTopBarTextBoldEnabled) return false
            if (webViewDialogTopBarBtnShareResId != other.webViewDialogTopBarBtnShareResId) return false
            if (webViewDialogTopBarBtnCloseResId != other.webViewDialogTopBarBtnCloseResId) return false
            if (webViewDialogBtnHomeText != other.webViewDialogBtnHomeText) return false
            if (webViewDialogBtnHomeTextColor != other.webViewDialogBtnHomeTextColor) return false
            if (webViewDialogBtnHomeTextSize.compareTo(other.webViewDialogBtnHomeTextSize) != 0) return false
            if (webViewDialogBtnHomeResId != other.webViewDialogBtnHomeResId) return false
            if (webViewDialogBtnHomeColor != other.webViewDialogBtnHomeColor) return false
            if (webViewDialogBtnHomeColorOnClick != other.webViewDialogBtnHomeColorOnClick) return false
            // This is a reference comparison, as with the Drawable properties above.
            if (webChromeClientCustom != other.webChromeClientCustom) return false
            if (alertBoxWithNoYesBtnDialogTextTitleSize.compareTo(other.alertBoxWithNoYesBtnDialogTextTitleSize) != 0) return false
            if (alertBoxWithNoYesBtnDialogTextTitleColor != other.alertBoxWithNoYesBtnDialogTextTitleColor) return false
            if (alertBoxWithNoYesBtnDialogTextTitleBoldEnabled != other.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled) return false
            if (alertBoxWithNoYesBtnDialogTextDetailSize.compareTo(other.alertBoxWithNoYesBtnDialogTextDetailSize) != 0) return false
            if (alertBoxWithNoYesBtnDialogTextDetailColor != other.alertBoxWithNoYesBtnDialogTextDetailColor) return false
            if (alertBoxWithNoYesBtnDialogTextDetailBoldEnabled != other.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled) return false
            if (alertBoxWithNoYesBtnDialogTextBtnSize.compareTo(other.alertBoxWithNoYesBtnDialogTextBtnSize) != 0) return false
            if (alertBoxWithNoYesBtnDialogBtnCancelBgColor != other.alertBoxWithNoYesBtnDialogBtnCancelBgColor) return false
            if (alertBoxWithNoYesBtnDialogBtnCancelTextColor != other.alertBoxWithNoYesBtnDialogBtnCancelTextColor) return false
            if (alertBoxWithNoYesBtnDialogBtnSubmitBgColor != other.alertBoxWithNoYesBtnDialogBtnSubmitBgColor) return false
            if (alertBoxWithNoYesBtnDialogBtnSubmitTextColor != other.alertBoxWithNoYesBtnDialogBtnSubmitTextColor) return false

            // Execution reaches this line only when every listed property pair has matched.
            return true
        }

        // Built from the same fields as equals, so instances that compare equal share a hash code.
        override fun hashCode(): Int {
            // arrayOf boxes each primitive, and contentHashCode folds the elements as 31 * hash +
            // elementHash, with null contributing 0. Boxed Float hashes from its bit pattern, so
            // 0f and -0f hash differently, which agrees with the compareTo checks in equals.
            // Boolean hashes to 1231 for true and 1237 for false. Because every property is a var,
            // changing one changes this value. A holder that is modified while stored as a key in
            // a HashMap or HashSet can then no longer be found there.
            return arrayOf<Any?>(
                URL_PATH_LIST_CATEGORY, URL_PATH_LIST_CATEGORY_NEWS, URL_PATH_LIST_APP_NEWS,
                showBlankTemplateViewEnabled, swipeListNewsToChangeCategoryEnabled, loadingIndicatorColor,
                loopingListHighlightNewsEnabled, autoSwipeListHighlightNewsEnabled, countOnClickItemNewsEnabled,
                appName, allTextViewFontFamily, listCategoryBg, listNewsBg,
                itemCategoryTextColor, itemCategoryTextColorOnSelected, itemCategoryTextSize,
                itemCategoryBg, itemCategoryBgOnSelected, itemCategoryLineUnderTextVisibility,
                itemCategoryLineUnderTextColor, listHighlightNewsTextTitleColor, listHighlightNewsTextTitleSize,
                listNewsTextTitleColor, listNewsTextTitleSize, itemNewsBg, itemNewsImageBg,
                itemNewsImageShadowOfCardElevatedEnabled, itemNewsTextTitleColor, itemNewsTextTitleSize,
                itemNewsTextDateColor, itemNewsTextDateSize, itemNewsIconTotalView,
                itemNewsTextTotalViewColor, itemNewsTextTotalViewSize, itemNewsPinImageResId,
                itemNewsTagTextOnShare, itemHighlightAppNewsOnClick, itemHighlightAppNewsImageBg,
                itemHighlightAppNewsShadowOfCardElevatedEnabled, itemHighlightAppNewsTextTitleColor,
                itemHighlightAppNewsTextTitleSize, itemHighlightAppNewsTextTitleBoldEnabled,
                itemHighlightAppNewsTextSourceColor, itemHighlightAppNewsTextSourceSize,
                itemLineIndicatorColor, itemLineIndicatorColorOnSelected, itemHighlightCategoryNewsOnClick,
                itemHighlightCategoryNewsImageBg, itemHighlightCategoryNewsShadowOfCardElevatedEnabled,
                itemHighlightCategoryNewsTextTitleColor, itemHighlightCategoryNewsTextTitleSize,
                itemHighlightCategoryNewsTextTitleBoldEnabled, itemHighlightCategoryNewsTextBtnReadMoreSize,
                alertNoDataTextColor, alertNoDataTextSize, webViewDialogTopBarBg,
                webViewDialogTopBarBtnBackResId, webViewDialogTopBarBtnBackColor, webViewDialogTopBarImageResId,
                webViewDialogTopBarTextColor, webViewDialogTopBarTextSize, webViewDialogTopBarTextBoldEnabled,
                webViewDialogTopBarBtnShareResId, webViewDialogTopBarBtnCloseResId, webViewDialogBtnHomeText,
                webViewDialogBtnHomeTextColor, webViewDialogBtnHomeTextSize, webViewDialogBtnHomeResId,
                webViewDialogBtnHomeColor, webViewDialogBtnHomeColorOnClick, webChromeClientCustom,
                alertBoxWithNoYesBtnDialogTextTitleSize, alertBoxWithNoYesBtnDialogTextTitleColor,
                alertBoxWithNoYesBtnDialogTextTitleBoldEnabled, alertBoxWithNoYesBtnDialogTextDetailSize,
                alertBoxWithNoYesBtnDialogTextDetailColor, alertBoxWithNoYesBtnDialogTextDetailBoldEnabled,
                alertBoxWithNoYesBtnDialogTextBtnSize, alertBoxWithNoYesBtnDialogBtnCancelBgColor,
                alertBoxWithNoYesBtnDialogBtnCancelTextColor, alertBoxWithNoYesBtnDialogBtnSubmitBgColor,
                alertBoxWithNoYesBtnDialogBtnSubmitTextColor
            ).contentHashCode()
        }

    }

}
