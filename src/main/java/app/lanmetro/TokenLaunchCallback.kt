/*
 * Handles a token reply without a dialog: a success opens the returned link in a new web view
 * activity, and a failure shows the error as a toast.
 */
package app.lanmetro

import android.content.Intent
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.ResultCallback

class TokenLaunchCallback(private val client: SvWebChromeClient) : ResultCallback {

    override fun onSuccess(body: String) {
        // Uses the shared clickAble gate, so only one launch happens each time the flag is true.
        if (SvConst.clickAble == true) {
            SvConst.clickAble = false
            val svGettokenModels =
                Gson().fromJson(body, SvGettokenModels::class.java)

            val startIntent = Intent(client.activity, SvWebViewLGActivity::class.java)
            startIntent.putExtra("link", svGettokenModels.data.url)
            client.activity.startActivity(startIntent)
        }
    }

    override fun onFailed(error: String?) {
        SvConst.showToast(error)
    }

}
