package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.sollemex.centersdk.R;

/**
 * Holds the views of the center screen (R.layout.main_page): the header with the profile picture and
 * coins, the tab strip, the pager of the four tabs, the small banner and the overlay that sub-screens
 * fill. Instances come from inflate or bind, which builds one only when every field has a view.
 */
public final class ActivityMainBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Empty and GONE until a screen is laid over the tabs; MainTabController clears it.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull LinearLayout layoutBanner,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout menuLayout,
      @NonNull FrameLayout overlayContainer, @NonNull RecyclerView tab, @NonNull TextView tvCoin,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutBanner = layoutBanner;
    this.mainLayout = mainLayout;
    this.menuLayout = menuLayout;
    this.overlayContainer = overlayContainer;
    this.tab = tab;
    this.tvCoin = tvCoin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the return value is the layout root rather than
   * parent. Attaching, when asked, is done afterwards with addView.
   */
  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order and fails on the first one that is absent.
   */
  @NonNull
  public static ActivityMainBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ViewBannerSmall;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.menuTab;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.frameFragment;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.tabMenu;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding2((ConstraintLayout) rootView, imgProfile, layoutBanner, mainLayout, menuLayout, overlayContainer, tab, tvCoin, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
