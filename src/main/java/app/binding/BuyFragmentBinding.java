/*
 * Holds the shop page's views for both the half-height and the full-page layout. The short
 * constructor serves the layout that has no close area, passing rootView in its place so closeArea
 * is never null. The long constructor stores every view, then fills each alias field from the same
 * argument, so both names point at one view and a change made through either shows in the other.
 * Nothing here inflates or looks up views; callers pass them in.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references to the views of the sv_page_inapp_half and sv_page_inapp layouts. Its callers also reach some
 * views under a second name: loadingView is cardviewProgressBar, rvIndicator is dotTab, recyclerIndicator is dotTab,
 * rvProduct is recyclerView, recyclerProduct is recyclerView, tvMessage is tvAdYears, textMessage is tvAdYears,
 * tvCoinNum is tvCoinnum, coinText is tvCoinnum, tvText is tvTextalert, textDescription is tvTextalert, bannerPager
 * is viewPager, viewPagerBanner is viewPager.
 */
public final class BuyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAds;

  @NonNull
  public final CardView cardviewProgressBar;

  /**
   * Either the half page's close area or, when built by the short constructor, the root itself. A
   * click listener set here on the full page therefore covers the whole root.
   */
  @NonNull
  public final ConstraintLayout closeArea;

  @NonNull
  public final RecyclerView dotTab;

  @NonNull
  public final ShapeableImageView imgBtnAds;

  @NonNull
  public final ImageView imgGoBack;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdYears;

  @NonNull
  public final TextView tvCoinnum;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvTextalert;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * From here down each field is an alias set in the long constructor and has no view of its own.
   */
  @NonNull
  public final CardView loadingView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RecyclerView recyclerIndicator;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  /** The full-page shop has no area of its own to close on; its root stands for it. */
  public BuyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAds,
      @NonNull CardView cardviewProgressBar, @NonNull RecyclerView dotTab, @NonNull ShapeableImageView imgBtnAds,
      @NonNull ImageView imgGoBack, @NonNull LinearLayout linearLayout10, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAdYears, @NonNull TextView tvCoinnum, @NonNull TextView tvIdx,
      @NonNull TextView tvTextalert, @NonNull ViewPager2 viewPager) {
    // rootView is passed twice, once as the root and once as closeArea.
    this(rootView, btnAds, cardviewProgressBar, rootView, dotTab, imgBtnAds, imgGoBack, linearLayout10, recyclerView,
        tvAdYears, tvCoinnum, tvIdx, tvTextalert, viewPager);
  }

  public BuyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAds,
      @NonNull CardView cardviewProgressBar, @NonNull ConstraintLayout closeArea, @NonNull RecyclerView dotTab,
      @NonNull ShapeableImageView imgBtnAds, @NonNull ImageView imgGoBack, @NonNull LinearLayout linearLayout10,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdYears, @NonNull TextView tvCoinnum,
      @NonNull TextView tvIdx, @NonNull TextView tvTextalert, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAds = btnAds;
    this.cardviewProgressBar = cardviewProgressBar;
    this.closeArea = closeArea;
    this.dotTab = dotTab;
    this.imgBtnAds = imgBtnAds;
    this.imgGoBack = imgGoBack;
    this.linearLayout10 = linearLayout10;
    this.recyclerView = recyclerView;
    this.tvAdYears = tvAdYears;
    this.tvCoinnum = tvCoinnum;
    this.tvIdx = tvIdx;
    this.tvTextalert = tvTextalert;
    this.viewPager = viewPager;
    // Aliases copy the parameters rather than the fields. For example, dotTab, rvIndicator and
    // recyclerIndicator end up holding the same RecyclerView.
    this.loadingView = cardviewProgressBar;
    this.rvIndicator = dotTab;
    this.recyclerIndicator = dotTab;
    this.rvProduct = recyclerView;
    this.recyclerProduct = recyclerView;
    this.tvMessage = tvAdYears;
    this.textMessage = tvAdYears;
    this.tvCoinNum = tvCoinnum;
    this.coinText = tvCoinnum;
    this.tvText = tvTextalert;
    this.textDescription = tvTextalert;
    this.bannerPager = viewPager;
    this.viewPagerBanner = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
