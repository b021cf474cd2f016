/*
 * A FrameLayout that stores an optional callback and a layout-data object, which every constructor
 * sets through one shared initializer, using a default AttrLayoutData when none is passed.
 */
package com.sollemex.view.news

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.core.AppPrefs
import com.google.android.gms.ads.MobileAds
import com.sollemex.data.SvConst

class SvListAppNewsLayout : FrameLayout {

    companion object {
        val Instance = Instance()
    }

    var callback: Callback? = null


    /**
     * Declared lateinit but assigned during every constructor, so reading it after construction
     * cannot throw UninitializedPropertyAccessException.
     */
    lateinit var attrLayoutData: AttrLayoutData


    constructor(
        context: Context, resId: Int? = null, attrLayoutData: AttrLayoutData? = null
    ) : super(context) {

        initialize(context, attrLayoutData)

    }


    /**
     * JvmOverloads also generates Java overloads without the trailing defaulted parameters,
     * including the (Context, AttributeSet) form that XML inflation calls.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, resId: Int? = null, attrLayoutData: AttrLayoutData? = null
    ) : super(context, attrs) {

        initialize(context, attrLayoutData)

    }

    private fun initialize(context: Context, attrLayoutData: AttrLayoutData?) {

        // A null argument gets a freshly built AttrLayoutData.
        this.attrLayoutData = attrLayoutData ?: AttrLayoutData()

    }
}
