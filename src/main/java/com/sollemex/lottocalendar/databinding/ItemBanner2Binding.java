/*
 * Binds the item_banner_2 layout to typed fields: a RelativeLayout root holding an AdView, a
 * RelativeLayout slot, a BannerAds view and a LinearLayout container. inflate creates the layout
 * and passes it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.lottocalendar.R;

public final class ItemBanner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewfb;

  @NonNull
  public final BannerAds bannerAds;

  /**
   * Refers to the same object as the root view, because bind takes it from the root instead of by
   * id; it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout layoutBannerAll;

  private ItemBanner2Binding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adViewfb, @NonNull BannerAds bannerAds,
      @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout layoutBannerAll) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewfb = adViewfb;
    this.bannerAds = bannerAds;
    this.bannerLayout = bannerLayout;
    this.layoutBannerAll = layoutBannerAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView below;
    // attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewfb;
      RelativeLayout adViewfb = ViewBindings.findChildViewById(rootView, id);
      if (adViewfb == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      BannerAds bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      // The root itself becomes bannerLayout, so this step needs no lookup. A root that is not a
      // RelativeLayout throws a ClassCastException here, before layoutBannerAll is checked.
      RelativeLayout bannerLayout = (RelativeLayout) rootView;

      id = R.id.layoutBannerAll;
      LinearLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      return new ItemBanner2Binding((RelativeLayout) rootView, adView, adViewfb, bannerAds,
          bannerLayout, layoutBannerAll);
    }
    // For example, a layout without adViewfb breaks out with id equal to R.id.adViewfb, so the
    // message names that resource, and bannerAds and layoutBannerAll are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
