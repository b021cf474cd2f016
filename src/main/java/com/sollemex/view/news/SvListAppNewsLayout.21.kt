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

    abstract class WebViewOnDialogCallback {

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)

        /**
         * Return true to handle the button yourself and keep the dialog open. The default false
         * lets the dialog dismiss itself.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }

        open fun onClickReadMore(boo: Boolean) {

        }

    }

    open class WebViewFragmentStatus {

        open fun showAdsBanner() {

        }

    }

    /**
     * Full-screen dialog that shows url in a LayoutWebView with back, share, close and home
     * buttons. viewMode 1 hides the divider line and shows the home button only while scrolling.
     */
    class WebViewOnDialogFragment(

        private val url: String,
        private val title: String,
        private val attrLayoutData: AttrLayoutData,
        private var callback: WebViewOnDialogCallback?,

        private val viewMode: Int = 0,

        private val tagOnShareNews: String = attrLayoutData.itemNewsTagTextOnShare

    ) : DialogFragment() {

        private var titleOnShareNews: String = ""
        private var newsDetail: String = ""

        var isDesktopMode: Boolean = false
            private set

        fun setDesktopMode(isDesktopMode: Boolean) {
            this.isDesktopMode = isDesktopMode
        }

        fun setNewsDetail(detail: String) {
            newsDetail = detail
        }

        fun setTitleOnShareNews(text: String) {
            titleOnShareNews = text
        }

        private lateinit var layoutWebView: LayoutWebView
        private lateinit var mContext: Context

        private var isDialogOnScreen: Boolean = false
        private var isRequestHideBtnHome: Boolean = false

        private var cdtToHideHomeBtn: CountDownTimer? = null

        private val webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleOnReceivedError(view, request, error)
            }
        }

        /**
         * Shows the home button, then hides it after 2 seconds. If the dialog leaves the screen
         * first, the hide waits in isRequestHideBtnHome until onResume.
         */
        private fun cdtToHideHomeBtn() {
            layoutWebView.flBtnHome.visibility = View.VISIBLE
            // Cancelling first means repeated calls restart the 2-second window instead of running
            // two timers.
            cdtToHideHomeBtn?.cancel()
            cdtToHideHomeBtn = object : CountDownTimer(2_000L, 500L) {
                override fun onFinish() {
                    cdtToHideHomeBtn = null
                    if (isDialogOnScreen) {
                        layoutWebView.flBtnHome.visibility = View.GONE
                    } else {
                        isRequestHideBtnHome = true
                    }
                }

                // Checks every 500 ms. If the dialog is paused mid-countdown, the timer stops and
                // the hide is deferred.
                override fun onTick(millisUntilFinished: Long) {
                    if (!isDialogOnScreen) {
                        isRequestHideBtnHome = true
                        cancel()
                        cdtToHideHomeBtn = null
                    }
                }
            }
            cdtToHideHomeBtn!!.start()
        }

        /**
         * Removes the push-open marker for the current app id, so "…?id=5&tag_open=push&app=X"
         * becomes "…?id=5". Every exact match is removed; anything else is returned unchanged.
         */
        private fun checkContain(shareText: String): String {

            if (shareText.contains("&tag_open=push&app=${AppPrefs.appId}")){
                return shareText.replace("&tag_open=push&app=${AppPrefs.appId}","")
            }else{
                return shareText
            }

        }

        private fun handleOnReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

            // For SSL Certificate
            if (error != null) {

                val dialog =
                    AlertDialog.Builder(this.mContext)
                        .create()

                var message = "Certificate error. ErrorCode is ${error.errorCode} ${error.description}"

                // Codes 0 to 3 get a specific message. Any other code keeps the generic text with
                // its code and description.
                when (error.errorCode) {
                    0 -> {
                        message = "The certificate is not yet valid."
                    }

                    3 -> {
                        message = "The certificate authority is not trusted."
                    }

                    1 -> {
                        message = "The certificate has expired."
                    }

                    2 -> {
                        message = "The certificate Hostname mismatch."
                    }
                }

                message += " Do you want to continue anyway?"

                dialog.setTitle("SSL Certificate Error")
                dialog.setMessage(message)

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> }
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ -> }

                if (error.errorCode>=0) {
                    dialog.show()
                }

            }

        }

        private fun setupWebView() {

            this.layoutWebView.webView.webViewClient = this.webViewClient


            val settings = layoutWebView.webView.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            // Every open loads from the network rather than the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // setDesktopMode must be called before the view is created, because this runs from
            // onViewCreated.
            if (this.isDesktopMode) {
                settings.useWideViewPort = true
            }

            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setSupportZoom(true)
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The style must be set here, before the dialog is created.
            setStyle(STYLE_NO_FRAME, 0)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {

            mContext = inflater.context
            layoutWebView = LayoutWebView(mContext, attrLayoutData)
            return layoutWebView
        }

        override fun onDestroyView() {
            super.onDestroyView()

            // The view is gone, so any running hide timer defers instead of touching the layout.
            isDialogOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isDialogOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isDialogOnScreen = true
            // Applies a hide that was requested while the dialog was off screen.
            if (isRequestHideBtnHome) {
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        override fun onStart() {
            super.onStart()
            // The dialog window exists by onStart, so sizing it to full screen here takes effect.
            dialog?.window?.let { window ->

                window.setLayout(MATCH_PARENT, MATCH_PARENT)

                window.setBackgroundDrawable(
                    Instance.createRoundedRectDrawable(
                        0,
                        -1,
                        resources
                    )
                )
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            setupWebView()
            // Back presses and outside taps no longer dismiss the dialog by themselves. Back goes
            // through the key listener below, so the callback can intercept it.
            isCancelable = false

            layoutWebView.tvWebTitle.text = title

            setViewMode()

            layoutWebView.ivBtnBack.setOnClickListener {
                Instance.loge("dismiss from ivBtnBack")

                // A null callback or a false result dismisses the dialog. Only true keeps it open.
                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnBack) != true) {
                    dismiss()
                }
            }

            dialog?.apply {
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Instance.loge("dismiss from KEYCODE_BACK")

                        if (callback?.onClickBtn(this@WebViewOnDialogFragment, OnClickBtnInWebViewOnDialog.BtnBack) != true) {
                            this@WebViewOnDialogFragment.dismiss()
                        }
                    }
                    false
                }
            }

            layoutWebView.ivBtnShare.setOnClickListener {
                Instance.loge("click ivBtnShare")

                // An empty share title falls back to the dialog title.
                val webTitle = if (this.titleOnShareNews == "") this.title else this.titleOnShareNews
                // Share text has the form "title:detail\nurl" plus the share tag. For example,
                // title "A", empty detail and url "u" give "A:\nu".
                var shareText = webTitle + ":" + this.newsDetail + "\n" + url

                if (tagOnShareNews.isNotEmpty()) {
                    shareText += tagOnShareNews
                }
                SvConst.loge("SvListAppNewsLayout", "shareText : $shareText")
                SvConst.loge("SvListAppNewsLayout", "checkContain(shareText) : ${checkContain(shareText)}")
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, checkContain(shareText))
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(intent, "แชร์ข่าวจากแอพ"))

            }

            layoutWebView.ivBtnClose.setOnClickListener {
                Instance.loge("dismiss from ivBtnClose")

                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnClose) != true) {
                    dismiss()
                }
            }

            layoutWebView.tvBtnHome.setOnClickListener {
                Instance.loge("dismiss from tvBtnHome")

                if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnHome) != true) {
                    dismiss()
                }
            }


            // Only viewMode 1 reacts here. Scrolling up or reaching the bottom shows the button. A
            // downward move of more than 60 px in one event hides it, so from old 100, new 150
            // changes nothing but new 170 hides it.
            layoutWebView.webView.setOnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

                if (viewMode == 1) {

                    if (scrollY < oldScrollY) { //check direction of scroll

                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    } else if (!v.canScrollVertically(1)) { // reached the bottom

                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    } else if (scrollY - 60 > oldScrollY) { // scroll down for hide btnHome

                        layoutWebView.flBtnHome.visibility = View.GONE
                    }
                }

            }

            layoutWebView.webView.webChromeClient = object : WebChromeClient() {

                override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {

                    Log.e("onJsAlert", " url : $url")
                    Log.e("onJsAlert", " message : $message")

                    // The alert is confirmed at once so page script carries on. Returning true
                    // stops WebView from showing its own alert.
                    val reResult = result.confirm()

                    SvConst.loge("onJsAlert result : $reResult")

                    // An alert whose text contains "readmore" is how the page reports a read-more
                    // click.
                    if (message.contains("readmore")) {
                        SvConst.loge("SvListAppNewsLayout", "onClickReadMore : is click")
                        callback?.onClickReadMore(true)
                    }
                    return true
                }

            }

            layoutWebView.webView.loadUrl(url)
            MobileAds.registerWebView(layoutWebView.webView)

            Instance.loge("webview load url : ${layoutWebView.webView.url}")
            // Runs after all listeners are set and loading has started, so the callback can
            // replace any of them.
            callback?.onCreatedWebView(layoutWebView)
        }

        fun setViewMode() {
            // Both modes differ only in the divider line. The home button always starts hidden.
            if (viewMode == 1) {
                //is Title

                layoutWebView.flLineVerticalAfterBtnBack.visibility = View.GONE
                layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivBtnShare.visibility = View.VISIBLE
                layoutWebView.ivBtnClose.visibility = View.GONE


                //tvBtnHome
                layoutWebView.flBtnHome.visibility = View.GONE
            } else {
                //is Menu Button
                layoutWebView.flLineVerticalAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                layoutWebView.ivBtnShare.visibility = View.VISIBLE
                layoutWebView.ivBtnClose.visibility = View.GONE

                //tvBtnHome
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }
    }

    lateinit var attrLayoutData: AttrLayoutData


    constructor(
        context: Context, resId: Int? = null, attrLayoutData: AttrLayoutData? = null
    ) : super(context) {

        initialize(context, attrLayoutData)

    }


    constructor(
        context: Context, attrs: AttributeSet? = null, resId: Int? = null, attrLayoutData: AttrLayoutData? = null
    ) : super(context, attrs) {

        initialize(context, attrLayoutData)

    }

    private fun initialize(context: Context, attrLayoutData: AttrLayoutData?) {

        // Falls back to a default AttrLayoutData, so the lateinit property is always set after
        // either constructor.
        this.attrLayoutData = attrLayoutData ?: AttrLayoutData()

    }
}
