/*
 * View binding for the main screen's layout: inflate builds the layout and hands its root to bind,
 * which looks up each required child by id and throws with the missing id's resource name if any
 * is absent. The constructor only stores the found views, and getRoot returns the outer
 * RelativeLayout.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NoticeAds;
import com.sollemex.lottocalendar.R;
import com.sollemex.view.dragable.SvDraggableCustomView;

/**
 * Binds R.layout.activity_main: the header buttons and title, the notice ad, the drag button, the
 * main content and the banner area.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final SvDraggableCustomView btnDrag;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgOfficial;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final NoticeAds noticeAds;

  @NonNull
  public final TextView tvTitleMenu;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityMain,
      @NonNull SvDraggableCustomView btnDrag,
      @NonNull ImageView imgEdit,
      @NonNull ImageView imgOfficial,
      @NonNull ImageView imgSearch,
      @NonNull ImageView imgSetting,
      @NonNull RelativeLayout mRlBanner,
      @NonNull NoticeAds noticeAds,
      @NonNull TextView tvTitleMenu) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnDrag = btnDrag;
    this.imgEdit = imgEdit;
    this.imgOfficial = imgOfficial;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.mRlBanner = mRlBanner;
    this.noticeAds = noticeAds;
    this.tvTitleMenu = tvTitleMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    // Lookups run in the order of the fields; the first one that finds nothing ends the block, so
    // later views are not searched and only that one id is reported.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById searches below rootView, not rootView itself, so every id must belong to
      // a descendant.
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btn_drag;
      SvDraggableCustomView btnDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgOfficial;
      ImageView imgOfficial = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficial == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.noticeAds;
      NoticeAds noticeAds = ViewBindings.findChildViewById(rootView, id);
      if (noticeAds == null) {
        break missingId;
      }

      id = R.id.tvTitleMenu;
      TextView tvTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenu == null) {
        break missingId;
      }

      // The cast needs the given view to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, btnDrag, imgEdit, imgOfficial, imgSearch, imgSetting, mRlBanner, noticeAds, tvTitleMenu);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
