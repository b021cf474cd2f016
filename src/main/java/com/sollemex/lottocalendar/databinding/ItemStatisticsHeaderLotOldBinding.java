/*
 * Binds the item_statistics_header_lot_old layout, a TableLayout with one table row and five text
 * views including item7, and exposes each as a final field. inflate builds the tree, bind
 * validates and collects the children, and the private constructor stores them. The root is also
 * stored as layoutTitleLot. Any absent child stops binding with a NullPointerException that names
 * it.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class ItemStatisticsHeaderLotOldBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Parameter order must match the argument order at the return in bind. Five parameters share the
   * type TextView, so a swapped pair would still compile and silently bind the wrong view to a
   * field.
   */
  private ItemStatisticsHeaderLotOldBinding(@NonNull TableLayout rootView, @NonNull TextView item7,
      @NonNull TextView itemDate, @NonNull TextView itemOne, @NonNull TextView itemThree,
      @NonNull TextView itemTwo, @NonNull TableLayout layoutTitleLot, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.item7 = item7;
    this.itemDate = itemDate;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutTitleLot = layoutTitleLot;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeaderLotOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderLotOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the caller's parent only shapes the
    // LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_statistics_header_lot_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderLotOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent ID. If both item7 and tableRow1 are missing, the break
    // happens at item7, and the message names item7 only.
    missingId: {
      id = R.id.item7;
      TextView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The root stands in for layoutTitleLot because findChildViewById skips the view it is given
      // and would return null for the root's own ID.
      TableLayout layoutTitleLot = (TableLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // Both the root argument and layoutTitleLot are the same TableLayout. A layout whose root is
      // not a TableLayout already fails at the earlier cast with ClassCastException.
      return new ItemStatisticsHeaderLotOldBinding((TableLayout) rootView, item7, itemDate, itemOne,
          itemThree, itemTwo, layoutTitleLot, tableRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
