/*
 * Handles a token request's result. A failure toasts the error text. A success opens
 * SvWebViewLGActivity on the returned data.url and dismisses the dialog it was given.
 */
package app.popup

import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.ResultCallback
import dialog2.AlertDialogFragment

class TokenCallback(
    private val owner: PopupBannerAdapter,
    private val dialog: AlertDialogFragment
) : ResultCallback {
    override fun onFailed(error: String) {
        Toast.makeText(owner.activity, error, Toast.LENGTH_SHORT).show()
        owner.clickListener
    }

    override fun onSuccess(body: String) {
        // SvConst.clickAble works as a shared one-shot gate. It is cleared before opening, so
        // later successes here or in WebCallback do nothing until other code sets it back to true.
        if (SvConst.clickAble == true) {
            SvConst.clickAble = false
            val getSequenceModels = Gson().fromJson(body, SvGettokenModels::class.java)
            val intent = Intent(owner.activity, SvWebViewLGActivity::class.java)
            intent.putExtra("link", getSequenceModels.data.url)
            owner.activity.startActivity(intent)
            dialog.dismiss()
            owner.clickListener
        }
    }
}
