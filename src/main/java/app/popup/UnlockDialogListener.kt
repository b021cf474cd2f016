/*
 * Confirms a hide-ads purchase for the unlock option at position. On Yes it builds a signed
 * request from that option's details and price and posts it, leaving HideAdsCallback to handle the
 * reply and dismiss the dialog. Back just dismisses.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import com.sollemex.data.StringResolver
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.UserPrefs
import dialog2.AlertDialogFragment
import dialog2.DialogCallback

class UnlockDialogListener(
    private val dialog: AlertDialogFragment,
    private val owner: UnlockAdapter,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder
) : DialogCallback {

    override fun onClickYes() {

        // owner.unlockList[0] must be an ArrayUnlock and position must be a valid index into its
        // unlock array, or the casts and lookups below throw.
        val params = SvParamUtil.paramsUid

        // The details, the price and SvConst.timeStamp are each passed through
        // StringResolver.resolve and sent as duration, coin and ts.
        val encryptedDuration = StringResolver.resolve(
            "0000000000000000",
            "IV",
            ((owner.unlockList[0] as SvSubDetailUnlockModels.Data.ArrayUnlock)
                .unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).details,
            "encrypt(...)"
        )

        val encryptedCoin = StringResolver.resolve(
            "0000000000000000",
            "IV",
            ((owner.unlockList[0] as SvSubDetailUnlockModels.Data.ArrayUnlock)
                .unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price,
            "encrypt(...)"
        )

        val encryptedTimestamp = StringResolver.resolve(
            "0000000000000000",
            "IV",
            SvConst.timeStamp,
            "encrypt(...)"
        )

        // The sign is an MD5 over the unresolved values joined by "|". For example, idx 7, appId
        // a1, details 30, price 100 and timestamp T hash "HideAds|7|a1|30|100|T".
        val signHash = Md5Utils.md5(
            "HideAds|" + UserPrefs.idx + "|" + AppPrefs.appId + "|" +
                (owner.unlockList[0] as SvSubDetailUnlockModels.Data.ArrayUnlock)
                    .unlock[position].let { it as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail }.details + "|" +
                (owner.unlockList[0] as SvSubDetailUnlockModels.Data.ArrayUnlock)
                    .unlock[position].let { it as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail }.price + "|" +
                SvConst.timeStamp
        )

        params["ts"] = encryptedTimestamp
        params["duration"] = encryptedDuration
        params["coin"] = encryptedCoin
        params["sign"] = signHash

        // If linkSdk or its url_buy_hideads is null, nothing is posted and the dialog stays open.
        SvConst.linkSdk?.url_buy_hideads?.let { url ->
            owner.apiClient?.postRequest(url, params, HideAdsCallback(owner, dialog, holder))
        }
    }

    override fun onClickBack() {
        dialog.dismiss()
    }

    override fun onDismiss() {
    }
}
