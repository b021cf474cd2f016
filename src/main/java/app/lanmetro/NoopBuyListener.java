/*
 * Buy callback whose onBuy has an empty body.
 */
package app.lanmetro;

import dialog2.BuyCallback;

public final class NoopBuyListener implements BuyCallback {
    @Override
    public final void onBuy() {}
}
