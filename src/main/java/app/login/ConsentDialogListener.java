package app.login;

/** Interface for consent dialog callbacks. */
public interface ConsentDialogListener {
    /**
     * Closing and declining are separate events.
     */
    void onClickClose();
    void onNotAccept();
}
