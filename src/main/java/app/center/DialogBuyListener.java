/*
 * Buy listener whose onClickBuy has an empty body, so buy clicks through it have no effect.
 */
package app.center;

import app.purchase.BuyListener;

public final class DialogBuyListener implements BuyListener {
    public DialogBuyListener() {
    }

    @Override // app.purchase.BuyListener
    public void onClickBuy() {
    }
}
