/*
 * Holds typed references to the views of the ads_native layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands the root to bind. bind
 * finds each required child by id, wraps the two content views in their own bindings, and returns
 * the result. It throws a NullPointerException that names the first id it cannot find.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.lottocalendar.R;

public final class AdsNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdsContentBinding adContent;

  @NonNull
  public final AdsContentNewsBinding adContentNews;

  @NonNull
  public final LinearLayout lineBlack;

  @NonNull
  public final NativeBannerAds nativeBanner;

  private AdsNativeBinding(@NonNull LinearLayout rootView, @NonNull AdsContentBinding adContent,
      @NonNull AdsContentNewsBinding adContentNews, @NonNull LinearLayout lineBlack,
      @NonNull NativeBannerAds nativeBanner) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adContentNews = adContentNews;
    this.lineBlack = lineBlack;
    this.nativeBanner = nativeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it, and attaching
    // happens separately below. So parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break out of the labeled block reports
    // exactly the view that was missing. Lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.adContent;
      View adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }
      AdsContentBinding binding_adContent = AdsContentBinding.bind(adContent);

      id = R.id.adContentNews;
      View adContentNews = ViewBindings.findChildViewById(rootView, id);
      if (adContentNews == null) {
        break missingId;
      }
      AdsContentNewsBinding binding_adContentNews = AdsContentNewsBinding.bind(adContentNews);

      id = R.id.lineBlack;
      LinearLayout lineBlack = ViewBindings.findChildViewById(rootView, id);
      if (lineBlack == null) {
        break missingId;
      }

      id = R.id.nativeBanner;
      NativeBannerAds nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root fails with a
      // ClassCastException instead of the missing-id error.
      return new AdsNativeBinding((LinearLayout) rootView, binding_adContent, binding_adContentNews,
          lineBlack, nativeBanner);
    }
    // For example, if lineBlack is absent, id still holds R.id.lineBlack and the message ends with
    // that resource's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
