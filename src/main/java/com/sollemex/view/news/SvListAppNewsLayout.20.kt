/*
 * Hosts two full-screen dialog fragments inside a FrameLayout: one shows a page in a WebView with
 * a loading spinner and a home button, and the other asks a yes/no question. Each dialog hands its
 * decisions to an abstract callback class. The web dialog is built through newInstance. Its
 * onCreateView stores the context, builds the layout, attaches a touch listener, loads the URL and
 * only then starts a five-second timer. When the timer ends, the callback decides whether the home
 * button and system bars are hidden or shown. After a refusal, every touch asks the callback
 * again. onDestroyView stops the timer and tears down the WebView.
 */
package com.sollemex.view.news

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

class SvListAppNewsLayout @JvmOverloads constructor(context: Context) : FrameLayout(context){

    /**
     * Both lateinit properties throw UninitializedPropertyAccessException if they are read before
     * being assigned.
     */
    lateinit var attrLayoutData : AttrLayoutData
    lateinit var callback: Callback

    companion object Instance {
        fun loge(msg: String) {
            Log.e("SvListAppNewsLayout", msg)
        }

        /**
         * Only the dialog's window is touched, so a null dialog or window leaves the screen
         * unchanged. IMMERSIVE_STICKY lets the hidden bars reappear briefly on a swipe.
         */
        fun hideSystemUI(context: Context, dialog: Dialog?) {
            dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        /**
         * SYSTEM_UI_FLAG_VISIBLE is zero, so it clears every flag set by hideSystemUI at once.
         */
        fun showSystemUI(context: Context, dialog: Dialog?) {
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        fun setProgressBarStyle(progressBar: ProgressBar) {
            progressBar.isIndeterminate = true
        }
    }

    /**
     * Each value equals the entry's position in declaration order, from 0 for ItemNews to 8 for
     * ItemHighlightCategoryNews.
     */
    enum class ViewType(val value: Int){
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),


        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8);
    }



    /**
     * Only onCreatedWebView must be implemented. For onClickBtn, returning true means the home
     * button and system bars get hidden.
     */
    abstract class WebViewOnDialogCallback{

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)

        open fun onClickReadMore(boo: Boolean){}

        /**
         * This default of false makes the timer's end show the system bars and shake a visible
         * home button.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog):Boolean{
            return false
        }
    }

    abstract class NoYesDialogCallback{
        open fun onCreatedView(alertView : LayoutAlertBoxWithNoYesBtn){}

        abstract  fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)
        abstract  fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
    }


    class WebViewOnDialogFragment(private val url: String, private val title: String, private val attrLayoutData: AttrLayoutData, private var callback: WebViewOnDialogCallback?, private val viewMode: Int, private val tagOnShareNews: String) : DialogFragment(){

        /**
         * isRequestHideBtnHome becomes true only after the timer ends with the callback refusing.
         * From then on, the touch listener retries the callback.
         */
        private var isDialogOnScreen = false

        private lateinit var layoutWebView : LayoutWebView

        private var newsDetail: String = ""
        private var titleOnShareNews: String = ""


        private var mContext: Context? = null
        /**
         * progressBarCenter is shared by initUI, which creates it, and onPageFinished, which
         * clears it.
         */
        private var progressBarCenter: ProgressBar? = null
        private var cdtToHideHomeBtn: CountDownTimer?= null
        private var isRequestHideBtnHome:Boolean = false
        private var isDesktopMode:Boolean = false


        private val webViewClient = object : WebViewClient() {

            // Always returns true, so the WebView never loads a link on its own. A link containing
            // play.google.com goes to an ACTION_VIEW intent, which does nothing if the fragment
            // has no activity. Any other link is reloaded explicitly with loadUrl. A null request
            // loads nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Instance.loge( "shouldOverrideUrlLoading url=${request?.url}")
                request?.url?.let { url ->
                    // Play Store links are opened outside the WebView
                    if (url.toString().contains("play.google.com")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                        activity?.startActivity(intent)
                        return true
                    }else{
                        view?.loadUrl(request.url.toString())
                    }
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Instance.loge("onPageFinished url=${url}")
                // After the reference is cleared, later finished pages, such as redirects, skip
                // this block.
                if (progressBarCenter != null){
                    progressBarCenter?.let { layoutWebView.flWebView.removeView(it) }
                    progressBarCenter = null
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleOnReceivedError(view, request, error)
            }
        }

        /**
         * mContext must be set before the layout is built, because the timer's onFinish uses
         * mContext!!. The timer is started last so that layoutWebView already exists when it
         * fires.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

            isRequestHideBtnHome = false
            // Fires onFinish once, after 5000 ms. The 1000 ms ticks do nothing.
            cdtToHideHomeBtn = object : CountDownTimer(5000, 1000){

                override fun onTick(p0: Long) {

                }

                override fun onFinish() {
                    // A null callback gives null, which is not true, so the else branch runs.
                    if (callback?.onClickBtn(this@WebViewOnDialogFragment, OnClickBtnInWebViewOnDialog.BtnHome) == true) {
                        Instance.hideSystemUI(mContext!!, dialog)
                        layoutWebView.btnHome.visibility = View.GONE
                    } else {
                        Instance.showSystemUI(mContext!!, dialog)
                        layoutWebView.apply {
                            btnHome.visibility = View.VISIBLE
                            // clearAnimation stops any earlier shake so the new one starts from
                            // the beginning.
                            btnHome.clearAnimation()
                            val shakeAnimation = AnimationUtils.loadAnimation(btnHome.context, R.anim.shake_view)
                            btnHome.startAnimation(shakeAnimation)
                        }

                        // From now on, touches on the root ask the callback again whether to hide
                        // the button.
                        isRequestHideBtnHome = true
                    }
                }
            }

            mContext = inflater.context

            val root = FrameLayout(mContext!!)
            layoutWebView = LayoutWebView(mContext!!)
            root.addView(layoutWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            initListener(layoutWebView)
            // Passing false leaves the back button as the layout defines it.
            initUI(title, false)
            cdtToHideHomeBtn?.start()
            return root
        }


        /**
         * The spinner is a 150×150 red indeterminate ProgressBar centred on the root.
         */
        private fun initUI(strTitle: String, hideBackBtn: Boolean?) {
            layoutWebView.apply {
                caption.text = strTitle
                // hideBackBtn is nullable, and only true hides the button; null and false leave it
                // alone.
                if (hideBackBtn == true)
                    btnBack.visibility = View.GONE

                progressBarCenter = ProgressBar(root.context).apply {
                    indeterminateTintList = ColorStateList.valueOf(Color.RED)
                    Instance.setProgressBarStyle(this)
                }
                root.addView(progressBarCenter, FrameLayout.LayoutParams(150, 150).apply { gravity = Gravity.CENTER })
                settingWebView(webView).apply {
                    // The client is set before loadUrl so that the first load already reports to
                    // it.
                    this.webViewClient = this@WebViewOnDialogFragment.webViewClient

                    this.loadUrl(url)
                }
                webView.visibility = View.VISIBLE
                flShadow.visibility = View.GONE
            }
        }

        private fun initListener(layoutWebView: LayoutWebView) {
              // Returning false means the touch is not consumed and still reaches the views'
              // normal handling. The flag is never reset here, so every touch after a refusal
              // calls the callback again, even once the button is hidden.
              layoutWebView.root.setOnTouchListener { v, event ->
                val retVal = false
                if (isRequestHideBtnHome){
                    if (callback?.onClickBtn(this, OnClickBtnInWebViewOnDialog.BtnHome) == true){
                        layoutWebView.btnHome.visibility = View.GONE
                        Instance.hideSystemUI(mContext!!, dialog)

                    }
                }
                retVal
            }
        }

        companion object{
            /**
             * STYLE_NO_TITLE with android.R.style.Theme gives a dialog without a title bar.
             * tagOnShareNews defaults to "".
             */
            fun newInstance(url: String, title: String, attrLayoutData: AttrLayoutData, callback: WebViewOnDialogCallback, viewMode: Int, tagOnShareNews: String = "") : WebViewOnDialogFragment {
                val dl = WebViewOnDialogFragment(url, title, attrLayoutData, callback, viewMode, tagOnShareNews)
                dl.setStyle(STYLE_NO_TITLE, android.R.style.Theme)
                return dl
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Cancelling first keeps onFinish from reaching views that have already been torn
            // down.
            cdtToHideHomeBtn?.cancel()
            cdtToHideHomeBtn = null
            (layoutWebView.webView.parent as ViewGroup).removeView(layoutWebView.webView)
            layoutWebView.webView.destroy()
        }

        override fun isCancelable(): Boolean {
            return false
        }
    }

    /**
     * Builds the layout, sets texts, wires listeners, then calls onCreatedView last, so the
     * callback can change anything set before it.
     */
    class AlertBoxWithNoYesBtnDialog(private var title: String, private var question: String, private var strTxtNo:String, private var strTxtYes:String, private var callback: NoYesDialogCallback): DialogFragment(){
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = FrameLayout(inflater.context)
            val alertView = LayoutAlertBoxWithNoYesBtn(inflater.context, title, question, strTxtNo, strTxtYes)
            initUI(alertView)
            initListener(alertView)
            callback.onCreatedView(alertView)
            root.addView(alertView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return root
        }

        private fun initUI(alertView: LayoutAlertBoxWithNoYesBtn) {

            alertView.apply {
                // Texts come from the layout's own strQuestion, strBtnNo and strBtnYes, not from
                // this fragment's constructor fields.
                question.text = strQuestion
                tvNo.text = strBtnNo
                tvYes.text = strBtnYes
            }
        }


        private fun initListener(alertView: LayoutAlertBoxWithNoYesBtn) {
            alertView.apply {
                // Neither click dismisses the dialog. The callback receives the dialog and decides
                // what happens.
                btnYes.setOnClickListener {
                    callback.onClickSubmit(this@AlertBoxWithNoYesBtnDialog)
                }
                btnNo.setOnClickListener {
                    callback.onClickCancel(this@AlertBoxWithNoYesBtnDialog)
                }
            }

        }

        companion object{
            /**
             * Uses the same no-title full-screen style as the web dialog.
             */
            fun newInstance(strTitle: String, strQuestion: String, strBtnNo: String, strBtnYes: String, callback: NoYesDialogCallback) : AlertBoxWithNoYesBtnDialog{
                val dl = AlertBoxWithNoYesBtnDialog(strTitle, strQuestion, strBtnNo, strBtnYes, callback)
                dl.setStyle(STYLE_NO_TITLE, android.R.style.Theme)
                return dl
            }
        }
    }

}
