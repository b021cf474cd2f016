package app.webview;

import app.purchase.BuyListener;

/** Buy listener that does nothing. */
public final class NoOpWebBuyListener implements BuyListener {
    /**
     * Empty body: a buy click here triggers nothing.
     */
    @Override public void onClickBuy() { }
}
