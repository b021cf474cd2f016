/*
 * Restores a remembered username and password into the login form, ticks the remember box and
 * refreshes the login view, all through the activity's binding.
 */
package app.login;

import android.text.Editable;

import app.core.UserPrefs;

import com.sollemex.view.login.SvLoginActivity;

/** Reads the remembered login from the app preferences and fills the form fields. */
public final class RememberedLoginFiller {

    public final SvLoginActivity activity;

    public RememberedLoginFiller(SvLoginActivity activity) { this.activity = activity; }

    public void applySavedCredentials() {
        // Both keys default to an empty string; the values come back as Object and are turned into
        // text with String.valueOf before filling the fields.
        final Object username = UserPrefs.getPrefs().getPreferences(UserPrefs.getContext(), "KEY_PREFS_REMEMBER_USER", "");
        final Object password = UserPrefs.getPrefs().getPreferences(UserPrefs.getContext(), "KEY_PREFS_REMEMBER_PASSWORD", "");
        this.activity.binding.getValue().usernameInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(username)));
        this.activity.binding.getValue().passwordInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(password)));
        // Checked unconditionally, even when both stored values are empty.
        this.activity.binding.getValue().rememberCheckBox.setChecked(true);
        // Called last, after both fields and the checkbox are set.
        this.activity.refreshLoginView();
    }
}
