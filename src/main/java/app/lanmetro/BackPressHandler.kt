/*
 * Handles back presses for the web view activity by stepping back through web history first. Once
 * no history is left, it either finishes (when opened from TAB_LG) or reopens the main activity
 * with a TAB_LG extra before finishing.
 */
package app.lanmetro

import android.content.Intent

import androidx.activity.OnBackPressedCallback

import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.center.SvMainActivity

internal class BackPressHandler(private val activity: SvWebViewLGActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.binding.mWebView.canGoBack()) {
            activity.binding.mWebView.goBack()
        } else {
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
