/*
 * Holds the root ConstraintLayout and the single banner ImageView of one slider item, as given to
 * the constructor, and getRoot returns that root.
 */
package binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One banner of the LG tab's slider (R.layout.item_lg_banner).
 */
public final class ItemLgBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBannerg;

  /**
   * Stores both views without a lookup, so callers must find imgBannerg in the same inflated item.
   */
  public ItemLgBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBannerg) {
    this.rootView = rootView;
    this.imgBannerg = imgBannerg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
