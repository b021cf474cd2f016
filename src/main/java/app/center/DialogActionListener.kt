/*
 * Applies the profile dialog's confirm actions to the main activity's views, reading saved user
 * data from UserPrefs and ad state from SvConst. Account deletion goes to a DeleteAccountDialog,
 * whose confirm listener gets both the profile dialog and the activity so it can act on them
 * later.
 */
package app.center

import android.view.View
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.SvMainActivity

class DialogActionListener(
    private val dialog: ProfileFragment, private val activity: SvMainActivity
) : ConfirmActions {

    override fun onCancel() {
        Glide.with(activity)
            .load(UserPrefs.avatar)
            .into(activity.binding.imgProfile)
        activity.ensureToken()
        activity.binding.imgProfile.isEnabled = true
    }

    override fun onDelete() {
        val confirmDialog = DeleteAccountDialog()
        // The listener is attached before the dialog is shown, so it is in place for the dialog's
        // first confirmation.
        confirmDialog.confirmListener = MainBackHandler(dialog, activity, confirmDialog)
        confirmDialog.show(activity.supportFragmentManager, "delete")
    }

    override fun onDismiss() {
        // The banner is refreshed only when isSdkAd is true and isUnlock is not null. Otherwise
        // the dismissal leaves the banner alone.
        if (SvConst.isSdkAd == true && SvConst.isUnlock != null)
            if (!SvConst.isUnlock!!) {
                SvConst.loge(activity.tag, "onResume !SvConst.isUnlock")
                SvGetViews.getBannerSmall(activity.binding.layoutBanner)
            } else
                activity.binding.layoutBanner.visibility = View.GONE
    }

    override fun onLogout() {
        dialog.dismiss()
        // After logout the screen shows a zero coin count and the default avatar, not the saved
        // one.
        activity.binding.tvCoin.text = "0"
        Glide.with(activity)
            .load(SvConst.defaultAvatar)
            .into(activity.binding.imgProfile)
        activity.binding.imgProfile.isEnabled = true
    }
}
