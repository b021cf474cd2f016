/*
 * Reacts to the buttons of an AlertDialogFragment shown for the banner at index in
 * owner.popupBanners. Back posts params to the token URL through owner.popupHelper, with
 * TokenCallback taking the result. Yes opens a HalfInAppDialog for that banner's id_popup and
 * closes the dialog.
 */
package app.popup

import com.sollemex.data.SvConst
import dialog2.AlertDialogFragment
import dialog2.DialogCallback
import app.purchase.HalfInAppDialog
import java.util.HashMap

class PopupCallback(
    private val owner: PopupBannerAdapter,
    private val params: HashMap<String, Any>,
    private val dialog: AlertDialogFragment,
    private val index: Int
) : DialogCallback {
    override fun onClickBack() {
        // Back does nothing when either the URL or the helper is null.
        val url = SvConst.linkSdk?.url_gettokenLG
        if (url != null) {
            val popupHelper = owner.popupHelper
            if (popupHelper != null) {
                popupHelper.postRequest(url, params, TokenCallback(owner, dialog))
            }
        }
    }

    override fun onClickYes() {
        val halfDialog = HalfInAppDialog(true, owner.popupBanners[index].id_popup.toString(), "")
        halfDialog.buyListener = NoopBuyListenerL()
        halfDialog.show(owner.activity.supportFragmentManager,"")
        dialog.dismiss()
        owner.clickListener
    }

    override fun onDismiss() {
        owner.clickListener
    }

}
