/*
 * Binds layout_section, a LinearLayout containing an inner LinearLayout, a text label, a toggle
 * button, a date label and an included sub-layout wrapped as AdsNativeBinding. bind looks up the
 * five children in order and builds the nested binding once its include view is located. It
 * returns a binding only when every child is present; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class LayoutSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner LinearLayout found below the root by ID, distinct from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout LiHeaderSection;

  @NonNull
  public final AdsNativeBinding include;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final ToggleButton toggleButtonSection;

  @NonNull
  public final TextView tvDate;

  private LayoutSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LiHeaderSection, @NonNull AdsNativeBinding include,
      @NonNull TextView textSection, @NonNull ToggleButton toggleButtonSection,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.LiHeaderSection = LiHeaderSection;
    this.include = include;
    this.textSection = textSection;
    this.toggleButtonSection = toggleButtonSection;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    int id;
    // The order is LiHeaderSection, include, text_section, toggle_button_section, tvDate. If the
    // toggle button is absent, id holds R.id.toggle_button_section at the break, and the message
    // names it.
    missingId: {
      id = R.id.LiHeaderSection;
      LinearLayout LiHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (LiHeaderSection == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before text_section and the later views are checked, so this call has already run
      // even when bind goes on to throw for one of them.
      AdsNativeBinding binding_include = AdsNativeBinding.bind(include);

      id = R.id.text_section;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.toggle_button_section;
      ToggleButton toggleButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonSection == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Two arguments are TextViews. Their order must match the constructor's parameters, since
      // swapping textSection and tvDate would still compile.
      return new LayoutSectionBinding((LinearLayout) rootView, LiHeaderSection, binding_include,
          textSection, toggleButtonSection, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
