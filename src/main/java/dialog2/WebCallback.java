/*
 * Callback for web page events: a click carrying two strings, a close click, and a listener result
 * string.
 */
package dialog2;

public interface WebCallback {
    void onClick(String str, String result);

    void onClickClose();

    void onListener(String result);
}
