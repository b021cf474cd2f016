/*
 * Buy callback whose onBuy has an empty body.
 */
package app.popup;

import dialog2.BuyCallback;

public final class NoopBuyCallbackX implements BuyCallback {
    public NoopBuyCallbackX() {
    }

    @Override // dialog2.BuyCallback
    public void onBuy() {
    }
}
