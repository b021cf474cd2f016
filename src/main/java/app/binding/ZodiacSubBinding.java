/*
 * Holds typed references to the zodiac sub-page's views: a root ConstraintLayout, a small banner
 * container, a card with an app's name and description, a back image, a progress bar and the
 * zodiac web view. The fields are public and final, so once built the binding keeps pointing at
 * the same views.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the page_zodiac_sub layout; ZodiacFragment looks the views up itself.
 */
public final class ZodiacSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewBannerSmall;

  @NonNull
  public final CardView cvApp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesApp;

  @NonNull
  public final TextView tvNameApp;

  @NonNull
  public final WebView zodiacWeb;

  /**
   * Stores the eight views as given, with no lookup or check, and getRoot returns the same
   * rootView passed here.
   */
  public ZodiacSubBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewBannerSmall,
      @NonNull CardView cvApp, @NonNull ImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDesApp, @NonNull TextView tvNameApp, @NonNull WebView zodiacWeb) {
    this.rootView = rootView;
    this.viewBannerSmall = viewBannerSmall;
    this.cvApp = cvApp;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tvDesApp = tvDesApp;
    this.tvNameApp = tvNameApp;
    this.zodiacWeb = zodiacWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
