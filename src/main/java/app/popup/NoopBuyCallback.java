/*
 * Buy callback whose onBuy has an empty body.
 */
package app.popup;

import dialog2.BuyCallback;

public final class NoopBuyCallback implements BuyCallback {
    @Override
    public final void onBuy() {}
}
