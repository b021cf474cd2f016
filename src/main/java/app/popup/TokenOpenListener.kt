/*
 * Works like TokenDismissListener with no dialog to dismiss: a token reply opens
 * SvWebViewLGActivity on the url in its data block.
 */
package app.popup

import android.content.Intent
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.ResultCallback

class TokenOpenListener(
    val host: PopupBannerAdapter
) : ResultCallback {
    override fun onSuccess(body: String) {
        // This shares the SvConst.clickAble guard, so one launch uses up the flag, and failures
        // are ignored.
        if (SvConst.clickAble == true) {
            SvConst.clickAble = false
            val nonce = Gson().fromJson(body, SvGettokenModels::class.java)
            val intent =
                Intent(host.activity, SvWebViewLGActivity::class.java)
            intent.putExtra("link", nonce.data.url)
            host.activity.startActivity(intent)
        }
    }

    override fun onFailed(message: String) {
    }
}
