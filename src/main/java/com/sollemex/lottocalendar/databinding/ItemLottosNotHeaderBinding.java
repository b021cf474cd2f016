/*
 * Gives typed access to the item_lottos_not_header layout: a LinearLayout root with a LinearLayout
 * named LiItem and two ImageViews. inflate builds the view tree and passes it to bind, which finds
 * the three children by id. It returns the binding only when all three are present.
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

public final class ItemLottosNotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LiItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  private ItemLottosNotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LiItem, @NonNull ImageView imageView,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.LiItem = LiItem;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottosNotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottosNotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the layout's own root. When asked, it adds
    // the root to parent afterwards, and that step fails if parent is null.
    View root = inflater.inflate(R.layout.item_lottos_not_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottosNotHeaderBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the throw below reports the first child that was
    // null. For instance, a missing imageView leaves id at R.id.imageView, and imageView2 is never
    // searched.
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

      // Requires a LinearLayout root; any other type throws a ClassCastException at this cast.
      return new ItemLottosNotHeaderBinding((LinearLayout) rootView, LiItem, imageView, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
