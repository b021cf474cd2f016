package adapter;

import app.purchase.BuyListener;

/** Buy listener that does nothing. */
public final class NoOpBuyListener implements BuyListener {
    /**
     * Empty body: buy clicks given to this listener have no effect.
     */
    @Override public void onClickBuy() { }
}
