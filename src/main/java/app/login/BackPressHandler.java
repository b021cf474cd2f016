package app.login;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.sollemex.view.login.SvLoginActivity;

/** On back, hides the secondary layout if it is showing, otherwise finishes the activity. */
public final class BackPressHandler extends OnBackPressedCallback {

    public final SvLoginActivity activity;

    public BackPressHandler(SvLoginActivity activity) {
        // Enabled on creation, so the default back action does not run while registered.
        super(true);
        this.activity = activity;
    }

    @Override public void handleOnBackPressed() {
        // Back first closes a visible secondary layout; only a later press finishes the activity.
        if (this.activity.binding.getValue().secondaryLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideSecondaryLayout();
        } else {
            this.activity.finish();
        }
    }
}
