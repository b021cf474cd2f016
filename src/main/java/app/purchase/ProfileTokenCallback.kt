/*
 * Handles a token answer and then requests the user's profile. It saves token_en to SvConst.token
 * and signs the request with an MD5 of idx and a timestamp. It posts to the profile URL with that
 * token appended, and ProfileResponseHandler stores the result.
 */
package app.purchase

import app.core.Md5Utils
import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvGettokenModels
import java.text.SimpleDateFormat
import java.util.Date

class ProfileTokenCallback(val controller: HalfInAppDialog) : ResultCallback {
    override fun onSuccess(returnText: String?) {
        val tokenModels = GsonParser.fromJson2(
            returnText,
            "body",
            returnText,
            SvGettokenModels::class.java
        ) as SvGettokenModels

        SvConst.token = tokenModels.data.token_en

        // Gives 14 digits: hours, minutes and seconds first, then day, month and four-digit year.
        val sdfDate = SimpleDateFormat("HHmmssddMMyyyy")
        val timestamp = sdfDate.format(Date())

        // The fields are joined with pipes before hashing.
        val SIG = Md5Utils.md5(
            "Examplesoft|" + UserPrefs.idx + "|CheckProfile|" + timestamp
        )

        val paramsUid = SvParamUtil.paramsUid
        paramsUid.put("sign", SIG)

        // Sends nothing if the dialog's apiClient is null.
        controller.apiClient?.postRequest(
            SvConst.linkSdk?.url_profile + SvConst.token, paramsUid,
            ProfileResponseHandler()
        )

    }

    override fun onFailed(t: String?) {

    }
}
