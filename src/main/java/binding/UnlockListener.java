package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the LG tab's page (R.layout.page_lg): the banner slider, the game grid and the events
 * button. Built by BannerPagerAdapter.
 */
public final class UnlockListener implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 imageSlider;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEvent;

  public UnlockListener(@NonNull LinearLayout rootView, @NonNull ViewPager2 imageSlider,
      @NonNull RecyclerView rvList, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.rvList = rvList;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
