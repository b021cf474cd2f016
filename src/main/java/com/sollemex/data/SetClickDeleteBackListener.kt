/*
 * Performs the same logged-out reset as DeleteBackListener but writes directly to a coin TextView
 * and an image view. On a back click from the delete dialog it notifies the host and clears the
 * stored name, coin, IDs and tokens. It then restores the default avatar, reports the logged-out
 * state, resets the header and closes both dialogs.
 */
package com.sollemex.data

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import app.center.BackClickListener
import app.center.DeleteAccountDialog
import app.center.ProfileFragment
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R

class SetClickDeleteBackListener(private val listener: SvCenterShow.ListenerProfile?, private val tvCoin: TextView, private val context: FragmentActivity, private val imgProfile: ShapeableImageView, private val delete: DeleteAccountDialog, private val profile: ProfileFragment) : BackClickListener {
    override fun onClickBack() {
        // The host hears of the logout while the stored profile values are still intact.
        listener?.onLogout()
        UserPrefs.isLoggedIn = false
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_NAME", "")
        UserPrefs.prefs.setPreferences(
            UserPrefs.context,
            "KEY_PREFS_AVATAR",
            SvConst.defaultAvatar
        )
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_COIN", "0")
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_ID_WC", "")
        // Each token is cleared next to its stored ID.
        SvConst.token = ""
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_IDX", "")
        SvConst.tokenPPP = ""
        SvConst.isUnlock = false
        // The global checker is told false only after all stored values and flags are reset.
        SvCenterShow.mCheckListener?.onCheckLogin(false)
        tvCoin.text = "0"
        // If the default icon cannot load, the bundled profile image is used instead.
        Glide.with(context).load(SvConst.defaultIcon).error(R.mipmap.img_profile).into(imgProfile)
        delete.dismiss()
        // The profile fragment is closed after the delete dialog that was opened from it.
        profile.dismiss()
    }
}
