/*
 * Runs when a token request answers. It parses the token, stores it in SvConst.token, builds the
 * profile update parameters and posts them to url_changprofile, with ProfileUpdateResultListener
 * handling that reply. A failure only shows a toast.
 */
package app.center

import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.KeyedStringResolver
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.data.StringResolver
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.Md5Utils

class ProfileUpdateSubmitListener(
    private val dialog: EditNameDialog
) : ResultCallback {
    override fun onFailed(message: String?) {
        SvConst.showToast(message)
    }

    // Stores the fresh token and sends the profile update with it.
    override fun onSuccess(body: String) {
        val tokenModels =
            GsonParser.fromJson2(body, "body", body, SvGettokenModels::class.java)
        val sToken = tokenModels.data.token
        SvConst.token = sToken
        val param = SvParamUtil.paramsUid
        // The name, avatar and timestamp go through the resolvers before being sent, while the
        // token goes as it is.
        param["myname"] =
            StringResolver.resolve("0000000000000000", "IV", dialog.binding.edtName.text.toString(), "encrypt(...)")
        param["mypic"] =
            KeyedStringResolver.resolve(
                "YOUR_ENCRYPTION_KEY",
                "key",
                "0000000000000000",
                "IV",
                UserPrefs.avatar
            ).orEmpty()
        param["token"] = sToken
        param["ts"] =
            KeyedStringResolver.resolve("YOUR_ENCRYPTION_KEY", "key", "0000000000000000", "IV", SvConst.timeStamp).orEmpty()
        // The signature is an MD5 of the unresolved values joined by "|": a fixed prefix, idx, the
        // edited name, avatar, "UpdateProfile" and the timestamp.
        param["sign"] = Md5Utils.md5(
            "Sollemex" +
                    "|" + UserPrefs.idx +
                    "|" + dialog.binding.edtName.text.toString() +
                    "|" + UserPrefs.avatar +
                    "|" + "UpdateProfile" +
                    "|" + SvConst.timeStamp
        )
        // No request is sent when apiClient is null; the profile URL is asserted non-null.
        dialog.apiClient?.postRequest(
            SvConst.linkSdk?.url_changprofile!!,
            param,
            ProfileUpdateResultListener(dialog)
        )
    }
}
