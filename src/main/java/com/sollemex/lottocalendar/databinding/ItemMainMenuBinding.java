/*
 * Binds the item_main_menu layout: a LinearLayout root with a LinearLayout named LiItem and three
 * ImageViews, one of them imgDelete. Callers use inflate to build the tree or bind to wrap one
 * that already exists. bind checks the four children in a fixed order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LiItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgDelete;

  private ItemMainMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LiItem,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.LiItem = LiItem;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so attachToParent
    // must be false when parent is null.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it points at the missing view and
    // not at one found earlier.
    int id;
    missingId: {
      id = R.id.LiItem;
      LinearLayout LiItem = ViewBindings.findChildViewById(rootView, id);
      if (LiItem == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // imgDelete is checked last, so a layout missing both it and LiItem reports only LiItem.
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a differently typed root throws a
      // ClassCastException even after every child has been found.
      return new ItemMainMenuBinding((LinearLayout) rootView, LiItem, imageView, imageView2,
          imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
