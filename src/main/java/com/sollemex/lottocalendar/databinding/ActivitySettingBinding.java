/*
 * Gives the settings screen typed access to its views: inflate loads R.layout.activity_setting and
 * passes the root to bind, which looks up each required child by id in a fixed order, binds the
 * included banner through ItemBannerBinding, and hands everything to the private constructor. A
 * binding is produced only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id it could not find. Callers then read the public final
 * fields and use getRoot as the top-level view.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

/**
 * Holds one reference per required view; each field is final and set once in the constructor, so
 * the references cannot change after binding.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvSwitchPus;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnAppRate;

  @NonNull
  public final Button btnAppSollemex;

  @NonNull
  public final Button btnNotic;

  @NonNull
  public final Button btnPovicy;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  /**
   * A nested binding for the included banner rather than a raw view, so the banner's children are
   * reached as fields of include.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final TextView mTvVersion;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * arguments are not checked again here.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvSwitchPus, @NonNull Button btnAbout, @NonNull Button btnAppRate,
      @NonNull Button btnAppSollemex, @NonNull Button btnNotic, @NonNull Button btnPovicy,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imgBack,
      @NonNull ItemBannerBinding include, @NonNull TextView mTvVersion, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.IvSwitchPus = IvSwitchPus;
    this.btnAbout = btnAbout;
    this.btnAppRate = btnAppRate;
    this.btnAppSollemex = btnAppSollemex;
    this.btnNotic = btnNotic;
    this.btnPovicy = btnPovicy;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.include = include;
    this.mTvVersion = mTvVersion;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: that way inflate returns the layout's own root
    // instead of parent, which bind needs, while a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its id.
    int id;
    // On success the block is left only through the return inside it; reaching the code after the
    // block means a break fired.
    missingId: {
      id = R.id.IvSwitchPus;
      ImageView IvSwitchPus = ViewBindings.findChildViewById(rootView, id);
      if (IvSwitchPus == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAppRate;
      Button btnAppRate = ViewBindings.findChildViewById(rootView, id);
      if (btnAppRate == null) {
        break missingId;
      }

      id = R.id.btnAppSollemex;
      Button btnAppSollemex = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSollemex == null) {
        break missingId;
      }

      id = R.id.btnNotic;
      Button btnNotic = ViewBindings.findChildViewById(rootView, id);
      if (btnNotic == null) {
        break missingId;
      }

      id = R.id.btnPovicy;
      Button btnPovicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPovicy == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the whole included layout is passed on to its own
      // binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mTvVersion;
      TextView mTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (mTvVersion == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, IvSwitchPus, btnAbout,
          btnAppRate, btnAppSollemex, btnNotic, btnPovicy, imageView2, imageView5, imgBack,
          binding_include, mTvVersion, scrollView1, textView1, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.sollemex.lottocalendar:id/btnAbout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
