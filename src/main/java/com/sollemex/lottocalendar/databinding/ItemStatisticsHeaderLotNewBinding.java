/*
 * Binds the item_statistics_header_lot_new layout, a TableLayout holding one table row and four
 * text views, to final fields. inflate creates the view tree and hands it to bind. bind looks up
 * each child in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The root is reachable twice, through getRoot and through layoutTitleLot.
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

public final class ItemStatisticsHeaderLotNewBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final TableRow tableRow1;

  private ItemStatisticsHeaderLotNewBinding(@NonNull TableLayout rootView,
      @NonNull TextView itemDate, @NonNull TextView itemOne, @NonNull TextView itemThree,
      @NonNull TextView itemTwo, @NonNull TableLayout layoutTitleLot,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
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
  public static ItemStatisticsHeaderLotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderLotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. Attachment happens only
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_header_lot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderLotNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_date, item_one, item_three, item_two, tableRow1. When several
    // views are absent, only the first in this order is reported.
    missingId: {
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

      // Taken from the root by a cast instead of a lookup, because ViewBindings.findChildViewById
      // searches only below the given view and never returns the view itself.
      TableLayout layoutTitleLot = (TableLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      return new ItemStatisticsHeaderLotNewBinding((TableLayout) rootView, itemDate, itemOne,
          itemThree, itemTwo, layoutTitleLot, tableRow1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so an absent item_two
    // yields a message ending in id/item_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
