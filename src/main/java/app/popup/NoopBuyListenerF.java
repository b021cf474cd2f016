/*
 * Buy listener whose onClickBuy has an empty body.
 */
package app.popup;

import app.purchase.BuyListener;

public final class NoopBuyListenerF implements BuyListener {
    @Override
    public final void onClickBuy() {}
}
