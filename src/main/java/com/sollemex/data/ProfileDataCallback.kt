/*
 * Turns a profile reply into stored user state: onSuccess parses the JSON with Gson, copies the
 * data fields into UserPrefs and SvConst.isUnlock, then passes the whole model to the listener,
 * while a failed request only logs and tells the listener.
 */
package com.sollemex.data

import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs
import com.google.gson.Gson
import com.sollemex.view.center.models.SvProfileModels

/**
 * Stores the profile reply (name, avatar, coin, ads-free unlock) and hands it to the listener.
 */
class ProfileDataCallback(
    private val listener: SvCenterShow.ListenerDataProfile?,
    private val svParamsData: RequestSender
) : ResultCallback {

    override fun onSuccess(body: String) {
        try {
            val profile = Gson().fromJson(body, SvProfileModels::class.java)
            // A reply without data stores nothing but still reaches the listener as a success.
            profile.data?.let {
                UserPrefs.name = it.name
                UserPrefs.avatar = it.avatar
                UserPrefs.coin = it.coin
                SvConst.isUnlock = it.is_UnlockADS
            }
            listener?.onSuccessLoadData(profile)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFailedLoadData()
        }
    }

    override fun onFailed(t: String?) {
        SvConst.loge(svParamsData.tag, "profile : $t")
        listener?.onFailedLoadData()
    }
}
