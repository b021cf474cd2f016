/*
 * Binds the item_menu2 layout, which embeds an ads_native block. That block is wrapped in an
 * AdsNativeBinding, so callers reach the native ad views through the include field. bind looks up
 * imageView3, then the include container, then tvName, and stops at the first one missing.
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

import com.sollemex.lottocalendar.R;

public final class ItemMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AdsNativeBinding include;

  @NonNull
  public final TextView tvName;

  private ItemMenu2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull AdsNativeBinding include, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.include = include;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The included view must be a LinearLayout and must hold every child that
      // AdsNativeBinding.bind requires. If not, that nested bind throws before tvName is checked,
      // and its error names the nested id rather than one from this layout.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AdsNativeBinding binding_include = AdsNativeBinding.bind(include);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws a ClassCastException here.
      return new ItemMenu2Binding((LinearLayout) rootView, imageView3, binding_include, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
