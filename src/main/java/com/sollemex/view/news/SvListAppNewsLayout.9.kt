/*
 * Declares a FrameLayout-based news view that keeps its styling and endpoint settings in one
 * mutable AttrLayoutData holder. Every constructor forwards its arguments to initClass and fills
 * in zero or null for anything the caller did not supply, so all construction paths end in the
 * same setup call. The settings holder and a LifecycleDispatcherHandler built from the view's
 * context are both created lazily, on first access. The default endpoint paths come from the
 * companion constants, which AttrLayoutData copies into its own mutable fields when an instance is
 * created.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Serves both as a container view and as a selection listener for ItemListNewsSelectorAdapter, so
 * the adapter can report item selections straight to this layout.
 */
class SvListAppNewsLayout : FrameLayout, ItemListNewsSelectorAdapter.OnItemSelectedListener {

    /**
     * Built with every default the first time it is read. Kotlin's by lazy is synchronized by
     * default, so only one instance is ever created, even if several threads read it at once. Its
     * fields are var, so a change made through this reference is what every later reader sees.
     */
    private val attrLayoutData: AttrLayoutData by lazy { AttrLayoutData() }
    /**
     * Starts as null and stays null until something assigns a template, so every read has to
     * handle the no-template case.
     */
    private var layoutCustomTemplate: CustomTemplateContract? = null
    /**
     * The lambda reads the view's context, and it runs only on first access. Property initializers
     * run after the FrameLayout super constructor, so by then the context is already set.
     */
    private val lifecycleCoroutinesScopeHandler by lazy {
        LifecycleDispatcherHandler(context)
    }

    /**
     * Used when the view is created from code. There is no AttributeSet, so initClass receives
     * null attrs and zero for both style arguments. The lazy delegates above are initialized
     * before this body runs, so initClass can read them.
     */
    constructor(context: Context) : super(context) {
        initClass(context, null, 0, 0)
    }

    /**
     * Used when the view is inflated from XML. Both style arguments are passed to initClass as 0,
     * so only the given attribute set carries values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initClass(context, attrs, 0, 0)
    }

    /**
     * Forwards the caller's default style attribute and passes 0 for the style resource.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initClass(context, attrs, defStyleAttr, 0)
    }

    /**
     * Passes all four values through unchanged. The four-argument FrameLayout constructor it calls
     * exists only from API level 21.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initClass(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * A plain mutable holder with a default for every setting, so AttrLayoutData() alone gives a
     * complete configuration and callers override only the named arguments they need. Colors are
     * ARGB ints from Color.parseColor, which gives a six-digit string full alpha; for example,
     * "#000000" becomes 0xFF000000. Sizes are floats and drawables are resource ids. The OnClick
     * fields default to -1 and the background ints to 0. It is a regular class, not a data class,
     * so it has no generated copy or equals, and two instances holding equal values still compare
     * unequal.
     */
    class AttrLayoutData(

        var URL_PATH_LIST_CATEGORY: String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY,
        var URL_PATH_LIST_CATEGORY_NEWS: String = SvListAppNewsLayout.URL_PATH_LIST_CATEGORY_NEWS,
        var URL_PATH_LIST_APP_NEWS: String = SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS,
        var showBlankTemplateViewEnabled: Boolean = false,
        var swipeListNewsToChangeCategoryEnabled: Boolean = false,
        var loadingIndicatorColor: Int = Color.parseColor("#FF0000"),
        var loopingListHighlightNewsEnabled: Boolean = false,
        var autoSwipeListHighlightNewsEnabled: Boolean = false,
        var countOnClickItemNewsEnabled: Boolean = false,

        var appName: String? = null,
        var allTextViewFontFamily: Int = 0,

        // list category------------------------------------------------------------------------
        var listCategoryBg: Drawable? = null,
        var listNewsBg: Drawable? = null,

        var itemCategoryTextColor: Int = Color.parseColor("#000000"),
        var itemCategoryTextColorOnSelected: Int = Color.parseColor("#000000"),
        var itemCategoryTextSize: Float = 16f,
        var itemCategoryBg: Int = 0,
        var itemCategoryBgOnSelected: Int = 0,
        var itemCategoryLineUnderTextVisibility: Int = View.GONE,
        var itemCategoryLineUnderTextColor: Int = Color.parseColor("#000000"),

        // item news------------------------------------------------------------------------
        var listHighlightNewsTextTitleColor: Int = Color.parseColor("#000000"),
        var listHighlightNewsTextTitleSize: Float = 16f,

        var listNewsTextTitleColor: Int = Color.parseColor("#000000"),
        var listNewsTextTitleSize: Float = 16f,

        var itemNewsBg: Int = 0,
        var itemNewsImageBg: Int = 0,
        var itemNewsImageShadowOfCardElevatedEnabled: Boolean = false,
        var itemNewsTextTitleColor: Int = Color.parseColor("#000000"),
        var itemNewsTextTitleSize: Float = 16f,
        var itemNewsTextDateColor: Int = Color.parseColor("#000000"),
        var itemNewsTextDateSize: Float = 16f,

        var itemNewsIconTotalView: Int = R.drawable.ic_sv_news_app_eye_small,
        var itemNewsTextTotalViewColor: Int = Color.parseColor("#000000"),
        var itemNewsTextTotalViewSize: Float = 16f,

        var itemNewsPinImageResId: Int = R.drawable.ic_sv_news_src_webview_pin,

        var itemNewsTagTextOnShare: String? = null,

        // item highlight app news------------------------------------------------------------------------
        var itemHighlightAppNewsOnClick: Int = -1,
        var itemHighlightAppNewsImageBg: Int = 0,
        var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = false,
        var itemHighlightAppNewsTextTitleColor: Int = Color.parseColor("#000000"),
        var itemHighlightAppNewsTextTitleSize: Float = 16f,
        var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = false,
        var itemHighlightAppNewsTextSourceColor: Int = Color.parseColor("#000000"),
        var itemHighlightAppNewsTextSourceSize: Float = 16f,

        var itemLineIndicatorColor: Int = Color.parseColor("#000000"),
        var itemLineIndicatorColorOnSelected: Int = Color.parseColor("#000000"),

        // item highlight category news------------------------------------------------------------------------
        var itemHighlightCategoryNewsOnClick: Int = -1,
        var itemHighlightCategoryNewsImageBg: Int = 0,
        var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = false,
        var itemHighlightCategoryNewsTextTitleColor: Int = Color.parseColor("#000000"),
        var itemHighlightCategoryNewsTextTitleSize: Float = 16f,
        var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = false,
        var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 16f,

        // when data is empty------------------------------------------------------------------------
        var alertNoDataTextColor: Int = Color.parseColor("#000000"),
        var alertNoDataTextSize: Float = 16f,

        // webview------------------------------------------------------------------------
        //// top bar layout ----------------------------------------------------------
        var webViewDialogTopBarBg: Int = Color.parseColor("#FFFFFF"),

        var webViewDialogTopBarBtnBackResId: Int = R.drawable.ic_back_arrow,
        var webViewDialogTopBarBtnBackColor: Int = Color.parseColor("#000000"),

        var webViewDialogTopBarImageResId: Int = R.drawable.ic_sv_news_app_site_logo,

        var webViewDialogTopBarTextColor: Int = Color.parseColor("#000000"),
        var webViewDialogTopBarTextSize: Float = 16f,
        var webViewDialogTopBarTextBoldEnabled: Boolean = true,

        var webViewDialogTopBarBtnShareResId: Int = R.drawable.ic_sv_news_app_share,
        var webViewDialogTopBarBtnCloseResId: Int = R.drawable.ic_baseline_close_24,

        //// action button layout ----------------------------------------------------------
        var webViewDialogBtnHomeText: String? = null,
        var webViewDialogBtnHomeTextColor: Int = Color.parseColor("#000000"),
        var webViewDialogBtnHomeTextSize: Float = 14f,
        var webViewDialogBtnHomeResId: Int = R.drawable.ic_home_arrow,
        var webViewDialogBtnHomeColor: Int = Color.parseColor("#FFFFFF"),
        var webViewDialogBtnHomeColorOnClick: Int = Color.parseColor("#CCCFF4"), // 204,207,244

        // web view chrome client-------------------------------------------------------------------
        var webChromeClientCustom: WebChromeClient? = null,

        // alert box with no/yes buttons
        var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 20f, // sp
        var alertBoxWithNoYesBtnDialogTextTitleColor: Int = Color.parseColor("#000000"),
        var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = false,

        var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 16f, // sp
        var alertBoxWithNoYesBtnDialogTextDetailColor: Int = Color.parseColor("#000000"),
        var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = false,

        var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 18f, // sp

        var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = Color.parseColor("#FFFFFF"),
        var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = Color.parseColor("#000000"),
        var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = Color.parseColor("#0066FF"),
        var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = Color.parseColor("#FFFFFF")

    ) {
        // Prints every constructor field by name, in declaration order. The string is written by
        // hand, so a field added to the constructor will not appear here until it is also added to
        // this string. Object-typed fields such as the drawables and webChromeClientCustom print
        // through their own toString, or as null.
        override fun toString(): String {
            return "AttrLayoutData(URL_PATH_LIST_CATEGORY=$URL_PATH_LIST_CATEGORY, URL_PATH_LIST_CATEGORY_NEWS=$URL_PATH_LIST_CATEGORY_NEWS, URL_PATH_LIST_APP_NEWS=$URL_PATH_LIST_APP_NEWS, showBlankTemplateViewEnabled=$showBlankTemplateViewEnabled, swipeListNewsToChangeCategoryEnabled=$swipeListNewsToChangeCategoryEnabled, loadingIndicatorColor=$loadingIndicatorColor, loopingListHighlightNewsEnabled=$loopingListHighlightNewsEnabled, autoSwipeListHighlightNewsEnabled=$autoSwipeListHighlightNewsEnabled, countOnClickItemNewsEnabled=$countOnClickItemNewsEnabled, appName=$appName, allTextViewFontFamily=$allTextViewFontFamily, listCategoryBg=$listCategoryBg, listNewsBg=$listNewsBg, itemCategoryTextColor=$itemCategoryTextColor, itemCategoryTextColorOnSelected=$itemCategoryTextColorOnSelected, itemCategoryTextSize=$itemCategoryTextSize, itemCategoryBg=$itemCategoryBg, itemCategoryBgOnSelected=$itemCategoryBgOnSelected, itemCategoryLineUnderTextVisibility=$itemCategoryLineUnderTextVisibility, itemCategoryLineUnderTextColor=$itemCategoryLineUnderTextColor, listHighlightNewsTextTitleColor=$listHighlightNewsTextTitleColor, listHighlightNewsTextTitleSize=$listHighlightNewsTextTitleSize, listNewsTextTitleColor=$listNewsTextTitleColor, listNewsTextTitleSize=$listNewsTextTitleSize, itemNewsBg=$itemNewsBg, itemNewsImageBg=$itemNewsImageBg, itemNewsImageShadowOfCardElevatedEnabled=$itemNewsImageShadowOfCardElevatedEnabled, itemNewsTextTitleColor=$itemNewsTextTitleColor, itemNewsTextTitleSize=$itemNewsTextTitleSize, itemNewsTextDateColor=$itemNewsTextDateColor, itemNewsTextDateSize=$itemNewsTextDateSize, itemNewsIconTotalView=$itemNewsIconTotalView, itemNewsTextTotalViewColor=$itemNewsTextTotalViewColor, itemNewsTextTotalViewSize=$itemNewsTextTotalViewSize, itemNewsPinImageResId=$itemNewsPinImageResId, itemNewsTagTextOnShare=$itemNewsTagTextOnShare, itemHighlightAppNewsOnClick=$itemHighlightAppNewsOnClick, itemHighlightAppNewsImageBg=$itemHighlightAppNewsImageBg, itemHighlightAppNewsShadowOfCardElevatedEnabled=$itemHighlightAppNewsShadowOfCardElevatedEnabled, itemHighlightAppNewsTextTitleColor=$itemHighlightAppNewsTextTitleColor, itemHighlightAppNewsTextTitleSize=$itemHighlightAppNewsTextTitleSize, itemHighlightAppNewsTextTitleBoldEnabled=$itemHighlightAppNewsTextTitleBoldEnabled, itemHighlightAppNewsTextSourceColor=$itemHighlightAppNewsTextSourceColor, itemHighlightAppNewsTextSourceSize=$itemHighlightAppNewsTextSourceSize, itemLineIndicatorColor=$itemLineIndicatorColor, itemLineIndicatorColorOnSelected=$itemLineIndicatorColorOnSelected, itemHighlightCategoryNewsOnClick=$itemHighlightCategoryNewsOnClick, itemHighlightCategoryNewsImageBg=$itemHighlightCategoryNewsImageBg, itemHighlightCategoryNewsShadowOfCardElevatedEnabled=$itemHighlightCategoryNewsShadowOfCardElevatedEnabled, itemHighlightCategoryNewsTextTitleColor=$itemHighlightCategoryNewsTextTitleColor, itemHighlightCategoryNewsTextTitleSize=$itemHighlightCategoryNewsTextTitleSize, itemHighlightCategoryNewsTextTitleBoldEnabled=$itemHighlightCategoryNewsTextTitleBoldEnabled, itemHighlightCategoryNewsTextBtnReadMoreSize=$itemHighlightCategoryNewsTextBtnReadMoreSize, alertNoDataTextColor=$alertNoDataTextColor, alertNoDataTextSize=$alertNoDataTextSize, webViewDialogTopBarBg=$webViewDialogTopBarBg, webViewDialogTopBarBtnBackResId=$webViewDialogTopBarBtnBackResId, webViewDialogTopBarBtnBackColor=$webViewDialogTopBarBtnBackColor, webViewDialogTopBarImageResId=$webViewDialogTopBarImageResId, webViewDialogTopBarTextColor=$webViewDialogTopBarTextColor, webViewDialogTopBarTextSize=$webViewDialogTopBarTextSize, webViewDialogTopBarTextBoldEnabled=$webViewDialogTopBarTextBoldEnabled, webViewDialogTopBarBtnShareResId=$webViewDialogTopBarBtnShareResId, webViewDialogTopBarBtnCloseResId=$webViewDialogTopBarBtnCloseResId, webViewDialogBtnHomeText=$webViewDialogBtnHomeText, webViewDialogBtnHomeTextColor=$webViewDialogBtnHomeTextColor, webViewDialogBtnHomeTextSize=$webViewDialogBtnHomeTextSize, webViewDialogBtnHomeResId=$webViewDialogBtnHomeResId, webViewDialogBtnHomeColor=$webViewDialogBtnHomeColor, webViewDialogBtnHomeColorOnClick=$webViewDialogBtnHomeColorOnClick, webChromeClientCustom=$webChromeClientCustom, alertBoxWithNoYesBtnDialogTextTitleSize=$alertBoxWithNoYesBtnDialogTextTitleSize, alertBoxWithNoYesBtnDialogTextTitleColor=$alertBoxWithNoYesBtnDialogTextTitleColor, alertBoxWithNoYesBtnDialogTextTitleBoldEnabled=$alertBoxWithNoYesBtnDialogTextTitleBoldEnabled, alertBoxWithNoYesBtnDialogTextDetailSize=$alertBoxWithNoYesBtnDialogTextDetailSize, alertBoxWithNoYesBtnDialogTextDetailColor=$alertBoxWithNoYesBtnDialogTextDetailColor, alertBoxWithNoYesBtnDialogTextDetailBoldEnabled=$alertBoxWithNoYesBtnDialogTextDetailBoldEnabled, alertBoxWithNoYesBtnDialogTextBtnSize=$alertBoxWithNoYesBtnDialogTextBtnSize, alertBoxWithNoYesBtnDialogBtnCancelBgColor=$alertBoxWithNoYesBtnDialogBtnCancelBgColor, alertBoxWithNoYesBtnDialogBtnCancelTextColor=$alertBoxWithNoYesBtnDialogBtnCancelTextColor, alertBoxWithNoYesBtnDialogBtnSubmitBgColor=$alertBoxWithNoYesBtnDialogBtnSubmitBgColor, alertBoxWithNoYesBtnDialogBtnSubmitTextColor=$alertBoxWithNoYesBtnDialogBtnSubmitTextColor)"
        }
    }

    /**
     * A single-method callback declared as a plain interface rather than a fun interface. Kotlin
     * callers must therefore implement it with an object expression instead of passing a lambda.
     */
    interface ClosedBtnByUserCallback {
        fun onCallback()
    }

    /**
     * Default endpoint paths. AttrLayoutData copies them into its URL fields when an instance is
     * built, so changing a URL field on one instance leaves these constants and every other
     * instance untouched.
     */
    companion object {
        /**
         * Each value is a relative path with no scheme or host. Only the matching AttrLayoutData
         * default reads it directly.
         */
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
    }
}
