/*
 * Holds typed references to the news page's views: a root ConstraintLayout, a top bar with a back
 * image and a title, a load progress bar, the web view and a small banner container. The
 * constructor only stores each view, and getRoot hands the root to whoever inflates the page.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the news web page (R.layout.page_news), built by SvWebViewActivity.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewBannerSmall;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is marked non-null and stored as given, so the caller must have looked up every
   * view in the same inflated layout.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewBannerSmall,
      @NonNull ImageView imgBack, @NonNull ProgressBar mPbLoad, @NonNull WebView mWebView,
      @NonNull LinearLayout topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewBannerSmall = viewBannerSmall;
    this.imgBack = imgBack;
    this.mPbLoad = mPbLoad;
    this.mWebView = mWebView;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
