/*
 * Handles the back action from the account screen. It closes the profile fragment and the
 * delete-account dialog, and resets the main header's coin count and avatar.
 */
package app.center;

import com.bumptech.glide.Glide;
import com.sollemex.data.SvConst;
import com.sollemex.view.center.SvMainActivity;

import app.binding.ActivityMainBinding2;

public final class MainBackHandler implements BackClickListener {

    public final ProfileFragment profileFragment;

    public final SvMainActivity activity;

    public final DeleteAccountDialog deleteAccountDialog;

    public MainBackHandler(ProfileFragment profileFragment, SvMainActivity svMainActivity, DeleteAccountDialog deleteAccountDialog) {
        this.profileFragment = profileFragment;
        this.activity = svMainActivity;
        this.deleteAccountDialog = deleteAccountDialog;
    }

    @Override // app.center.BackClickListener
    public void onClickBack() {
        this.profileFragment.dismiss();
        this.activity.getBinding().imgProfile.setEnabled(true);
        // The coin count shows "0", and the next line loads the default avatar image into the same
        // profile view that was just re-enabled.
        this.activity.getBinding().tvCoin.setText("0");
        Glide.with(this.activity).load(SvConst.defaultAvatar).into(this.activity.getBinding().imgProfile);
        // The profile fragment is dismissed first, then the header is reset, and this dialog is
        // closed last.
        deleteAccountDialog.dismiss();
    }
}
