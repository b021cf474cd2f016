/*
 * Maps the item_banner layout onto typed fields: an AdView, a RelativeLayout slot, a BannerAds
 * view and a LinearLayout wrapper under a RelativeLayout root. inflate builds the view tree and
 * delegates to bind. bind resolves the children in order and returns the binding only if every one
 * is found; otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adViewfb;

  @NonNull
  public final BannerAds bannerAds;

  /**
   * Not a separate child: bind fills it with the root itself, so it and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout layoutBannerAll;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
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
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root joins it through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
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

      // Reuses the root instead of searching for it, so this cast, not a missing id, is what fails
      // when the root is some other layout type.
      RelativeLayout bannerLayout = (RelativeLayout) rootView;

      id = R.id.layoutBannerAll;
      LinearLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      return new ItemBannerBinding((RelativeLayout) rootView, adView, adViewfb, bannerAds,
          bannerLayout, layoutBannerAll);
    }
    // getResourceName turns the stored int into a package:id/name string. For example, a missing
    // bannerAds yields a message ending in id/bannerAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
