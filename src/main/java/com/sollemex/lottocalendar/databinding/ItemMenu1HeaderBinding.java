/*
 * Binds the item_menu1_header layout, a LinearLayout root holding a RelativeLayout named mRlColor
 * and a TextView tvName. inflate creates the tree and passes it to bind, which needs both
 * children. If either is missing, bind throws a NullPointerException that names it.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class ItemMenu1HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mRlColor;

  @NonNull
  public final TextView tvName;

  private ItemMenu1HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mRlColor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mRlColor = mRlColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent; addView below then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_menu1_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu1HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mRlColor is looked up first; if it is absent, tvName is never searched and the error names
      // mRlColor.
      id = R.id.mRlColor;
      RelativeLayout mRlColor = ViewBindings.findChildViewById(rootView, id);
      if (mRlColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemMenu1HeaderBinding((LinearLayout) rootView, mRlColor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
