/*
 * Shows one web page, given by the link and title extras, under a title bar with a back icon. When
 * SvConst.isSdkAd is true it also shows a small banner. The view binding is assembled by hand from
 * page_news and built on first use, which is the setContentView call in onCreate. Alerts from the
 * page go through SvWebChromeClient's general branch, and system back presses go to a
 * WebBackCallback registered in onCreate. onDestroy removes that callback and sets the shared
 * SvConst.clickAble flag back to true.
 */
package com.sollemex.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.WebViewBinding
import app.lanmetro.CertWebViewClient
import app.lanmetro.WebBackCallback
import com.google.android.gms.ads.MobileAds
import com.sollemex.centersdk.R
import com.sollemex.data.SvAppUtil
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvWebViewActivity : AppCompatActivity() {

    val binding by lazy { inflateBinding() }
    /**
     * Assigned in onCreate and removed in onDestroy. Because it is lateinit, onDestroy depends on
     * onCreate having reached the assignment.
     */
    private lateinit var backCallback: WebBackCallback

    // Inflates page_news and binds its views; fails when a required view is missing
    private fun inflateBinding(): WebViewBinding {
        val view = layoutInflater.inflate(R.layout.page_news, null, false)
        // id is updated before each lookup, so when a lookup returns null the thrown message names
        // that view. For example, a missing imgBack reports the imgBack resource name.
        var id = R.id.ViewBannerSmall
        val viewBannerSmall = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (viewBannerSmall != null) {
            id = R.id.imgBack
            val imgBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imgBack != null) {
                id = R.id.mPbLoad
                val mPbLoad = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (mPbLoad != null) {
                    id = R.id.mWebView
                    val mWebView = ViewBindings.findChildViewById<WebView>(view, id)
                    if (mWebView != null) {
                        id = R.id.topBar
                        val topBar = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (topBar != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvTitle != null) {
                                return WebViewBinding(view as ConstraintLayout, viewBannerSmall, imgBack, mPbLoad, mWebView, topBar, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        // The activity must be started with extras, since !! throws without them. link and title
        // may still be null individually.
        val extras = intent.extras!!
        val link = extras.getString("link")
        val title = extras.getString("title")

        binding.apply {
            tvTitle.text = title
            // Selecting the title lets it scroll when the layout gives it marquee ellipsizing.
            tvTitle.isSelected = true
            SvConst.checkCoin = 1
            if(SvConst.isSdkAd == true) {
                SvGetViews.getBannerSmall(viewBannerSmall)
            }
            
            topBar.visibility = View.VISIBLE
            imgBack.setOnClickListener { 
                finish()
            }
            // Registered with this activity as lifecycle owner, so the callback is active only
            // while the activity is started.
            backCallback = WebBackCallback(this@SvWebViewActivity)
            onBackPressedDispatcher.addCallback(this@SvWebViewActivity, backCallback)
            mWebView.settings.javaScriptEnabled = true
            mWebView.loadUrl(link.toString())
            // The className "webview" sends every alert from this page to the general substring
            // branch.
            mWebView.webChromeClient = SvWebChromeClient("webview", this@SvWebViewActivity)
            mWebView.webViewClient = CertWebViewClient(this@SvWebViewActivity)
            // Registers the WebView with the Mobile Ads SDK.
            MobileAds.registerWebView(mWebView)
        }
    }

    override fun onDestroy() {
        backCallback.remove()
        SvConst.clickAble = true
        super.onDestroy()
    }

    override fun onStart() {
        // Applies the edge-to-edge insets with a drawable from the sv_black_trin color, before
        // super.onStart runs.
        with(SvAppUtil) { applyEdgeToEdgeInsets(ContextCompat.getDrawable(this@SvWebViewActivity, R.color.sv_black_trin)) }
        super.onStart()
    }
}
