/*
 * Dismiss callback whose onClickDismiss has an empty body.
 */
package app.popup;

import dialog2.DismissCallback;

public final class NoopDismissListenerQ implements DismissCallback {
    @Override
    public final void onClickDismiss() {}
}
