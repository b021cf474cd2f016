/*
 * Clears the signed-in session when the delete-account dialog reports a back click. It notifies
 * the host listener, resets the stored profile values and both tokens, and reports a logged-out
 * state. It then returns the profile header to coin 0 with the default icon and closes both
 * dialogs.
 */
package com.sollemex.data

import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import app.center.BackClickListener
import app.center.DeleteAccountDialog
import app.center.ProfileFragment
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.view.customview.SvLayoutProfile

class DeleteBackListener(private val listener: SvCenterShow.ListenerProfile?, private val layout: SvLayoutProfile, private val context: FragmentActivity, private val delete: DeleteAccountDialog, private val profile: ProfileFragment) : BackClickListener {
    override fun onClickBack() {
        // The host is told before anything is cleared, so it can still read the stored profile
        // values.
        listener?.onLogout()
        UserPrefs.isLoggedIn = false
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_NAME", "")
        UserPrefs.prefs.setPreferences(
            UserPrefs.context,
            "KEY_PREFS_AVATAR",
            SvConst.defaultAvatar
        )
        // The coin is stored as the string "0", which matches the text the header is given below.
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_COIN", "0")
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_ID_WC", "")
        SvConst.token = ""
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_IDX", "")
        SvConst.tokenPPP = ""
        SvConst.isUnlock = false
        // The global login checker hears false only after every stored value and token has been
        // reset.
        SvCenterShow.mCheckListener?.onCheckLogin(false)
        layout.tvCoin.text = "0"
        // If the default icon fails to load, the bundled profile image is shown.
        Glide.with(context).load(SvConst.defaultIcon)
            .error(R.mipmap.img_profile)
            .into(layout.imgProfile)
        delete.dismiss()
        profile.dismiss()
    }
}
