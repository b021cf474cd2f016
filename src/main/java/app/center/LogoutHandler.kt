package app.center

import app.core.UserPrefs

import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst

class LogoutHandler(private val fragment: ProfileFragment) : LogoutListener {
    override fun onLogout() {
        UserPrefs.isLoggedIn = false

        // Reset the stored user data to the logged-out defaults
        val prefs = UserPrefs.prefs
        val context = UserPrefs.context
        prefs.setPreferences(context, "KEY_PREFS_NAME", "")
        prefs.setPreferences(context, "KEY_PREFS_AVATAR", SvConst.defaultAvatar)
        prefs.setPreferences(context, "KEY_PREFS_COIN", "0")
        prefs.setPreferences(context, "KEY_PREFS_ID_WC", "")
        // Tokens are held in memory only, so they are cleared here alongside the prefs.
        SvConst.token = ""
        prefs.setPreferences(context, "KEY_PREFS_IDX", "")
        SvConst.tokenPPP = ""
        // Resetting the unlock flag makes news ad rows visible again.
        SvConst.isUnlock = false

        // Told once the session is cleared, so what it asks for is the logged-out state.
        fragment.mClickListener.onLogout()
        SvCenterShow.mCheckListener?.onCheckLogin(false)
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }

    }

    override fun onCancel() {

    }
}
