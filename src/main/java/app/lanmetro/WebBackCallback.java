/*
 * Handles the system back press on the web view screen. It steps back through page history and
 * closes the activity once no history is left.
 */
package app.lanmetro;

import androidx.activity.OnBackPressedCallback;

import app.binding.WebViewBinding;

import com.sollemex.view.SvWebViewActivity;

public final class WebBackCallback extends OnBackPressedCallback {

    public final SvWebViewActivity activity;

    public WebBackCallback(SvWebViewActivity svWebViewActivity) {
        // Passing true registers the callback as enabled from the start.
        super(true);
        this.activity = svWebViewActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.getBinding().mWebView.canGoBack()) {
            activity.getBinding().mWebView.goBack();
        } else {
            activity.finish();
        }
    }
}
