package adapter;

import dialog2.DismissCallback;

/** Re-enables the buy button when the dialog is dismissed. */
public final class DismissListener implements DismissCallback {

    public final BannerPageHolder owner;

    public DismissListener(BannerPageHolder owner) { this.owner = owner; }

    /**
     * Runs on every dismissal, so the buy button is usable again however the dialog closed.
     */
    @Override public void onClickDismiss() {
        owner.binding.tvEvent.setEnabled(true);
    }
}
