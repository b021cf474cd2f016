/*
 * Callback set for a confirmation dialog's cancel, delete, dismiss and logout actions.
 */
package app.center;

public interface ConfirmActions {
    void onCancel();

    void onDelete();

    void onDismiss();

    void onLogout();
}
