package app.webview;

import app.purchase.BuyListener;

/** Reloads the video page in the web view after a buy. */
public final class WebBuyListener implements BuyListener {

    public final FullScreenVideoDialog owner;

    public WebBuyListener(FullScreenVideoDialog owner) { this.owner = owner; }

    /**
     * The video URL is read on each click, so later changes to it apply.
     */
    @Override public void onClickBuy() {
        owner.getBinding().webView.loadUrl(owner.getViewVideo());
    }
}
