/*
 * Callback for a single dismiss click.
 */
package dialog2;

public interface DismissCallback {
    void onClickDismiss();
}
