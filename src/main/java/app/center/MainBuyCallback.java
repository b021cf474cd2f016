/*
 * Reacts to a buy callback by refreshing the main activity's logged-in state, but only when the
 * stored preferences say the user is logged in.
 */
package app.center;

import app.core.UserPrefs;
import com.sollemex.view.center.SvMainActivity;

import dialog2.BuyCallback;

public final class MainBuyCallback implements BuyCallback {

    public final SvMainActivity activity;

    public MainBuyCallback(SvMainActivity activity) {
        this.activity = activity;
    }

    @Override // dialog2.BuyCallback
    public void onBuy() {
        // When the user is not logged in, the callback does nothing.
        if (UserPrefs.isLoggedIn()) {
            SvMainActivity activity = this.activity;
            activity.handleLoggedIn();
        }
    }
}
