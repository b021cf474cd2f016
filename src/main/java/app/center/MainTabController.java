/*
 * Returns the main activity to its plain tab view. It refreshes the logged-in state when
 * applicable, empties and hides the overlay container, then shows the main and menu layouts.
 */
package app.center;

import app.core.UserPrefs;
import app.binding.ActivityMainBinding2;

import com.sollemex.view.center.SvMainActivity;

public final class MainTabController {

    public final SvMainActivity activity;

    public MainTabController(SvMainActivity activity) {
        this.activity = activity;
    }

    public final void resetTabs() {
        if (UserPrefs.isLoggedIn()) {
            SvMainActivity activity = this.activity;
            activity.handleLoggedIn();
        }
        this.activity.getBinding().overlayContainer.removeAllViews();
        // 8 is View.GONE, so the emptied overlay takes no space in the layout.
        this.activity.getBinding().overlayContainer.setVisibility(8);
        // 0 is View.VISIBLE, used here for both the main and menu layouts.
        this.activity.getBinding().mainLayout.setVisibility(0);
        this.activity.getBinding().menuLayout.setVisibility(0);
    }
}
