/*
 * Binds item_statistics_lot, a LinearLayout with a table row, five text views and an included
 * sub-layout whose views are wrapped in an AdsNativeBinding. bind finds each child in turn and
 * builds the nested binding as soon as the include view is found, then passes everything to the
 * private constructor. Any absent view ends binding with a NullPointerException naming its ID.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class ItemStatisticsLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included sub-layout. Its views are reached through this field rather
   * than looked up on the root.
   */
  @NonNull
  public final AdsNativeBinding include;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFirstThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Five parameters share the type TextView. The order here must line up with the arguments at the
   * return in bind, or fields would silently point at the wrong views.
   */
  private ItemStatisticsLotBinding(@NonNull LinearLayout rootView, @NonNull AdsNativeBinding include,
      @NonNull TableRow tableRow1, @NonNull TextView textDate, @NonNull TextView textFirstThree,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.include = include;
    this.tableRow1 = tableRow1;
    this.textDate = textDate;
    this.textFirstThree = textFirstThree;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsLotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is located as a plain View, since only the nested binding knows the types of
      // the views inside it.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind has already happened even when a
      // later view such as text_two is absent and this method throws.
      AdsNativeBinding binding_include = AdsNativeBinding.bind(include);

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_first_three;
      TextView textFirstThree = ViewBindings.findChildViewById(rootView, id);
      if (textFirstThree == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // text_two is checked last. Because text_three is checked earlier, a layout missing both
      // reports text_three.
      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ItemStatisticsLotBinding((LinearLayout) rootView, binding_include, tableRow1,
          textDate, textFirstThree, textOne, textThree, textTwo);
    }
    // If only text_date is absent, id still holds R.id.text_date here, and the message ends in
    // id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
