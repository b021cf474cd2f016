/*
 * After a token request succeeds, stores the returned token in SvConst.token and at once posts a
 * signed profile request whose reply ProfileInfoCallback handles.
 */
package app.center

import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.Md5Utils
import app.core.ResultCallback
import app.core.UserPrefs
import java.text.SimpleDateFormat
import java.util.Date

internal class TokenCheckCallback(
    private val owner: ProfileFragment
) : ResultCallback {

    override fun onFailed(t: String?) { SvConst.showToast(t) }

    override fun onSuccess(body: String) {
        val rs = GsonParser.fromJson2(body, "body", body, SvGettokenModels::class.java)
        SvConst.token = rs.data.token_en

        /* ----------------------------------------------------------------
         * region get profile info after token obtained
         * ---------------------------------------------------------------- */
        val svdate   = SimpleDateFormat("HHmmssddMMyyyy").format(Date())
        // The sign is an MD5 of a fixed prefix, the user idx, the action name and the current
        // device time, laid out as hour, minute, second, day, month and four-digit year, so it
        // changes every second.
        val signCode = Md5Utils.md5("ExampleCorp|${UserPrefs.idx}|CheckProfile|$svdate")

        val args = SvParamUtil.paramsUid.apply {
            put("sign", signCode)
        }

        // The URL ends with the token set above, so that assignment must come first, and a null
        // httpClient skips the request.
        owner.httpClient?.postRequest(
            SvConst.linkSdk?.url_profile + SvConst.token,
            args,
            ProfileInfoCallback(owner)
        )
        /* ----------------------------------------------------------------
         * endregion
         * ---------------------------------------------------------------- */
    }
}
