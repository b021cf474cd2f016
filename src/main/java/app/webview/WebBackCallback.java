/*
 * Back handling for PppFragment's web view: steps back through the page history while any remains,
 * and only when none is left blanks both tokens and finishes the activity.
 */
package app.webview;

import androidx.activity.OnBackPressedCallback;

import app.binding.FragmentPppBinding;

import com.sollemex.data.SvConst;

/** WebView-aware back: navigate back or clear tokens and finish. */
public final class WebBackCallback extends OnBackPressedCallback {

    public final PppFragment owner;

    public WebBackCallback(PppFragment owner) {
        // Enabled from the start, so the web view's history is consulted on every back press.
        super(true);
        this.owner = owner;
    }

    @Override public void handleOnBackPressed() {
        if (owner.getBindingLazy().getValue().webView.canGoBack()) {
            owner.getBindingLazy().getValue().webView.goBack();
        } else {
            SvConst.INSTANCE.setTokenPPP("");
            SvConst.INSTANCE.setToken("");
            owner.requireActivity().finish();
        }
    }
}
