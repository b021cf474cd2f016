/*
 * Runs the same steps as the profile callback nested in CheckProfileCallback: profile fields go
 * into UserPrefs, a non-null unlock flag goes to mCheckListener, and a true SvConst.isUnlock
 * triggers a signed hide-ads request answered by ExpiryDateCallback. It differs only in how
 * missing values are handled.
 */
package com.sollemex.data

import com.google.gson.Gson
import com.sollemex.view.center.models.SvProfileModels
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs

/**
 * Stores the profile response and, when ads are unlocked, requests the hide-ads expiry date.
 */
class UnlockCallback(private val svParamsData: RequestSender) : ResultCallback {

    override fun onFailed(t: String) {
        SvConst.loge("CenterShow", "t : $t")
    }

    override fun onSuccess(body: String) {
        try {
            val profile = Gson().fromJson(body, SvProfileModels::class.java)

            profile.data?.let { UserPrefs.name = it.name }
            profile.data?.let { UserPrefs.avatar = it.avatar }
            profile.data?.let { UserPrefs.coin = it.coin }
            profile.data?.let { UserPrefs.idWc = it.id_wc }
            profile.data?.let { UserPrefs.firstTup = it.is_First }
            profile.data?.let { UserPrefs.email = it.email.toString() }
            profile.data?.is_UnlockADS?.let { SvCenterShow.mCheckListener?.onCheckUnlock(it) }

            // A null data sets isUnlock to null rather than keeping the old value; a null
            // is_UnlockADS throws, and the catch skips the request.
            SvConst.isUnlock = profile.data?.let { it.is_UnlockADS!! }

            if (SvConst.isUnlock == true) {
                val dataParamsUid = SvParamUtil.paramsUid
                val paramTimeStamp = SvConst.timeStamp
                val encryptedTimeStamp = AesCrypto.encrypt(paramTimeStamp)
                val uid = UserPrefs.idx
                val appId = AppPrefs.appId
                val callSign = "HideAdsinfo" + '|' + uid + '|' + appId + '|' + SvConst.timeStamp
                val sign = Md5Utils.md5(callSign)
                dataParamsUid.put("ts", encryptedTimeStamp)
                dataParamsUid.put("sign", sign)
                // A null linkSdk or url_hideads throws here, so the catch below ends the call
                // without a request.
                svParamsData.postRequest(
                    SvConst.linkSdk?.url_hideads!!,
                    dataParamsUid,
                    ExpiryDateCallback()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
