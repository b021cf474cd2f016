/*
 * Holds the page_popup_banner views as final fields set by the public constructor from views its
 * caller has already found; nothing is looked up or checked here, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the page_popup_banner layout.
 */
public final class PopupBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A RecyclerView kept beside the imageSlider pager under the same root.
   */
  @NonNull
  public final RecyclerView dotTab;

  @NonNull
  public final ViewPager2 imageSlider;

  @NonNull
  public final ImageView imgClose;

  public PopupBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RecyclerView dotTab, @NonNull ViewPager2 imageSlider, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.dotTab = dotTab;
    this.imageSlider = imageSlider;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
