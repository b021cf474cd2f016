/*
 * Keeps a banner slide's root and its single image, both given to the constructor; there is no
 * inflate or bind.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the sv_item_banner_inapp layout.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSlide;

  /**
   * imgSlide is expected to sit inside rootView; nothing here checks it.
   */
  public BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSlide) {
    this.rootView = rootView;
    this.imgSlide = imgSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
