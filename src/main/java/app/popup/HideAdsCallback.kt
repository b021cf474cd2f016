/*
 * Handles the server reply to a hide-ads purchase. On success it stores the new coin balance and
 * expiry and shows a follow-up dialog. On code 209 it either closes the client's dialog or fetches
 * the product list for an in-app purchase. Whatever the outcome, it dismisses the confirming
 * dialog passed in and asks the client to reload unlock details, so the screen reflects the latest
 * state.
 */
package app.popup

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubDetailHideModels
import app.core.AppPrefs
import app.core.ResultCallback
import app.core.UserPrefs
import dialog2.AlertDialogFragment

class HideAdsCallback(
    private val owner: UnlockAdapter,
    private val dialog: AlertDialogFragment,
    private val holder: RecyclerView.ViewHolder
) : ResultCallback {

    override fun onSuccess(s: String) {

        val model = GsonParser.fromJson2(s, "body", s, SvSubDetailHideModels::class.java) as SvSubDetailHideModels
        if (model.code == "101") {

            // A null point or expiredate leaves the stored value unchanged.
            if (model.data.point != null) UserPrefs.coin = model.data.point
            if (model.data.expiredate != null) UserPrefs.expDate = model.data.expiredate

            SvConst.isUnlock = true
            val alertHideAdsSuccess = AlertDialogFragment("Buy_Unlock_Ad_ready")
            alertHideAdsSuccess.mClickListener = UnlockCallback(holder, alertHideAdsSuccess)
            alertHideAdsSuccess.show(owner.activity.supportFragmentManager, "")

            Toast.makeText(owner.activity, model.message, Toast.LENGTH_SHORT).show()

        } else if (model.code == "209") {

            // This runs only when isPurInApp is false. A "full" screen just closes the client's
            // dialog; any other screen requests the product list for this app and passes the reply
            // to PurchaseDialogCallbackAlt.
            if (SvConst.isPurInApp == false) {
                if (owner.screen == "full") {
                    owner.mClickUnlock.client.getDialog()?.dismiss()
                } else {
                    owner.apiClient?.getRequest(
                        SvConst.linkSdk?.url_product + "?appid=" + AppPrefs
                            .appId + "&os=android&ver=2.0.5", "", PurchaseDialogCallbackAlt(owner)
                    )
                }
            }

        }

        dialog.dismiss()
        model.data.expiredate
        owner.mClickUnlock.client.loadUnlockDetails()
    }

    override fun onFailed(s: String) {
        dialog.dismiss()
        Toast.makeText(owner.activity, s, Toast.LENGTH_SHORT).show()
        owner.mClickUnlock.client.loadUnlockDetails()
    }
}
