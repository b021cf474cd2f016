/*
 * Pairs the page_show_all_sub ViewPager2 with its ConstraintLayout root, both passed in already
 * found by the caller through the public constructor; nothing is looked up or checked here.
 */
package app.binding;


import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Typed references to the page_show_all_sub layout: the pager of the sub-pages.
 */
public final class ShowAllSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpShowsub;

  public ShowAllSubBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpShowsub) {
    this.rootView = rootView;
    this.vpShowsub = vpShowsub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
