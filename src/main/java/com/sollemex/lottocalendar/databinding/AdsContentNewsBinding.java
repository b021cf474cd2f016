/*
 * Binds the native ad layout R.layout.ads_content_news, whose root is a NativeAdView from the
 * Google Mobile Ads library. bind looks up the same seven contentad_ children by the same ids as
 * the other ad binding, plus the layout_content_ads2 container. It reuses the root as
 * nativeContentAdView. If any child is absent, bind throws a NullPointerException naming the first
 * id it missed. Otherwise it returns a binding whose fields are all set.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollemex.lottocalendar.R;

public final class AdsContentNewsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * Must be the ads library's MediaView, since bind assigns the lookup result to this type and a
   * different view type throws ClassCastException.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  @NonNull
  public final TextView contentadTextView;

  /**
   * The container found under id layout_content_ads2; it is the only field whose id differs from
   * the other ad binding's layout.
   */
  @NonNull
  public final LinearLayout layoutContentAds2;

  /**
   * Not found by id: bind casts the root into this field, so it can never be reported as missing.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  /**
   * Only bind calls this, once all eight child lookups have returned non-null views.
   */
  private AdsContentNewsBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ImageView contentadLogo,
      @NonNull TextView contentadTextView, @NonNull LinearLayout layoutContentAds2,
      @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.contentadTextView = contentadTextView;
    this.layoutContentAds2 = layoutContentAds2;
    this.nativeContentAdView = nativeContentAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ad view unattached and its root layout attributes
    // without a parent to produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the NativeAdView root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.ads_content_news, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentNewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      MediaView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      id = R.id.contentad_textView;
      TextView contentadTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentadTextView == null) {
        break missingId;
      }

      id = R.id.layout_content_ads2;
      LinearLayout layoutContentAds2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds2 == null) {
        break missingId;
      }

      // The root stands in as the ad view without a lookup, so this step cannot break out of the
      // block.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentNewsBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, layoutContentAds2, nativeContentAdView);
    }
    // Example message: "Missing required view with ID:
    // com.sollemex.lottocalendar:id/contentad_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
