/*
 * Binds the item_news layout to typed fields: a RelativeLayout root holding two ImageViews, a
 * LinearLayout, three TextViews (mTvTitle, tvDate and tvTotalView) and a plain View. inflate
 * creates the tree and hands the root to bind. bind looks up all seven children by id in the order
 * they are declared and returns the binding only when each is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

import com.sollemex.lottocalendar.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Held only as a View, so callers need a cast to use methods of any more specific widget type.
   */
  @NonNull
  public final View view1;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull ImageView mIvImage,
      @NonNull TextView mTvTitle, @NonNull TextView tvDate, @NonNull TextView tvTotalView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.mIvImage = mIvImage;
    this.mTvTitle = mTvTitle;
    this.tvDate = tvDate;
    this.tvTotalView = tvTotalView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but the root is not attached yet; addView below does that,
    // and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Seven ids are checked in turn. A layout lacking only tvDate passes the first four lookups,
    // then breaks with id at R.id.tvDate, and tvTotalView and view1 go unchecked.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.mIvImage;
      ImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalView;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws a ClassCastException here, after
      // all seven lookups succeed.
      return new ItemNewsBinding((RelativeLayout) rootView, imageView1, linearLayout1, mIvImage,
          mTvTitle, tvDate, tvTotalView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
