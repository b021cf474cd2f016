/*
 * Hosts the page given in the link extra full screen, hiding the status and system bars until the
 * user swipes. The binding is assembled by hand from page_webview and built on first use by
 * setContentView. Page loading, alerts and back presses go to AppWebViewClient, JsWebChromeClient
 * and BackPressHandler, each of which receives this activity. The fromTab extra is only stored and
 * logged here, and onDestroy sets SvConst.clickAble back to true.
 */
package com.sollemex.view

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import app.binding.WebBinding
import app.lanmetro.AppWebViewClient
import app.lanmetro.BackPressHandler
import app.lanmetro.JsWebChromeClient
import com.sollemex.centersdk.R
import com.sollemex.data.SvAppUtil
import com.sollemex.data.SvConst

class SvWebViewLGActivity : AppCompatActivity() {
    val tags: String = this.javaClass.simpleName
    val binding by lazy { inflateBinding() }
    /**
     * Nullable, so the safe call in onDestroy skips removal if onCreate never assigned it.
     */
    private var backCallback: BackPressHandler? = null
    /**
     * Both fields start empty and are set from the extras in onCreate. A missing extra becomes the
     * text "null" because toString() is called on the nullable value.
     */
    var link: String = ""
    var fromTab: String = ""

    // Inflates page_webview and binds its views; fails when a required view is missing
    private fun inflateBinding(): WebBinding {
        val view = layoutInflater.inflate(R.layout.page_webview, null, false)
        // id tracks the current lookup, so the thrown message names the first missing view.
        var id = R.id.mPbLoad
        val mPbLoad = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (mPbLoad != null) {
            id = R.id.mWebView
            val mWebView = ViewBindings.findChildViewById<WebView>(view, id)
            if (mWebView != null) {
                return WebBinding(view as ConstraintLayout, mPbLoad, mWebView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        val windowInsetsController = WindowCompat.getInsetsController(this.window, this.window.decorView)
        // Bars hidden below reappear briefly on an edge swipe, then hide again.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        val intent: Bundle? = intent.extras
        link = intent?.getString("link").toString()
        fromTab = intent?.getString("fromTab").toString()
        SvConst.loge(tags, "link : $link")
        SvConst.loge(tags, "checkTab : $fromTab")
        backCallback = BackPressHandler(this@SvWebViewLGActivity)
        onBackPressedDispatcher.addCallback(this@SvWebViewLGActivity, backCallback!!)
        binding.apply {
            // Clears the cache, including disk files because of the true argument, and the back
            // history before loading. Each launch of this activity therefore starts without
            // earlier pages.
            mWebView.clearCache(true)
            mWebView.clearHistory()
            // Together with setSupportMultipleWindows(true) below, this lets scripts ask for new
            // windows without a user gesture. WebView then calls the chrome client's
            // onCreateWindow to supply them.
            mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            mWebView.webViewClient = AppWebViewClient(this@SvWebViewLGActivity)
            mWebView.webChromeClient = JsWebChromeClient(this@SvWebViewLGActivity)
            mWebView.settings.javaScriptEnabled = true
            mWebView.loadUrl(link)
            mWebView.settings.allowFileAccess = false
            mWebView.settings.builtInZoomControls = false
            mWebView.settings.displayZoomControls = false
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, while blocking riskier ones.
            mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mWebView.settings.displayZoomControls = false
            // A wide viewport with overview mode lays the page out at its declared viewport width
            // and zooms out to fit the screen.
            mWebView.settings.useWideViewPort = true
            mWebView.settings.loadWithOverviewMode = true
            mWebView.settings.useWideViewPort = true
            // Enables localStorage and sessionStorage for the loaded pages.
            mWebView.settings.domStorageEnabled = true
            mWebView.settings.setSupportMultipleWindows(true)
        }
    }

    override fun onDestroy() {
        backCallback?.remove()
        SvConst.clickAble = true
        super.onDestroy()
    }

    override fun onStart() {
        // Applies the edge-to-edge insets with the sv_black_trin drawable before super.onStart, as
        // SvWebViewActivity does.
        with(SvAppUtil) { applyEdgeToEdgeInsets(ContextCompat.getDrawable(this@SvWebViewLGActivity, R.color.sv_black_trin)) }
        super.onStart()
    }
}
