/*
 * Carries out a logout for a LogoutListener caller. It notifies the host, marks the user logged
 * out, blanks the stored name, coin and IDs, and restores the default avatar. It also clears both
 * tokens and the unlock flag and reports false to the global login checker. Cancel is only
 * forwarded to the host.
 */
package com.sollemex.data

import app.center.LogoutListener
import app.core.UserPrefs

class ShowLogoutListener(private val listener: SvCenterShow.ListenerLogout?) : LogoutListener {
    override fun onLogout() {
        listener?.onLogout()
        UserPrefs.isLoggedIn = false
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_NAME", "")
        UserPrefs.prefs.setPreferences(
            UserPrefs.context,
            "KEY_PREFS_AVATAR",
            SvConst.defaultAvatar
        )
        // No view is touched here, unlike the delete handlers that also reset the header.
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_COIN", "0")
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_ID_WC", "")
        SvConst.token = ""
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_IDX", "")
        SvConst.tokenPPP = ""
        SvConst.isUnlock = false
        SvCenterShow.mCheckListener?.onCheckLogin(false)
    }

    override fun onCancel() {
        listener?.onCancel()
    }
}
