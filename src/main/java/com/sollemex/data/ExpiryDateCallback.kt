/*
 * Parses the hide-ads reply through GsonParser.fromJson2 and copies its expiredate into
 * UserPrefs.expDate, or writes an empty string under KEY_PREFS_EXP_DATE when the date is null.
 */
package com.sollemex.data

import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import app.core.ResultCallback
import app.core.UserPrefs

/**
 * Stores the hide-ads expiry date, or clears it when the response has none.
 */
class ExpiryDateCallback : ResultCallback {

    /**
     * A failed request leaves any stored expiry date unchanged.
     */
    override fun onFailed(t: String) {}

    override fun onSuccess(body: String) {
        val dataExpiryDate = GsonParser.fromJson2(body, "body", body, SvSubDetailUnlockModels::class.java)
                as SvSubDetailUnlockModels
        if (dataExpiryDate.data.expiredate != null) {
            UserPrefs.expDate = dataExpiryDate.data.expiredate
        } else {
            UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_EXP_DATE", "")
        }
    }
}
