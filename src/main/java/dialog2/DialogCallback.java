/*
 * Callback for a dialog's three outcomes: back, yes and dismiss.
 */
package dialog2;

public interface DialogCallback {

    void onClickBack();

    void onClickYes();

    void onDismiss();
}
