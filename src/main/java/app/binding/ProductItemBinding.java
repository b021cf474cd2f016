/*
 * Holds one row of the sv_item_inapp layout, its two TextViews and their ConstraintLayout root, as
 * final fields a caller fills through the public constructor; no lookup or check is done here.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the sv_item_inapp layout.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumBaht;

  @NonNull
  public final TextView tvNumCoin;

  public ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNumBaht,
      @NonNull TextView tvNumCoin) {
    this.rootView = rootView;
    this.tvNumBaht = tvNumBaht;
    this.tvNumCoin = tvNumCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
