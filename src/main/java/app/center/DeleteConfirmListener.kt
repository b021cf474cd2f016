package app.center

import dialog2.DialogCallback

/** The delete confirmation's answer: once the account is deleted, the delete dialog's listener resets the host. */
class DeleteConfirmListener(private val dialog: DeleteAccountDialog) : DialogCallback {

    override fun onClickBack() {
        dialog.confirmListener?.onClickBack()
    }

    override fun onClickYes() {}

    override fun onDismiss() {}
}
