/*
 * Reacts to a buy click by running the profile fragment's logged-in handling, but only when the
 * stored preferences say the user is logged in.
 */
package app.center;

import app.core.UserPrefs;
import app.purchase.BuyClickListener;

public final class MainBuyHandler implements BuyClickListener {

    public final ProfileFragment profileFragment;

    public MainBuyHandler(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override // app.purchase.BuyClickListener
    public void onClickBuy() {
        // A click from a logged-out user is ignored here.
        if (UserPrefs.isLoggedIn()) {
            ProfileFragment profileFragment = this.profileFragment;
            profileFragment.handleLoggedIn();
        }
    }
}
