/*
 * Declares a FrameLayout-based news view and its configuration holder. The companion object keeps
 * three relative API paths. The nested AttrLayoutData keeps behaviour flags, API paths, colours,
 * sizes, resource ids, drawables and a WebChromeClient as private fields with defaults, and
 * exposes them through getters. One setter can change a value: the cancel-button background colour
 * of the yes/no alert dialog. hashCode folds the fields, in declaration order, into one Int using
 * the multiply-by-31 scheme.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Only the one-argument constructor is declared, so instances are built in code; LayoutInflater
 * looks for a (Context, AttributeSet) constructor when inflating from XML.
 */
class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    /**
     * The three paths are relative, with no leading slash. AttrLayoutData declares private fields
     * with the same names; inside that class its own members shadow these constants, so its
     * getters return its own fields and not these values.
     */
    companion object {
        /**
         * for API LIST CATEGORY
         */
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"

        /**
         * for API LIST CATEGORY NEWS
         */
        const val URL_PATH_LIST_CATEGORY_NEWS =
            "api/apicenter_newsapp_cat_webview_pin"

        /**
         * for API LIST APP NEWS
         */
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
    }

    /**
     * Attribute Layout
     *
     * Example :
     * val attrLayout = SvListAppNewsLayout.AttrLayoutData()
     * attrLayout. ... = ...
     *
     */
    class AttrLayoutData {
        /**
         * path API
         */
        private var URL_PATH_LIST_CATEGORY = ""
        /**
         * Like URL_PATH_LIST_CATEGORY above, this starts empty and is separate storage from the
         * companion constant of the same name.
         */
        private var URL_PATH_LIST_CATEGORY_NEWS = ""
        private var URL_PATH_LIST_APP_NEWS = ""

        // utils

        /**
         * default false
         */
        private var showBlankTemplateViewEnabled = false

        /**
         * Defaults to false like the other behaviour flags here; no setter is declared for it, so
         * its getter keeps returning false on every instance.
         */
        private var swipeListNewsToChangeCategoryEnabled = false

        /**
         * Color.WHITE is 0xFFFFFFFF and fully opaque; 0xffffff, with no alpha byte, would be fully
         * transparent.
         */
        private var loadingIndicatorColor = Color.WHITE

        /**
         * default false
         */
        private var loopingListHighlightNewsEnabled = false

        /**
         * default false
         */
        private var autoSwipeListHighlightNewsEnabled = false

        /**
         * default false
         */
        private var countOnClickItemNewsEnabled = false

        private var appName = ""

        // fonts
        private var allTextViewFontFamily = 0

        //list category
        /**
         * custom list category background.<br>
         */
        private var listCategoryBg: Drawable? = null

        /**
         * custom list news background.<br>
         */
        private var listNewsBg: Drawable? = null

        // item category
        private var itemCategoryTextColor = Color.WHITE
        /**
         * Both category text colours default to Color.WHITE, so selected and unselected text look
         * the same until they are set differently.
         */
        private var itemCategoryTextColorOnSelected = Color.WHITE
        private var itemCategoryTextSize = 0f
        /**
         * The background fields are Ints, not Drawables, and default to 0; as a colour int 0 is
         * fully transparent, and 0 is Resources.ID_NULL, which names no resource.
         */
        private var itemCategoryBg = 0
        private var itemCategoryBgOnSelected = 0
        /**
         * Holds a View visibility constant; INVISIBLE hides the line but keeps its layout space,
         * whereas GONE would remove that space.
         */
        private var itemCategoryLineUnderTextVisibility = View.INVISIBLE
        private var itemCategoryLineUnderTextColor = Color.WHITE

        //list news
        /**
         * text title list highlight news color<br>
         */
        private var listHighlightNewsTextTitleColor = 0

        /**
         * text title list highlight news size (sp)<br>
         */
        private var listHighlightNewsTextTitleSize = 0f

        /**
         * text title list news color<br>
         */
        private var listNewsTextTitleColor = 0

        /**
         * text title list news size (sp)<br>
         */
        private var listNewsTextTitleSize = 0f

        // item news
        private var itemNewsBg = 0
        /**
         * Every colour, size and resource-id field in the item-news group starts at 0 or 0f, and
         * the boolean starts false.
         */
        private var itemNewsImageBg = 0
        private var itemNewsImageShadowOfCardElevatedEnabled = false
        private var itemNewsTextTitleColor = 0
        private var itemNewsTextTitleSize = 0f
        private var itemNewsTextDateColor = 0
        private var itemNewsTextDateSize = 0f
        private var itemNewsIconTotalView = 0
        private var itemNewsTextTotalViewColor = 0
        private var itemNewsTextTotalViewSize = 0f
        /**
         * A resource id of 0 names no resource, so it cannot be resolved as it stands.
         */
        private var itemNewsPinImageResId = 0
        private var itemNewsTagTextOnShare = ""

        // item highlight
        private var itemHighlightAppNewsOnClick = 0

        /**
         * background item highlight news image.<br>
         */
        private var itemHighlightAppNewsImageBg = 0
        private var itemHighlightAppNewsShadowOfCardElevatedEnabled = false
        private var itemHighlightAppNewsTextTitleColor = 0
        private var itemHighlightAppNewsTextTitleSize = 0f
        private var itemHighlightAppNewsTextTitleBoldEnabled = false
        private var itemHighlightAppNewsTextSourceColor = 0
        private var itemHighlightAppNewsTextSourceSize = 0f
        private var itemLineIndicatorColor = 0
        private var itemLineIndicatorColorOnSelected = 0
        private var itemHighlightCategoryNewsOnClick = 0

        /**
         * background item highlight category news image.<br>
         */
        private var itemHighlightCategoryNewsImageBg = 0
        private var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = false
        private var itemHighlightCategoryNewsTextTitleColor = 0
        private var itemHighlightCategoryNewsTextTitleSize = 0f
        private var itemHighlightCategoryNewsTextTitleBoldEnabled = false

        /**
         * Sizes here are Floats, and 0f is their default.
         */
        private var itemHighlightCategoryNewsTextBtnReadMoreSize = 0f

        // alert no data
        private var alertNoDataTextColor = 0
        /**
         * This is the only size field that does not default to 0f; it starts at 14f.
         */
        private var alertNoDataTextSize = 14f

        // dialog webview
        private var webViewDialogTopBarBg = 0
        /**
         * The ResId fields start at 0, which is Resources.ID_NULL, so none of the top-bar icons
         * points to a drawable by default.
         */
        private var webViewDialogTopBarBtnBackResId = 0
        private var webViewDialogTopBarBtnBackColor = 0
        private var webViewDialogTopBarImageResId = 0
        private var webViewDialogTopBarTextColor = 0
        private var webViewDialogTopBarTextSize = 0f
        private var webViewDialogTopBarTextBoldEnabled = false
        private var webViewDialogTopBarBtnShareResId = 0
        private var webViewDialogTopBarBtnCloseResId = 0

        // button home
        private var webViewDialogBtnHomeText = ""
        /**
         * The home-button colours are Ints that default to 0, which read as colour ints are fully
         * transparent.
         */
        private var webViewDialogBtnHomeTextColor = 0
        private var webViewDialogBtnHomeTextSize = 0f
        private var webViewDialogBtnHomeResId = 0
        private var webViewDialogBtnHomeColor = 0
        private var webViewDialogBtnHomeColorOnClick = 0

        // custom webchromeclient
        private var webChromeClientCustom: WebChromeClient = WebChromeClient()

        /**
         * alert box with no and yes button dialog
         */
        private var alertBoxWithNoYesBtnDialogTextTitleSize = 0f
        /**
         * Title, detail and button settings of the yes/no alert dialog all start at 0, 0f or
         * false.
         */
        private var alertBoxWithNoYesBtnDialogTextTitleColor = 0
        private var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = false

        private var alertBoxWithNoYesBtnDialogTextDetailSize = 0f
        private var alertBoxWithNoYesBtnDialogTextDetailColor = 0
        private var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = false

        private var alertBoxWithNoYesBtnDialogTextBtnSize = 0f
        /**
         * This is the one field in the class that has a setter,
         * setAlertBoxWithNoYesBtnDialogBtnCancelBgColor.
         */
        private var alertBoxWithNoYesBtnDialogBtnCancelBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnCancelTextColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitTextColor = 0


        /**
         * Returns the instance field, which shadows the companion constant of the same name; on a
         * new instance that field is the empty default, not the companion path.
         */
        fun getURL_PATH_LIST_CATEGORY(): String {
            return URL_PATH_LIST_CATEGORY
        }

        fun getURL_PATH_LIST_CATEGORY_NEWS(): String {
            return URL_PATH_LIST_CATEGORY_NEWS
        }

        fun getURL_PATH_LIST_APP_NEWS(): String {
            return URL_PATH_LIST_APP_NEWS
        }

        /**
         * The boolean getters return their field as is; every flag in this class defaults to
         * false.
         */
        fun getShowBlankTemplateViewEnabled(): Boolean {
            return showBlankTemplateViewEnabled
        }

        fun getSwipeListNewsToChangeCategoryEnabled(): Boolean {
            return swipeListNewsToChangeCategoryEnabled
        }

        /**
         * Returns an ARGB colour int; for the default Color.WHITE the signed Int value is -1.
         */
        fun getLoadingIndicatorColor(): Int {
            return loadingIndicatorColor
        }

        fun getLoopingListHighlightNewsEnabled(): Boolean {
            return loopingListHighlightNewsEnabled
        }

        fun getAutoSwipeListHighlightNewsEnabled(): Boolean {
            return autoSwipeListHighlightNewsEnabled
        }

        fun getCountOnClickItemNewsEnabled(): Boolean {
            return countOnClickItemNewsEnabled
        }

        fun getAppName(): String {
            return appName
        }

        fun getAllTextViewFontFamily(): Int {
            return allTextViewFontFamily
        }

        /**
         * May return null, because listCategoryBg has no default drawable; callers must handle
         * null before using it.
         */
        fun getListCategoryBg(): Drawable? {
            return listCategoryBg
        }

        /**
         * May return null for the same reason as getListCategoryBg.
         */
        fun getListNewsBg(): Drawable? {
            return listNewsBg
        }

        fun getItemCategoryTextColor(): Int {
            return itemCategoryTextColor
        }

        fun getItemCategoryTextColorOnSelected(): Int {
            return itemCategoryTextColorOnSelected
        }

        fun getItemCategoryTextSize(): Float {
            return itemCategoryTextSize
        }

        fun getItemCategoryBg(): Int {
            return itemCategoryBg
        }

        fun getItemCategoryBgOnSelected(): Int {
            return itemCategoryBgOnSelected
        }

        /**
         * Returns View.INVISIBLE unless the field was changed; the value is meant to be passed to
         * View.setVisibility.
         */
        fun getItemCategoryLineUnderTextVisibility(): Int {
            return itemCategoryLineUnderTextVisibility
        }

        fun getItemCategoryLineUnderTextColor(): Int {
            return itemCategoryLineUnderTextColor
        }

        fun getListHighlightNewsTextTitleColor(): Int {
            return listHighlightNewsTextTitleColor
        }

        fun getListHighlightNewsTextTitleSize(): Float {
            return listHighlightNewsTextTitleSize
        }

        fun getListNewsTextTitleColor(): Int {
            return listNewsTextTitleColor
        }

        fun getListNewsTextTitleSize(): Float {
            return listNewsTextTitleSize
        }

        fun getItemNewsBg(): Int {
            return itemNewsBg
        }

        fun getItemNewsImageBg(): Int {
            return itemNewsImageBg
        }

        fun getItemNewsImageShadowOfCardElevatedEnabled(): Boolean {
            return itemNewsImageShadowOfCardElevatedEnabled
        }

        fun getItemNewsTextTitleColor(): Int {
            return itemNewsTextTitleColor
        }

        fun getItemNewsTextTitleSize(): Float {
            return itemNewsTextTitleSize
        }

        fun getItemNewsTextDateColor(): Int {
            return itemNewsTextDateColor
        }

        fun getItemNewsTextDateSize(): Float {
            return itemNewsTextDateSize
        }

        fun getItemNewsIconTotalView(): Int {
            return itemNewsIconTotalView
        }

        fun getItemNewsTextTotalViewColor(): Int {
            return itemNewsTextTotalViewColor
        }

        fun getItemNewsTextTotalViewSize(): Float {
            return itemNewsTextTotalViewSize
        }

        /**
         * Returns 0 by default, which is not a valid resource id.
         */
        fun getItemNewsPinImageResId(): Int {
            return itemNewsPinImageResId
        }

        fun getItemNewsTagTextOnShare(): String {
            return itemNewsTagTextOnShare
        }

        fun getItemHighlightAppNewsOnClick(): Int {
            return itemHighlightAppNewsOnClick
        }

        fun getItemHighlightAppNewsImageBg(): Int {
            return itemHighlightAppNewsImageBg
        }

        fun getItemHighlightAppNewsShadowOfCardElevatedEnabled(): Boolean {
            return itemHighlightAppNewsShadowOfCardElevatedEnabled
        }

        fun getItemHighlightAppNewsTextTitleColor(): Int {
            return itemHighlightAppNewsTextTitleColor
        }

        fun getItemHighlightAppNewsTextTitleSize(): Float {
            return itemHighlightAppNewsTextTitleSize
        }

        fun getItemHighlightAppNewsTextTitleBoldEnabled(): Boolean {
            return itemHighlightAppNewsTextTitleBoldEnabled
        }

        fun getItemHighlightAppNewsTextSourceColor(): Int {
            return itemHighlightAppNewsTextSourceColor
        }

        fun getItemHighlightAppNewsTextSourceSize(): Float {
            return itemHighlightAppNewsTextSourceSize
        }

        fun getItemLineIndicatorColor(): Int {
            return itemLineIndicatorColor
        }

        fun getItemLineIndicatorColorOnSelected(): Int {
            return itemLineIndicatorColorOnSelected
        }

        fun getItemHighlightCategoryNewsOnClick(): Int {
            return itemHighlightCategoryNewsOnClick
        }

        fun getItemHighlightCategoryNewsImageBg(): Int {
            return itemHighlightCategoryNewsImageBg
        }

        fun getItemHighlightCategoryNewsShadowOfCardElevatedEnabled(): Boolean {
            return itemHighlightCategoryNewsShadowOfCardElevatedEnabled
        }

        fun getItemHighlightCategoryNewsTextTitleColor(): Int {
            return itemHighlightCategoryNewsTextTitleColor
        }

        fun getItemHighlightCategoryNewsTextTitleSize(): Float {
            return itemHighlightCategoryNewsTextTitleSize
        }

        fun getItemHighlightCategoryNewsTextTitleBoldEnabled(): Boolean {
            return itemHighlightCategoryNewsTextTitleBoldEnabled
        }

        fun getItemHighlightCategoryNewsTextBtnReadMoreSize(): Float {
            return itemHighlightCategoryNewsTextBtnReadMoreSize
        }

        fun getAlertNoDataTextColor(): Int {
            return alertNoDataTextColor
        }

        /**
         * Returns 14f by default, unlike the other size getters, which return 0f.
         */
        fun getAlertNoDataTextSize(): Float {
            return alertNoDataTextSize
        }

        fun getWebViewDialogTopBarBg(): Int {
            return webViewDialogTopBarBg
        }

        fun getWebViewDialogTopBarBtnBackResId(): Int {
            return webViewDialogTopBarBtnBackResId
        }

        fun getWebViewDialogTopBarBtnBackColor(): Int {
            return webViewDialogTopBarBtnBackColor
        }

        fun getWebViewDialogTopBarImageResId(): Int {
            return webViewDialogTopBarImageResId
        }

        fun getWebViewDialogTopBarTextColor(): Int {
            return webViewDialogTopBarTextColor
        }

        fun getWebViewDialogTopBarTextSize(): Float {
            return webViewDialogTopBarTextSize
        }

        fun getWebViewDialogTopBarTextBoldEnabled(): Boolean {
            return webViewDialogTopBarTextBoldEnabled
        }

        fun getWebViewDialogTopBarBtnShareResId(): Int {
            return webViewDialogTopBarBtnShareResId
        }

        fun getWebViewDialogTopBarBtnCloseResId(): Int {
            return webViewDialogTopBarBtnCloseResId
        }

        fun getWebViewDialogBtnHomeText(): String {
            return webViewDialogBtnHomeText
        }

        fun getWebViewDialogBtnHomeTextColor(): Int {
            return webViewDialogBtnHomeTextColor
        }

        fun getWebViewDialogBtnHomeTextSize(): Float {
            return webViewDialogBtnHomeTextSize
        }

        fun getWebViewDialogBtnHomeResId(): Int {
            return webViewDialogBtnHomeResId
        }

        fun getWebViewDialogBtnHomeColor(): Int {
            return webViewDialogBtnHomeColor
        }

        fun getWebViewDialogBtnHomeColorOnClick(): Int {
            return webViewDialogBtnHomeColorOnClick
        }

        /**
         * Always returns the same client object for a given instance, so whatever state the client
         * holds is shared by every caller of this getter.
         */
        fun getWebChromeClientCustom(): WebChromeClient {
            return webChromeClientCustom
        }

        fun getAlertBoxWithNoYesBtnDialogTextTitleSize(): Float {
            return alertBoxWithNoYesBtnDialogTextTitleSize
        }

        fun getAlertBoxWithNoYesBtnDialogTextTitleColor(): Int {
            return alertBoxWithNoYesBtnDialogTextTitleColor
        }

        fun getAlertBoxWithNoYesBtnDialogTextTitleBoldEnabled(): Boolean {
            return alertBoxWithNoYesBtnDialogTextTitleBoldEnabled
        }

        fun getAlertBoxWithNoYesBtnDialogTextDetailSize(): Float {
            return alertBoxWithNoYesBtnDialogTextDetailSize
        }

        fun getAlertBoxWithNoYesBtnDialogTextDetailColor(): Int {
            return alertBoxWithNoYesBtnDialogTextDetailColor
        }

        fun getAlertBoxWithNoYesBtnDialogTextDetailBoldEnabled(): Boolean {
            return alertBoxWithNoYesBtnDialogTextDetailBoldEnabled
        }

        fun getAlertBoxWithNoYesBtnDialogTextBtnSize(): Float {
            return alertBoxWithNoYesBtnDialogTextBtnSize
        }

        fun getAlertBoxWithNoYesBtnDialogBtnCancelBgColor(): Int {
            return alertBoxWithNoYesBtnDialogBtnCancelBgColor
        }

        /**
         * The parameter has the same name as the field, so the assignment must go through this;
         * without it, the line would try to assign to the read-only parameter and would not
         * compile.
         */
        fun setAlertBoxWithNoYesBtnDialogBtnCancelBgColor(alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int) {
            this.alertBoxWithNoYesBtnDialogBtnCancelBgColor =
                alertBoxWithNoYesBtnDialogBtnCancelBgColor
        }

        fun getAlertBoxWithNoYesBtnDialogBtnCancelTextColor(): Int {
            return alertBoxWithNoYesBtnDialogBtnCancelTextColor
        }

        fun getAlertBoxWithNoYesBtnDialogBtnSubmitBgColor(): Int {
            return alertBoxWithNoYesBtnDialogBtnSubmitBgColor
        }

        fun getAlertBoxWithNoYesBtnDialogBtnSubmitTextColor(): Int {
            return alertBoxWithNoYesBtnDialogBtnSubmitTextColor
        }

        /**
         * Starts from the hash of the first path and, for each later field, multiplies the running
         * value by 31 and adds that field's contribution, so the order of the lines decides the
         * result.
         */
        override fun hashCode(): Int {
            // The String hash depends only on the characters, so two instances with equal paths
            // give equal contributions here.
            var result = URL_PATH_LIST_CATEGORY.hashCode()
            result = result * 31 + URL_PATH_LIST_CATEGORY_NEWS.hashCode()
            result = result * 31 + URL_PATH_LIST_APP_NEWS.hashCode()
            // Booleans contribute 1 or 0; for example, a running value of 10 becomes 311 when the
            // flag is true and 310 when it is false.
            result = result * 31 + (if (showBlankTemplateViewEnabled) 1 else 0)
            result = result * 31 + (if (swipeListNewsToChangeCategoryEnabled) 1 else 0)
            // Colour ints are added as signed values; the default Color.WHITE is -1, so a running
            // value of 10 becomes 309.
            result = result * 31 + loadingIndicatorColor
            result = result * 31 + (if (loopingListHighlightNewsEnabled) 1 else 0)
            result = result * 31 + (if (autoSwipeListHighlightNewsEnabled) 1 else 0)
            result = result * 31 + (if (countOnClickItemNewsEnabled) 1 else 0)
            result = result * 31 + appName.hashCode()
            result = result * 31 + allTextViewFontFamily
            // A null drawable contributes 0, which is the same contribution as a drawable whose
            // own hash is 0.
            result = result * 31 + (listCategoryBg?.hashCode() ?: 0)
            result = result * 31 + (listNewsBg?.hashCode() ?: 0)
            result = result * 31 + itemCategoryTextColor
            result = result * 31 + itemCategoryTextColorOnSelected
            // toBits gives the IEEE 754 bit pattern: 1f contributes 1065353216, and 0f and -0f
            // give 0 and -2147483648, so they hash differently.
            result = result * 31 + itemCategoryTextSize.toBits()
            result = result * 31 + itemCategoryBg
            result = result * 31 + itemCategoryBgOnSelected
            // A visibility constant is added like any other Int, so VISIBLE, INVISIBLE and GONE
            // each give a different contribution.
            result = result * 31 + itemCategoryLineUnderTextVisibility
            result = result * 31 + itemCategoryLineUnderTextColor
            result = result * 31 + listHighlightNewsTextTitleColor
            result = result * 31 + listHighlightNewsTextTitleSize.toBits()
            result = result * 31 + listNewsTextTitleColor
            result = result * 31 + listNewsTextTitleSize.toBits()
            result = result * 31 + itemNewsBg
            result = result * 31 + itemNewsImageBg
            result = result * 31 + (if (itemNewsImageShadowOfCardElevatedEnabled) 1 else 0)
            result = result * 31 + itemNewsTextTitleColor
            result = result * 31 + itemNewsTextTitleSize.toBits()
            result = result * 31 + itemNewsTextDateColor
            result = result * 31 + itemNewsTextDateSize.toBits()
            result = result * 31 + itemNewsIconTotalView
            result = result * 31 + itemNewsTextTotalViewColor
            result = result * 31 + itemNewsTextTotalViewSize.toBits()
            result = result * 31 + itemNewsPinImageResId
            // Uses the String content hash, like the path and app-name steps above.
            result = result * 31 + itemNewsTagTextOnShare.hashCode()
            result = result * 31 + itemHighlightAppNewsOnClick
            result = result * 31 + itemHighlightAppNewsImageBg
            result = result * 31 + (if (itemHighlightAppNewsShadowOfCardElevatedEnabled) 1 else 0)
            result = result * 31 + itemHighlightAppNewsTextTitleColor
            result = result * 31 + itemHighlightAppNewsTextTitleSize.toBits()
            result = result * 31 + (if (itemHighlightAppNewsTextTitleBoldEnabled) 1 else 0)
            result = result * 31 + itemHighlightAppNewsTextSourceColor
            result = result * 31 + itemHighlightAppNewsTextSourceSize.toBits()
            result = result * 31 + itemLineIndicatorColor
            result = result * 31 + itemLineIndicatorColorOnSelected
            result = result * 31 + itemHighlightCategoryNewsOnClick
            result = result * 31 + itemHighlightCategoryNewsImageBg
            result = result * 31 + (if (itemHighlightCategoryNewsShadowOfCardElevatedEnabled) 1 else 0)
            result = result * 31 + itemHighlightCategoryNewsTextTitleColor
            result = result * 31 + itemHighlightCategoryNewsTextTitleSize.toBits()
            result = result * 31 + (if (itemHighlightCategoryNewsTextTitleBoldEnabled) 1 else 0)
            result = result * 31 + itemHighlightCategoryNewsTextBtnReadMoreSize.toBits()
            result = result * 31 + alertNoDataTextColor
            // With the default 14f, this step adds 1096810496, the bit pattern of 14f.
            result = result * 31 + alertNoDataTextSize.toBits()
            result = result * 31 + webViewDialogTopBarBg
            result = result * 31 + webViewDialogTopBarBtnBackResId
            result = result * 31 + webViewDialogTopBarBtnBackColor
            result = result * 31 + webViewDialogTopBarImageResId
            result = result * 31 + webViewDialogTopBarTextColor
            result = result * 31 + webViewDialogTopBarTextSize.toBits()
            result = result * 31 + (if (webViewDialogTopBarTextBoldEnabled) 1 else 0)
            result = result * 31 + webViewDialogTopBarBtnShareResId
            result = result * 31 + webViewDialogTopBarBtnCloseResId
            result = result * 31 + webViewDialogBtnHomeText.hashCode()
            result = result * 31 + webViewDialogBtnHomeTextColor
            result = result * 31 + webViewDialogBtnHomeTextSize.toBits()
            result = result * 31 + webViewDialogBtnHomeResId
            result = result * 31 + webViewDialogBtnHomeColor
            result = result * 31 + webViewDialogBtnHomeColorOnClick
            // The client's contribution depends on how WebChromeClient computes its own hashCode.
            result = result * 31 + webChromeClientCustom.hashCode()
            result = result * 31 + alertBoxWithNoYesBtnDialogTextTitleSize.toBits()
            result = result * 31 + alertBoxWithNoYesBtnDialogTextTitleColor
            result = result * 31 + (if (alertBoxWithNoYesBtnDialogTextTitleBoldEnabled) 1 else 0)
            result = result * 31 + alertBoxWithNoYesBtnDialogTextDetailSize.toBits()
            result = result * 31 + alertBoxWithNoYesBtnDialogTextDetailColor
            result = result * 31 + (if (alertBoxWithNoYesBtnDialogTextDetailBoldEnabled) 1 else 0)
            result = result * 31 + alertBoxWithNoYesBtnDialogTextBtnSize.toBits()
            // This is the field changed by the only setter, so calling that setter changes this
            // step's input.
            result = result * 31 + alertBoxWithNoYesBtnDialogBtnCancelBgColor
            result = result * 31 + alertBoxWithNoYesBtnDialogBtnCancelTextColor
            result = result * 31 + alertBoxWithNoYesBtnDialogBtnSubmitBgColor
            result = result * 31 + alertBoxWithNoYesBtnDialogBtnSubmitTextColor
            // Int multiplication and addition wrap on overflow without an exception, so large or
            // negative results are normal.
            return result
        }
    }
}
