/*
 * Wraps a view tree inflated from R.layout.page_goldtoday_sub as one object exposing eighteen
 * child views: a LinearLayout, a CardView, five ImageViews and eleven TextViews. inflate creates
 * the tree and gives its root to bind. bind resolves each id in turn and constructs the object
 * only when all eighteen are present. The first id that fails stops the search and is reported by
 * resource name in a NullPointerException. The constructor is private, so bind is the one way to
 * get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Typed references to the page_goldtoday_sub layout: two buy/sell price pairs with their change,
 * the date line and the page header.
 */
public final class GoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id ViewBannerSmall, the one id here that starts with a capital letter; it is
   * looked up first.
   */
  @NonNull
  public final LinearLayout viewBannerSmall;

  @NonNull
  public final CardView cvApp;

  @NonNull
  public final ImageView imgBack;

  /**
   * Found under id img_buy. Each field with a 2 suffix comes from the same id with a 2 added, such
   * as img_buy2 or tv_price_sell2.
   */
  @NonNull
  public final ImageView imgBuy;

  @NonNull
  public final ImageView imgBuy2;

  @NonNull
  public final ImageView imgSell;

  @NonNull
  public final ImageView imgSell2;

  @NonNull
  public final TextView tvDesApp;

  @NonNull
  public final TextView tvNameApp;

  @NonNull
  public final TextView tvPriceBuy;

  @NonNull
  public final TextView tvPriceBuy2;

  @NonNull
  public final TextView tvPriceSell;

  @NonNull
  public final TextView tvPriceSell2;

  @NonNull
  public final TextView tvProgressBuy;

  @NonNull
  public final TextView tvProgressBuy2;

  @NonNull
  public final TextView tvProgressSell;

  @NonNull
  public final TextView tvProgressSell2;

  @NonNull
  public final TextView tvRound;

  /**
   * The parameter list follows the field order, while bind resolves ids in another order, so the
   * call in bind must list its values by this signature.
   */
  private GoldBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewBannerSmall,
      @NonNull CardView cvApp, @NonNull ImageView imgBack, @NonNull ImageView imgBuy,
      @NonNull ImageView imgBuy2, @NonNull ImageView imgSell, @NonNull ImageView imgSell2,
      @NonNull TextView tvDesApp, @NonNull TextView tvNameApp, @NonNull TextView tvPriceBuy,
      @NonNull TextView tvPriceBuy2, @NonNull TextView tvPriceSell, @NonNull TextView tvPriceSell2,
      @NonNull TextView tvProgressBuy, @NonNull TextView tvProgressBuy2,
      @NonNull TextView tvProgressSell, @NonNull TextView tvProgressSell2,
      @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.viewBannerSmall = viewBannerSmall;
    this.cvApp = cvApp;
    this.imgBack = imgBack;
    this.imgBuy = imgBuy;
    this.imgBuy2 = imgBuy2;
    this.imgSell = imgSell;
    this.imgSell2 = imgSell2;
    this.tvDesApp = tvDesApp;
    this.tvNameApp = tvNameApp;
    this.tvPriceBuy = tvPriceBuy;
    this.tvPriceBuy2 = tvPriceBuy2;
    this.tvPriceSell = tvPriceSell;
    this.tvPriceSell2 = tvPriceSell2;
    this.tvProgressBuy = tvProgressBuy;
    this.tvProgressBuy2 = tvProgressBuy2;
    this.tvProgressSell = tvProgressSell;
    this.tvProgressSell2 = tvProgressSell2;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind needs. parent still
    // supplies layout params, and addView attaches the root afterwards when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.page_goldtoday_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so the exception names the first missing view.
    missingId: {
      // For example, if tv_price_buy2 is absent, the ten lookups before it succeed, id holds
      // R.id.tv_price_buy2 at the break, and the seven lookups after it never run.
      id = R.id.ViewBannerSmall;
      LinearLayout viewBannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerSmall == null) {
        break missingId;
      }

      id = R.id.cv_app;
      CardView cvApp = ViewBindings.findChildViewById(rootView, id);
      if (cvApp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_buy;
      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgBuy == null) {
        break missingId;
      }

      id = R.id.img_buy2;
      ImageView imgBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBuy2 == null) {
        break missingId;
      }

      id = R.id.img_sell;
      ImageView imgSell = ViewBindings.findChildViewById(rootView, id);
      if (imgSell == null) {
        break missingId;
      }

      id = R.id.img_sell2;
      ImageView imgSell2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSell2 == null) {
        break missingId;
      }

      id = R.id.tv_des_app;
      TextView tvDesApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesApp == null) {
        break missingId;
      }

      id = R.id.tv_name_app;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      id = R.id.tv_price_buy;
      TextView tvPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_price_buy2;
      TextView tvPriceBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_price_sell;
      TextView tvPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_price_sell2;
      TextView tvPriceSell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSell2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_buy;
      TextView tvProgressBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBuy == null) {
        break missingId;
      }

      id = R.id.tv_progress_buy2;
      TextView tvProgressBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_sell;
      TextView tvProgressSell = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSell == null) {
        break missingId;
      }

      id = R.id.tv_progress_sell2;
      TextView tvProgressSell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSell2 == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      // All eighteen arguments are positional. The eleven TextViews share a type, as do the five
      // ImageViews, so a reordering among them compiles and silently swaps fields. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new GoldBinding((ConstraintLayout) rootView, viewBannerSmall, cvApp, imgBack, imgBuy,
          imgBuy2, imgSell, imgSell2, tvDesApp, tvNameApp, tvPriceBuy, tvPriceBuy2, tvPriceSell,
          tvPriceSell2, tvProgressBuy, tvProgressBuy2, tvProgressSell, tvProgressSell2, tvRound);
    }
    // getResourceName yields the package:type/name form, so the message ends in id/ followed by
    // the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
