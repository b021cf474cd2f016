/*
 * Turns a profile JSON body into user state. Each present field of data is written to UserPrefs,
 * the unlock flag goes to SvConst.isUnlock, and SvCenterShow.mCheckListener is told the flag when
 * one is set. Any exception is printed and swallowed, so the fields assigned before the fault keep
 * their new values.
 */
package app.purchase

import app.core.ResultCallback
import app.core.UserPrefs
import com.google.gson.Gson
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvProfileModels

class ProfileResponseHandlerV2 : ResultCallback {
    override fun onSuccess(body: String) {
        try {
            val pageData = Gson().fromJson(
                body,
                SvProfileModels::class.java
            )
            if (pageData.data != null) {
                UserPrefs.name = pageData.data!!.name
            }
            if (pageData.data != null) {
                UserPrefs.avatar = pageData.data!!.avatar
            }
            if (pageData.data != null) {
                UserPrefs.coin = pageData.data!!.coin
            }
            if (pageData.data != null) {
                UserPrefs.idWc = pageData.data!!.id_wc
            }
            if (pageData.data != null) {
                UserPrefs.email = pageData.data!!.email.toString()
            }
            // Uses a safe call, so a missing data object sets isUnlock to null rather than
            // skipping it.
            SvConst.isUnlock = pageData.data?.is_UnlockADS

            if (pageData.data != null) {
                UserPrefs.firstTup = pageData.data!!.is_First
            }

            // Both checks guard the `check!!` below, and a missing listener means no notification.
            if (pageData.data != null && pageData.data!!.is_UnlockADS != null) {
                val check = pageData.data!!.is_UnlockADS
                if (SvCenterShow.mCheckListener != null) {
                    SvCenterShow.mCheckListener!!.onCheckUnlock(check!!)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The failure text is both toasted and logged under "TAG".
     */
    override fun onFailed(s: String?) {
        SvConst.showToast(s)
        SvConst.loge("TAG", "t : $s")
    }
}
