package app.center;

import app.core.UserPrefs;
import app.binding.ActivityMainBinding2;

import com.sollemex.view.center.SvMainActivity;

public final class MainTabController {

    public final SvMainActivity activity;

    public MainTabController(SvMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The logged-in refresh runs before the overlay is cleared.
     */
    public final void a() {
        if (UserPrefs.isLoggedIn()) {
            SvMainActivity activity = this.activity;
            activity.handleLoggedIn();
        }
        ((ActivityMainBinding2) this.activity.binding.getValue()).overlayContainer.removeAllViews();
        ((ActivityMainBinding2) this.activity.binding.getValue()).overlayContainer.setVisibility(8);
        ((ActivityMainBinding2) this.activity.binding.getValue()).mainLayout.setVisibility(0);
        ((ActivityMainBinding2) this.activity.binding.getValue()).menuLayout.setVisibility(0);
    }
}
