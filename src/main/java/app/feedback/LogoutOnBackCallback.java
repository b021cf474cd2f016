/*
 * Back handling for CenterFragment that blanks both the PPP token and the main token, then ends
 * the host activity.
 */
package app.feedback;

import androidx.activity.OnBackPressedCallback;

import com.sollemex.data.SvConst;

/** Clears the stored tokens and finishes the activity on back. */
public final class LogoutOnBackCallback extends OnBackPressedCallback {

    public final CenterFragment owner;

    public LogoutOnBackCallback(CenterFragment owner) {
        // true means the callback starts enabled and intercepts back as soon as it is registered.
        super(true);
        this.owner = owner;
    }

    @Override public void handleOnBackPressed() {
        SvConst.INSTANCE.setTokenPPP("");
        SvConst.INSTANCE.setToken("");
        // requireActivity throws IllegalStateException if the fragment is not attached.
        this.owner.requireActivity().finish();
    }
}
