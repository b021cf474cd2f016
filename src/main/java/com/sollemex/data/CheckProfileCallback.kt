/*
 * Handles the token reply, then chains two signed requests. It reads token_en from the parsed body
 * into SvConst.token, signs a profile call with an MD5 of the user idx and a local timestamp, and
 * posts it to url_profile with the token appended. The nested callback copies the profile into
 * UserPrefs, passes the unlock flag to mCheckListener and sets SvConst.isUnlock. Only when that
 * flag is true does it sign and post a hide-ads request, whose reply goes to ExpiryDateCallback.
 */
package com.sollemex.data

import com.google.gson.Gson
import com.sollemex.view.center.models.SvProfileModels
import com.sollemex.view.lgsdk.models.SvGettokenModels
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Parses the token, requests the profile, stores it and triggers the hide-ads check.
 */
class CheckProfileCallback(private val svParamsData: RequestSender) : ResultCallback {

    override fun onSuccess(body: String) {
        val getToken = GsonParser.fromJson2(body, "body", body, SvGettokenModels::class.java) as SvGettokenModels
        SvConst.token = getToken.data.token_en

        // The pattern gives 14 digits from the device clock: hour, minute and second, then day,
        // month and four-digit year, each zero-padded.
        val sdf = SimpleDateFormat("HHmmssddMMyyyy")
        val date = Date()
        val timeStamp = sdf.format(date)
        // With idx 42 the signed text is "Sollemex|42|CheckProfile|" followed by the timestamp;
        // the Char separators are appended as text.
        val callSign = "Sollemex" + '|' + UserPrefs.idx + '|' + "CheckProfile" + '|' + timeStamp
        val sign = Md5Utils.md5(callSign)

        val dataParamsUid = SvParamUtil.paramsUid
        dataParamsUid.put("sign", sign)
        svParamsData.postRequest(
            SvConst.linkSdk?.url_profile + SvConst.token,
            dataParamsUid,
            object : ResultCallback {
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

                        // When data exists but is_UnlockADS is null, the assertion throws and the
                        // catch below skips the hide-ads request; when data is null, isUnlock
                        // keeps its earlier value.
                        profile.data?.let { SvConst.isUnlock = it.is_UnlockADS!! }

                        if (SvConst.isUnlock == true) {
                            val dataParamsUid = SvParamUtil.paramsUid
                            val paramTimeStamp = SvConst.timeStamp
                            // The ts parameter carries the AES-encrypted SvConst.timeStamp, while
                            // the sign below hashes the same timestamp in plain form.
                            val encryptedTimeStamp = AesCrypto.encrypt(paramTimeStamp)
                            val uid = UserPrefs.idx
                            val appId = AppPrefs.appId
                            val callSign = "HideAdsinfo" + '|' + uid + '|' + appId + '|' + SvConst.timeStamp
                            val sign = Md5Utils.md5(callSign)
                            dataParamsUid.put("ts", encryptedTimeStamp)
                            dataParamsUid.put("sign", sign)
                            // If url_hideads is missing, the return leaves onSuccess with ts and
                            // sign already put into the params but no request sent.
                            svParamsData.postRequest(
                                SvConst.linkSdk?.url_hideads ?: return,
                                dataParamsUid,
                                ExpiryDateCallback()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(t: String) {
                    SvConst.loge("CenterShow", "t : $t")
                }
            }
        )
    }

    /**
     * A failed token request does nothing, so no profile request follows.
     */
    override fun onFailed(t: String) {}
}
