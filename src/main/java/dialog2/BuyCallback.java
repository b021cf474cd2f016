/*
 * Callback invoked for a buy action, taking nothing and returning nothing.
 */
package dialog2;

public interface BuyCallback {
    void onBuy();
}
