/*
 * Dismiss callback whose onClickDismiss has an empty body.
 */
package app.lanmetro;

import dialog2.DismissCallback;

public final class DismissDialogListener implements DismissCallback {
    @Override
    public final void onClickDismiss() {}
}
