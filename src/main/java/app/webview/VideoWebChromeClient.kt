/*
 * Handles JavaScript alerts from the full-screen video page. Each alert is confirmed and logged,
 * and one whose message contains closeGame opens HalfInAppDialog as a child of the video dialog,
 * with a WebBuyListener bound to it.
 */
package app.webview

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.purchase.HalfInAppDialog
import com.sollemex.data.SvConst

class VideoWebChromeClient(val fragment: FullScreenVideoDialog) : WebChromeClient() {

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        SvConst.loge(fragment.TAG, "onJsAlert : message : $message")
        // confirm() runs inside the log string, so it is always called. Returning true below tells
        // the WebView the alert was handled, so no native alert appears.
        SvConst.loge(fragment.TAG, "onJsAlert : result : ${result!!.confirm()}")
        // The page asks to close the game: offer the in-app purchase dialog
        if (message!!.contains("closeGame")) {
            HalfInAppDialog(true, "PP", "").apply {
                buyListener = WebBuyListener(fragment)
            }.also {
                it.show(fragment.childFragmentManager, "")
            }
        }
        return true
    }

}
