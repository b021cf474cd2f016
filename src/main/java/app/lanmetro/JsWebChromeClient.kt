/*
 * Watches JavaScript alerts in the activity's web view. Each alert is logged, confirmed at once
 * and reported as handled. An alert whose message contains closeGame leaves the screen 500 ms
 * later, the same way a back press with no history does.
 */
package app.lanmetro

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.center.SvMainActivity

internal class JsWebChromeClient(private val activity: SvWebViewLGActivity) : WebChromeClient() {

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        SvConst.loge(activity.tags, "url : $url")
        SvConst.loge(activity.tags, "message : $message")
        // confirm() is called inside the log, so every alert is answered without a dialog, and
        // returning true tells the WebView the alert was handled.
        SvConst.loge(activity.tags, "result : " + result.confirm())
        // The page requests closing the game through an alert message
        if (message.contains("closeGame")) {
            Handler(Looper.getMainLooper()).postDelayed({
                returnOrFinish(
                    activity
                )
            }, 500)
        }
        return true
    }

    companion object {
        private fun returnOrFinish(activity: SvWebViewLGActivity) {
            if (activity.fromTab == "TAB_LG") {
                activity.finish()
            } else {
                val i = Intent(activity, SvMainActivity::class.java)
                i.putExtra("clickPPP", "TAB_LG")
                activity.startActivity(i)
                activity.finish()
            }
        }
    }
}
