/*
 * Pairs the page's WebView with its ProgressBar under one ConstraintLayout root, as final fields
 * filled by the public constructor from views the caller has already found; no lookup or check
 * happens here.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the game web page (R.layout.page_webview), built by SvWebViewLGActivity.
 */
public final class WebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView mWebView;

  public WebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar mPbLoad,
      @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mPbLoad = mPbLoad;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
