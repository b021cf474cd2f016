/*
 * Declares a FrameLayout subclass for a news list, together with a nested holder for its visual
 * and behavioural settings. The layout's body has two parts: a companion holding three relative
 * API path constants, and the nested AttrLayoutData type. AttrLayoutData takes every setting
 * through its constructor. Its init block then copies each argument into a private mutable field
 * of the same name. Afterwards it exposes only three setters, all for the web view dialog's top
 * bar text. Property initializers run before init, and init then overwrites them, so a constructed
 * object holds exactly the values it was given.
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
     * These constants belong to the class, not to an instance. Because they are const, their
     * values are inlined at each use site, so code in another module that reads them must be
     * recompiled to see a changed value.
     */
    companion object {
        // URL path
        const val URL_PATH_LIST_CATEGORY: String = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS: String = "api/apicenter_newsapp_cat_webview_pin"
        const val URL_PATH_LIST_APP_NEWS: String = "api/apicenter_newsapp_webview_pin"
    }

    /**
     * AttrLayoutData is nested rather than inner, so an instance keeps no reference to an
     * enclosing SvListAppNewsLayout and can be built without one. Its constructor parameters are
     * plain parameters, not val or var, so they exist only during construction. None has a default
     * value, so every argument must be supplied. Only listCategoryBg and listNewsBg accept null;
     * from Java, passing null to any other reference-typed parameter fails Kotlin's null check on
     * entry.
     */
    class AttrLayoutData(
        URL_PATH_LIST_CATEGORY: String,
        URL_PATH_LIST_CATEGORY_NEWS: String,
        URL_PATH_LIST_APP_NEWS: String,
        showBlankTemplateViewEnabled: Boolean,
        swipeListNewsToChangeCategoryEnabled: Boolean,
        loadingIndicatorColor: Int,
        loopingListHighlightNewsEnabled: Boolean,
        autoSwipeListHighlightNewsEnabled: Boolean,
        countOnClickItemNewsEnabled: Boolean,
        appName: String,
        allTextViewFontFamily: Int,
        listCategoryBg: Drawable?,
        listNewsBg: Drawable?,
        itemCategoryTextColor: Int,
        itemCategoryTextColorOnSelected: Int,
        itemCategoryTextSize: Float,
        itemCategoryBg: Int,
        itemCategoryBgOnSelected: Int,
        itemCategoryLineUnderTextVisibility: Int,
        itemCategoryLineUnderTextColor: Int,
        listHighlightNewsTextTitleColor: Int,
        listHighlightNewsTextTitleSize: Float,
        listNewsTextTitleColor: Int,
        listNewsTextTitleSize: Float,
        itemNewsBg: Int,
        itemNewsImageBg: Int,
        itemNewsImageShadowOfCardElevatedEnabled: Boolean,
        itemNewsTextTitleColor: Int,
        itemNewsTextTitleSize: Float,
        itemNewsTextDateColor: Int,
        itemNewsTextDateSize: Float,
        itemNewsIconTotalView: Int,
        itemNewsTextTotalViewColor: Int,
        itemNewsTextTotalViewSize: Float,
        itemNewsPinImageResId: Int,
        itemNewsTagTextOnShare: String,
        itemHighlightAppNewsOnClick: Int,
        itemHighlightAppNewsImageBg: Int,
        itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean,
        itemHighlightAppNewsTextTitleColor: Int,
        itemHighlightAppNewsTextTitleSize: Float,
        itemHighlightAppNewsTextTitleBoldEnabled: Boolean,
        itemHighlightAppNewsTextSourceColor: Int,
        itemHighlightAppNewsTextSourceSize: Float,
        itemLineIndicatorColor: Int,
        itemLineIndicatorColorOnSelected: Int,
        itemHighlightCategoryNewsOnClick: Int,
        itemHighlightCategoryNewsImageBg: Int,
        itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean,
        itemHighlightCategoryNewsTextTitleColor: Int,
        itemHighlightCategoryNewsTextTitleSize: Float,
        itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean,
        itemHighlightCategoryNewsTextBtnReadMoreSize: Float,
        alertNoDataTextColor: Int,
        alertNoDataTextSize: Float,
        webViewDialogTopBarBg: Int,
        webViewDialogTopBarBtnBackResId: Int,
        webViewDialogTopBarBtnBackColor: Int,
        webViewDialogTopBarImageResId: Int,
        webViewDialogTopBarTextColor: Int,
        webViewDialogTopBarTextSize: Float,
        webViewDialogTopBarTextBoldEnabled: Boolean,
        webViewDialogTopBarBtnShareResId: Int,
        webViewDialogTopBarBtnCloseResId: Int,
        webViewDialogBtnHomeText: String,
        webViewDialogBtnHomeTextColor: Int,
        webViewDialogBtnHomeTextSize: Float,
        webViewDialogBtnHomeResId: Int,
        webViewDialogBtnHomeColor: Int,
        webViewDialogBtnHomeColorOnClick: Int,
        webChromeClientCustom: WebChromeClient,
        alertBoxWithNoYesBtnDialogTextTitleSize: Float,
        alertBoxWithNoYesBtnDialogTextTitleColor: Int,
        alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean,
        alertBoxWithNoYesBtnDialogTextDetailSize: Float,
        alertBoxWithNoYesBtnDialogTextDetailColor: Int,
        alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean,
        alertBoxWithNoYesBtnDialogTextBtnSize: Float,
        alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int,
        alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int,
        alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int,
        alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int
    ) {
        // These three fields have no initializer, so the compiler requires init to assign them
        // before construction completes. The same holds for appName, itemNewsTagTextOnShare,
        // webViewDialogBtnHomeText and webChromeClientCustom. Dropping any of their lines from
        // init is a compile error, not a silent default.
        private var URL_PATH_LIST_CATEGORY: String
        private var URL_PATH_LIST_CATEGORY_NEWS: String
        private var URL_PATH_LIST_APP_NEWS: String

        // The literal defaults on this field and the ones after it run first, in declaration
        // order. Init sits after every property declaration, so its assignments are the last to
        // run. After construction each field therefore holds its constructor argument, and these
        // literals are never observed. For example, showBlankTemplateViewEnabled starts as false
        // and ends as true when true is passed.
        private var showBlankTemplateViewEnabled = false
        private var swipeListNewsToChangeCategoryEnabled = false
        private var loadingIndicatorColor = 0
        private var loopingListHighlightNewsEnabled = false
        private var autoSwipeListHighlightNewsEnabled = false
        private var countOnClickItemNewsEnabled = false
        private var appName: String
        private var allTextViewFontFamily = 0
        // This field and the next are the only Drawable fields and the only nullable ones. The
        // Drawable passed in is kept by reference, so the caller and this object share one
        // instance. Any later change to its state, such as bounds or alpha, is visible through
        // both.
        private var listCategoryBg: Drawable? = null
        private var listNewsBg: Drawable? = null
        private var itemCategoryTextColor = 0
        private var itemCategoryTextColorOnSelected = 0
        private var itemCategoryTextSize = 0f
        private var itemCategoryBg = 0
        private var itemCategoryBgOnSelected = 0
        private var itemCategoryLineUnderTextVisibility = 0
        private var itemCategoryLineUnderTextColor = 0
        private var listHighlightNewsTextTitleColor = 0
        private var listHighlightNewsTextTitleSize = 0f
        private var listNewsTextTitleColor = 0
        private var listNewsTextTitleSize = 0f
        private var itemNewsBg = 0
        private var itemNewsImageBg = 0
        private var itemNewsImageShadowOfCardElevatedEnabled = false
        private var itemNewsTextTitleColor = 0
        private var itemNewsTextTitleSize = 0f
        private var itemNewsTextDateColor = 0
        private var itemNewsTextDateSize = 0f
        private var itemNewsIconTotalView = 0
        private var itemNewsTextTotalViewColor = 0
        private var itemNewsTextTotalViewSize = 0f
        private var itemNewsPinImageResId = 0
        private var itemNewsTagTextOnShare: String
        private var itemHighlightAppNewsOnClick = 0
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
        private var itemHighlightCategoryNewsImageBg = 0
        private var itemHighlightCategoryNewsShadowOfCardElevatedEnabled = false
        private var itemHighlightCategoryNewsTextTitleColor = 0
        private var itemHighlightCategoryNewsTextTitleSize = 0f
        private var itemHighlightCategoryNewsTextTitleBoldEnabled = false
        private var itemHighlightCategoryNewsTextBtnReadMoreSize = 0f
        private var alertNoDataTextColor = 0
        private var alertNoDataTextSize = 0f
        private var webViewDialogTopBarBg = 0
        private var webViewDialogTopBarBtnBackResId = 0
        private var webViewDialogTopBarBtnBackColor = 0
        private var webViewDialogTopBarImageResId = 0
        private var webViewDialogTopBarTextColor = 0
        private var webViewDialogTopBarTextSize = 0f
        private var webViewDialogTopBarTextBoldEnabled = false
        private var webViewDialogTopBarBtnShareResId = 0
        private var webViewDialogTopBarBtnCloseResId = 0
        private var webViewDialogBtnHomeText: String
        private var webViewDialogBtnHomeTextColor = 0
        private var webViewDialogBtnHomeTextSize = 0f
        private var webViewDialogBtnHomeResId = 0
        private var webViewDialogBtnHomeColor = 0
        private var webViewDialogBtnHomeColorOnClick = 0
        // Non-null, and kept by reference. The WebChromeClient given to the constructor is the
        // same object the caller holds, not a duplicate.
        private var webChromeClientCustom: WebChromeClient

        private var alertBoxWithNoYesBtnDialogTextTitleSize = 0f
        private var alertBoxWithNoYesBtnDialogTextTitleColor = 0
        private var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = false
        private var alertBoxWithNoYesBtnDialogTextDetailSize = 0f
        private var alertBoxWithNoYesBtnDialogTextDetailColor = 0
        private var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = false
        private var alertBoxWithNoYesBtnDialogTextBtnSize = 0f
        private var alertBoxWithNoYesBtnDialogBtnCancelBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnCancelTextColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitBgColor = 0
        private var alertBoxWithNoYesBtnDialogBtnSubmitTextColor = 0

        // This setter and the two after it are the only members that change a field after
        // construction, and all three target the web view dialog top bar text. Every other field
        // is private with no accessor in this class. Kotlin's private also hides them from the
        // enclosing SvListAppNewsLayout, so only code inside AttrLayoutData can reach them. Each
        // setter is a plain assignment that does no checking and triggers no redraw or callback.
        fun setWebViewDialogTopBarTextBoldEnabled(webViewDialogTopBarTextBoldEnabled: Boolean) {
            this.webViewDialogTopBarTextBoldEnabled = webViewDialogTopBarTextBoldEnabled
        }

        // Accepts any Int without a range check. The new value replaces whatever the constructor
        // stored, and the last write wins.
        fun setWebViewDialogTopBarTextColor(webViewDialogTopBarTextColor: Int) {
            this.webViewDialogTopBarTextColor = webViewDialogTopBarTextColor
        }

        // Accepts any Float, including zero, negative or NaN, and stores it unchanged.
        fun setWebViewDialogTopBarTextSize(webViewDialogTopBarTextSize: Float) {
            this.webViewDialogTopBarTextSize = webViewDialogTopBarTextSize
        }

        // Parameter names match field names exactly, so inside init a bare name refers to the
        // constructor parameter. The this. prefix is what targets the field. Writing the bare name
        // on the left would try to reassign a parameter, which Kotlin rejects at compile time.
        init {
            // Here URL_PATH_LIST_CATEGORY is the constructor parameter, which shadows the outer
            // class's companion constant of the same name. The constant is never applied as a
            // fallback, so these three fields hold only what the caller passed. Passing
            // SvListAppNewsLayout.URL_PATH_LIST_CATEGORY explicitly gives the same string as the
            // constant; passing anything else replaces it.
            this.URL_PATH_LIST_CATEGORY = URL_PATH_LIST_CATEGORY
            this.URL_PATH_LIST_CATEGORY_NEWS = URL_PATH_LIST_CATEGORY_NEWS
            this.URL_PATH_LIST_APP_NEWS = URL_PATH_LIST_APP_NEWS

            this.showBlankTemplateViewEnabled = showBlankTemplateViewEnabled
            this.swipeListNewsToChangeCategoryEnabled = swipeListNewsToChangeCategoryEnabled
            this.loadingIndicatorColor = loadingIndicatorColor
            this.loopingListHighlightNewsEnabled = loopingListHighlightNewsEnabled
            this.autoSwipeListHighlightNewsEnabled = autoSwipeListHighlightNewsEnabled
            this.countOnClickItemNewsEnabled = countOnClickItemNewsEnabled
            // Stored as given. An empty string is kept as is, not swapped for another value.
            this.appName = appName
            this.allTextViewFontFamily = allTextViewFontFamily
            // The two nullable Drawables are assigned without a null check, so a null argument
            // stays null in its field.
            this.listCategoryBg = listCategoryBg
            this.listNewsBg = listNewsBg
            this.itemCategoryTextColor = itemCategoryTextColor
            this.itemCategoryTextColorOnSelected = itemCategoryTextColorOnSelected
            this.itemCategoryTextSize = itemCategoryTextSize
            this.itemCategoryBg = itemCategoryBg
            this.itemCategoryBgOnSelected = itemCategoryBgOnSelected
            this.itemCategoryLineUnderTextVisibility = itemCategoryLineUnderTextVisibility
            this.itemCategoryLineUnderTextColor = itemCategoryLineUnderTextColor
            this.listHighlightNewsTextTitleColor = listHighlightNewsTextTitleColor
            this.listHighlightNewsTextTitleSize = listHighlightNewsTextTitleSize
            this.listNewsTextTitleColor = listNewsTextTitleColor
            this.listNewsTextTitleSize = listNewsTextTitleSize
            this.itemNewsBg = itemNewsBg
            this.itemNewsImageBg = itemNewsImageBg
            this.itemNewsImageShadowOfCardElevatedEnabled = itemNewsImageShadowOfCardElevatedEnabled
            this.itemNewsTextTitleColor = itemNewsTextTitleColor
            this.itemNewsTextTitleSize = itemNewsTextTitleSize
            this.itemNewsTextDateColor = itemNewsTextDateColor
            this.itemNewsTextDateSize = itemNewsTextDateSize
            this.itemNewsIconTotalView = itemNewsIconTotalView
            this.itemNewsTextTotalViewColor = itemNewsTextTotalViewColor
            this.itemNewsTextTotalViewSize = itemNewsTextTotalViewSize
            this.itemNewsPinImageResId = itemNewsPinImageResId
            this.itemNewsTagTextOnShare = itemNewsTagTextOnShare
            this.itemHighlightAppNewsOnClick = itemHighlightAppNewsOnClick
            this.itemHighlightAppNewsImageBg = itemHighlightAppNewsImageBg
            this.itemHighlightAppNewsShadowOfCardElevatedEnabled = itemHighlightAppNewsShadowOfCardElevatedEnabled
            this.itemHighlightAppNewsTextTitleColor = itemHighlightAppNewsTextTitleColor
            this.itemHighlightAppNewsTextTitleSize = itemHighlightAppNewsTextTitleSize
            this.itemHighlightAppNewsTextTitleBoldEnabled = itemHighlightAppNewsTextTitleBoldEnabled
            this.itemHighlightAppNewsTextSourceColor = itemHighlightAppNewsTextSourceColor
            this.itemHighlightAppNewsTextSourceSize = itemHighlightAppNewsTextSourceSize
            this.itemLineIndicatorColor = itemLineIndicatorColor
            this.itemLineIndicatorColorOnSelected = itemLineIndicatorColorOnSelected
            this.itemHighlightCategoryNewsOnClick = itemHighlightCategoryNewsOnClick
            this.itemHighlightCategoryNewsImageBg = itemHighlightCategoryNewsImageBg
            this.itemHighlightCategoryNewsShadowOfCardElevatedEnabled = itemHighlightCategoryNewsShadowOfCardElevatedEnabled
            this.itemHighlightCategoryNewsTextTitleColor = itemHighlightCategoryNewsTextTitleColor
            this.itemHighlightCategoryNewsTextTitleSize = itemHighlightCategoryNewsTextTitleSize
            this.itemHighlightCategoryNewsTextTitleBoldEnabled = itemHighlightCategoryNewsTextTitleBoldEnabled
            this.itemHighlightCategoryNewsTextBtnReadMoreSize = itemHighlightCategoryNewsTextBtnReadMoreSize
            this.alertNoDataTextColor = alertNoDataTextColor
            this.alertNoDataTextSize = alertNoDataTextSize
            this.webViewDialogTopBarBg = webViewDialogTopBarBg
            this.webViewDialogTopBarBtnBackResId = webViewDialogTopBarBtnBackResId
            this.webViewDialogTopBarBtnBackColor = webViewDialogTopBarBtnBackColor
            this.webViewDialogTopBarImageResId = webViewDialogTopBarImageResId
            this.webViewDialogTopBarTextColor = webViewDialogTopBarTextColor
            this.webViewDialogTopBarTextSize = webViewDialogTopBarTextSize
            // This field, along with the text color and size assigned just above it, is also
            // written by the three setters. Those setters can later overwrite the value assigned
            // here.
            this.webViewDialogTopBarTextBoldEnabled = webViewDialogTopBarTextBoldEnabled
            this.webViewDialogTopBarBtnShareResId = webViewDialogTopBarBtnShareResId
            this.webViewDialogTopBarBtnCloseResId = webViewDialogTopBarBtnCloseResId
            this.webViewDialogBtnHomeText = webViewDialogBtnHomeText
            this.webViewDialogBtnHomeTextColor = webViewDialogBtnHomeTextColor
            this.webViewDialogBtnHomeTextSize = webViewDialogBtnHomeTextSize
            this.webViewDialogBtnHomeResId = webViewDialogBtnHomeResId
            this.webViewDialogBtnHomeColor = webViewDialogBtnHomeColor
            this.webViewDialogBtnHomeColorOnClick = webViewDialogBtnHomeColorOnClick
            this.webChromeClientCustom = webChromeClientCustom
            // Each line writes a different field, so the order of these assignments does not
            // change the result. A new field declared without an initializer needs a matching line
            // here, or the class will not compile.
            this.alertBoxWithNoYesBtnDialogTextTitleSize = alertBoxWithNoYesBtnDialogTextTitleSize
            this.alertBoxWithNoYesBtnDialogTextTitleColor = alertBoxWithNoYesBtnDialogTextTitleColor
            this.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled = alertBoxWithNoYesBtnDialogTextTitleBoldEnabled
            this.alertBoxWithNoYesBtnDialogTextDetailSize = alertBoxWithNoYesBtnDialogTextDetailSize
            this.alertBoxWithNoYesBtnDialogTextDetailColor = alertBoxWithNoYesBtnDialogTextDetailColor
            this.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled = alertBoxWithNoYesBtnDialogTextDetailBoldEnabled
            this.alertBoxWithNoYesBtnDialogTextBtnSize = alertBoxWithNoYesBtnDialogTextBtnSize
            this.alertBoxWithNoYesBtnDialogBtnCancelBgColor = alertBoxWithNoYesBtnDialogBtnCancelBgColor
            this.alertBoxWithNoYesBtnDialogBtnCancelTextColor = alertBoxWithNoYesBtnDialogBtnCancelTextColor
            this.alertBoxWithNoYesBtnDialogBtnSubmitBgColor = alertBoxWithNoYesBtnDialogBtnSubmitBgColor
            this.alertBoxWithNoYesBtnDialogBtnSubmitTextColor = alertBoxWithNoYesBtnDialogBtnSubmitTextColor
        }
    }
}
