/*
 * Opens SvWebViewLGActivity on the url from a token response. It works like TokenCallback but has
 * no dialog to dismiss and ignores failures.
 */
package app.popup

import android.content.Intent
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.ResultCallback

class WebCallback(private val owner: PopupBannerAdapter) : ResultCallback {
    override fun onFailed(error: String) {
        owner.clickListener
    }

    override fun onSuccess(body: String) {
        // Shares the SvConst.clickAble gate with TokenCallback, so a success that arrives while
        // the gate is false is dropped.
        if (SvConst.clickAble == true) {
            SvConst.clickAble = false
            val tokenResponse = Gson().fromJson(body, SvGettokenModels::class.java)
            val intent = Intent(owner.activity, SvWebViewLGActivity::class.java)
            intent.putExtra("link",tokenResponse.data.url)
            owner.activity.startActivity(intent)
            owner.clickListener
        }

    }
}
