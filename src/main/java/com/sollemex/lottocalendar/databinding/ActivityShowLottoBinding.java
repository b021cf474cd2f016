/*
 * Binds the lotto display layout, R.layout.activity_show_lotto, to typed fields. inflate builds
 * the view tree without attaching it through the inflater and calls bind. bind looks up eleven
 * children in a fixed order, wraps the included banner in ItemBannerBinding, and builds the object
 * only if all of them were found. The first id that is not found is reported through a
 * NullPointerException, so any binding a caller holds has every field set.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.HackyViewPager;

public final class ActivityShowLottoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imgAddMyLotto;

  @NonNull
  public final ImageView imgShare;

  /**
   * Banner layout bound as its own nested binding, so its children are reached through this field.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final RelativeLayout mRlColor;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProfessor;

  /**
   * Typed as the project's HackyViewPager, so the element with this id must be that class,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Reached only from bind once all eleven lookups have succeeded; it just stores the references.
   */
  private ActivityShowLottoBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout dots, @NonNull ImageView imBack, @NonNull ImageView imgAddMyLotto,
      @NonNull ImageView imgShare, @NonNull ItemBannerBinding include,
      @NonNull RelativeLayout mRlColor, @NonNull Button nextBtn, @NonNull TextView tvPosition,
      @NonNull TextView tvProfessor, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dots = dots;
    this.imBack = imBack;
    this.imgAddMyLotto = imgAddMyLotto;
    this.imgShare = imgShare;
    this.include = include;
    this.mRlColor = mRlColor;
    this.nextBtn = nextBtn;
    this.tvPosition = tvPosition;
    this.tvProfessor = tvProfessor;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowLottoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the layout root's layout attributes
    // get no parent to produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowLottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, not parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_show_lotto, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowLottoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imgAddMyLotto;
      ImageView imgAddMyLotto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMyLotto == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and then passed whole to ItemBannerBinding.bind, which resolves
      // the banner's own children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mRlColor;
      RelativeLayout mRlColor = ViewBindings.findChildViewById(rootView, id);
      if (mRlColor == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvProfessor;
      TextView tvProfessor = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessor == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a missing child is
      // reported before a wrong root type.
      return new ActivityShowLottoBinding((LinearLayout) rootView, backBtn, dots, imBack,
          imgAddMyLotto, imgShare, binding_include, mRlColor, nextBtn, tvPosition, tvProfessor,
          viewpager);
    }
    // Example message: "Missing required view with ID: com.sollemex.lottocalendar:id/dots".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
