/*
 * Handles the confirm button of an unlock dialog. It re-enables the row's unlock button, reports a
 * successful unlock to the global check listener, and closes the dialog. Back and dismiss do
 * nothing.
 */
package app.popup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.data.SvCenterShow;

import dialog2.AlertDialogFragment;
import dialog2.DialogCallback;

public final class UnlockCallback implements DialogCallback {
    public final RecyclerView.ViewHolder holder;
    public final AlertDialogFragment dialog;

    public UnlockCallback(final RecyclerView.ViewHolder holder, final AlertDialogFragment dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    /**
     * The holder must be a BindingViewHolder, or the cast below throws ClassCastException.
     */
    @Override
    public void onClickYes() {
        ((BindingViewHolder) holder).binding.unlockButton.setEnabled(true);
        SvCenterShow.CheckListener mCheckListener = SvCenterShow.Companion.getMCheckListener();
        // If no listener is registered, the unlock is not reported, but the dialog still closes.
        if (mCheckListener != null) {
            mCheckListener.onCheckUnlock(true);
        }
        dialog.dismiss();
    }

    @Override
    public void onClickBack() {
    }

    @Override
    public void onDismiss() {
    }
}
