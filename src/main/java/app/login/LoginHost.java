package app.login;

import com.sollemex.view.login.SvLoginActivity;

/** Holds a reference to the login activity. */
public final class LoginHost {

    /**
     * Holds only the activity; this class has no behaviour.
     */
    public final SvLoginActivity activity;

    public LoginHost(SvLoginActivity activity) { this.activity = activity; }
}
