package app.login;

/** Checks the accept box when the terms dialog is closed. */
public final class ConsentDialogCallback implements ConsentDialogListener {

    public final RegisterFragment owner;

    public ConsentDialogCallback(RegisterFragment owner) { this.owner = owner; }

    /**
     * Closing the dialog counts as acceptance and ticks the box.
     */
    @Override public void onClickClose() {
        owner.getBinding().acceptPolicyCheckBox.setChecked(true);
    }

    /**
     * Declining leaves the box unchanged.
     */
    @Override public void onNotAccept() { }
}
