package app.center;

import androidx.activity.OnBackPressedCallback;

/** Closes the sub-pages dialog on back. */
public final class BackPressCallback extends OnBackPressedCallback {

    public final HostDialogFragment host;

    public BackPressCallback(HostDialogFragment host) {
        // Enabled at once; the host removes it in onPause.
        super(true);
        this.host = host;
    }

    @Override public void handleOnBackPressed() {
        this.host.dismiss();
    }
}
