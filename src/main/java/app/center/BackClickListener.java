/*
 * Callback for one back-click action, with no arguments and no result.
 */
package app.center;

public interface BackClickListener {
    void onClickBack();
}
