/*
 * Adapts web-view dialog events for a news item, and behaves differently when className is "push".
 * Read-more clicks are forwarded with that flag. Button clicks forward a close and record the flag
 * in the shared checkCloseAdsPg. Push views also get a visible close button.
 */
package com.sollemex.data

import android.view.Gravity
import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout

class UrlToWebViewCallback(private val className: String, private val listenerNewsOnClick: SvCenterShow.ListenerNewsOnClick?, private val show: SvCenterShow) : SvListAppNewsLayout.WebViewOnDialogCallback() {
    override fun onClickReadMore(boo: Boolean) {
        SvConst.loge("SvCenterShow", "onClickReadMore : is click")
        // Only the exact string "push" counts, and any other className reports false.
        if (className == "push") {
            listenerNewsOnClick?.onClickReadMore(true)
        } else {
            listenerNewsOnClick?.onClickReadMore(false)
        }
        super.onClickReadMore(boo)
    }

    override fun onClickBtn(dl: SvListAppNewsLayout.WebViewOnDialogFragment, btn: SvListAppNewsLayout.OnClickBtnInWebViewOnDialog): Boolean {
        if (className == "push") {
            listenerNewsOnClick?.onClickClose()
            // checkCloseAdsPg lives on the shared SvCenterShow, so it keeps this value until the
            // next button click overwrites it.
            show.checkCloseAdsPg = true
        } else {
            listenerNewsOnClick?.onClickClose()
            show.checkCloseAdsPg = false
        }
        // The return value comes from the base class; this override only adds the close notice and
        // the flag.
        return super.onClickBtn(dl, btn)
    }

    override fun onCreatedWebView(layoutWebView: SvListAppNewsLayout.LayoutWebView) {
        // Non-push views keep the layout's own close-button visibility and home-label gravity.
        if (className == "push") {
            layoutWebView.ivBtnClose.visibility = View.VISIBLE
            layoutWebView.tvBtnHome.gravity = Gravity.CENTER
        }
    }
}
