/*
 * Holds the root ConstraintLayout and the WebView of one popup banner page, as PopupBannerAdapter
 * builds it after finding the web view in the inflated item.
 */
package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the item_popup_banner layout.
 */
public final class WebBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the two views, so the caller must find webView inside rootView.
   */
  public WebBinding2(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
