package adapter;

import app.purchase.BuyListener;

/** Buy listener that does nothing. */
public final class NoOpBuyListenerAlt implements BuyListener {
    @Override public void onClickBuy() { }
}
