/*
 * Runs once a token request succeeds; the token is stored first because the profile URL is built
 * by appending it, and ProfileDataCallback then stores the profile reply.
 */
package com.sollemex.data

import app.core.Md5Utils
import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.view.lgsdk.models.SvGettokenModels

/**
 * Keeps the new token, then requests the profile with it; the profile reply goes to the listener
 * through ProfileDataCallback.
 */
class TokenProfileCallback(
    private val svParamsData: RequestSender,
    private val listener: SvCenterShow.ListenerDataProfile?
) : ResultCallback {

    override fun onSuccess(body: String) {
        val getToken = GsonParser.fromJson2(body, "body", body, SvGettokenModels::class.java)
        SvConst.token = getToken.data.token_en
        val dataParamsUid = SvParamUtil.paramsUid
        // The sign is an MD5 of the user id, the CheckProfile action and the current timestamp,
        // joined by bars.
        dataParamsUid.put("sign", Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|CheckProfile|" + SvConst.timeStamp))
        svParamsData.postRequest(
            SvConst.linkSdk?.url_profile + SvConst.token,
            dataParamsUid,
            ProfileDataCallback(listener, svParamsData)
        )
    }

    override fun onFailed(t: String?) {
        listener?.onFailedLoadData()
    }
}
