/*
 * Handles the result of the account deletion request: each path shows a short toast, schedules its
 * cancellation one second later on the activity's handler, and hides the progress layout. Only the
 * success path parses the response into SvDeleteAccountModels, shows its message and refreshes the
 * login view.
 */
package app.login;

import android.view.View;
import android.widget.Toast;

import app.core.ResultCallback;

import com.sollemex.data.GsonParser;
import com.sollemex.view.center.models.SvDeleteAccountModels;
import com.sollemex.view.login.SvLoginActivity;

/** Result handler for the delete-account API call. */
public final class DeleteAccountCallback implements ResultCallback {

    public final SvLoginActivity activity;

    public DeleteAccountCallback(SvLoginActivity activity) { this.activity = activity; }

    @Override public void onSuccess(String response) {
        final SvDeleteAccountModels deleteModels = GsonParser.fromJson2(response, "body", response, SvDeleteAccountModels.class);
        final Toast information = Toast.makeText(this.activity, deleteModels.getMessage(), Toast.LENGTH_SHORT);
        information.show();
        // Cancelling after 1000 ms cuts the toast shorter than LENGTH_SHORT; because dismissToast
        // is static, the posted lambda captures only the toast.
        this.activity.handler.postDelayed(() -> DeleteAccountCallback.dismissToast(information), 1000);
        this.activity.binding.getValue().progressLayout.setVisibility(View.GONE);
        // Runs after the progress layout is hidden, so both steps apply once deletion succeeds.
        this.activity.refreshLoginView();
    }

    /**
     * The raw failure message is shown as is, and the login view is left unchanged.
     */
    @Override public void onFailed(String message) {
        final Toast information = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
        information.show();
        this.activity.handler.postDelayed(() -> DeleteAccountCallback.dismissToast(information), 1000);
        this.activity.binding.getValue().progressLayout.setVisibility(View.GONE);
    }

    /** Cancels the toast; both result paths use it. */
    public static void dismissToast(Toast t) { t.cancel(); }
}
