/*
 * Handles the choices in the profile confirmation dialog. Logout notifies the host and refreshes
 * the header. Delete opens a DeleteAccountDialog wired to clear the session, and dismiss is
 * forwarded to the host. Cancel does nothing.
 */
package com.sollemex.data

import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import app.center.ConfirmActions
import app.center.DeleteAccountDialog
import app.center.ProfileFragment
import com.bumptech.glide.Glide
import com.sollemex.view.customview.SvLayoutProfile

class ProfileConfirmActions(private val show: SvCenterShow,
                            private val listener: SvCenterShow.ListenerProfile?,
                            private val layout: SvLayoutProfile,
                            private val context: FragmentActivity,
                            private val profile: ProfileFragment
) : ConfirmActions {
    override fun onLogout() {
        listener?.onLogout()
        // An empty stored idx means there is no account to query, so the header is reset locally
        // instead of fetching the profile.
        if (UserPrefs.idx != "") {
            show.getDataProfile(LogoutProfileDataListener(layout, context))
        } else {
            layout.tvCoin.text = "0"
            Glide.with(context).load(SvConst.defaultIcon)
                .into(layout.imgProfile)
        }
    }

    override fun onCancel() {}

    override fun onDelete() {
        val delete = DeleteAccountDialog()
        // The listener receives the dialog itself, so that after the back click it can close both
        // the dialog and the profile fragment.
        delete.confirmListener = DeleteBackListener(listener, layout, context, delete, profile)
        delete.show(context.supportFragmentManager, "delete")
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }
}
