/*
 * Binds menu1_fragment, a ConstraintLayout holding two RecyclerViews, two SwipeRefreshLayouts, an
 * ImageView, a no-data TextView, a RelativeLayout and an AVLoadingIndicatorView. inflate creates
 * the tree, and bind resolves all eight children in a fixed order before the private constructor
 * stores them. Every public field is therefore non-null once an instance exists. An absent child
 * stops binding with a NullPointerException naming its ID.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class Menu1FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChangeView;

  @NonNull
  public final AVLoadingIndicatorView progressBar1;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleView2;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout2;

  @NonNull
  public final TextView tvNoData;

  /**
   * Nine arguments, with two RecyclerViews and two SwipeRefreshLayouts sharing types. Swapping
   * recycleView with recycleView2 would compile, so the order must match the call at the end of
   * bind.
   */
  private Menu1FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChangeView,
      @NonNull AVLoadingIndicatorView progressBar1, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleView2, @NonNull RelativeLayout rlProgress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout2, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.imgChangeView = imgChangeView;
    this.progressBar1 = progressBar1;
    this.recycleView = recycleView;
    this.recycleView2 = recycleView2;
    this.rlProgress = rlProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayout2 = swipeRefreshLayout2;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Menu1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Menu1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Only addView below attaches it, and
    // that requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Menu1FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID in id first. If recycleView2 and tvNoData are both absent, the
    // break comes at recycleView2, and only that ID is reported.
    missingId: {
      id = R.id.imgChangeView;
      ImageView imgChangeView = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeView == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the same progressBar1 ID used by other layouts does
      // not collide with it.
      id = R.id.progressBar1;
      AVLoadingIndicatorView progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleView2;
      RecyclerView recycleView2 = ViewBindings.findChildViewById(rootView, id);
      if (recycleView2 == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The two SwipeRefreshLayouts are looked up by separate IDs. Each field refers to its own
      // view even though both share a type.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout2;
      SwipeRefreshLayout swipeRefreshLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout2 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new Menu1FragmentBinding((ConstraintLayout) rootView, imgChangeView, progressBar1,
          recycleView, recycleView2, rlProgress, swipeRefreshLayout, swipeRefreshLayout2, tvNoData);
    }
    // getResourceName yields package:type/entry, so an absent tvNoData produces a message ending
    // in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
