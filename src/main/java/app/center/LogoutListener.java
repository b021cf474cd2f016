/*
 * Callback with two actions, cancel and logout, for a logout choice.
 */
package app.center;

public interface LogoutListener {
    void onCancel();

    void onLogout();
}
