/*
 * Wraps a view tree inflated from R.layout.page_full_profile as one object exposing eleven child
 * views. inflate creates the tree and hands its root to bind. bind resolves the children by id,
 * one after another, and builds the object only when all eleven are found; otherwise it throws
 * with the resource name of the first id that fails. Several field names differ from their ids,
 * and the mapping between them is kept in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sollemex.centersdk.R;

/**
 * Binds R.layout.page_full_profile: name, avatar, idx, coins and the ads-free notice of the logged-in
 * user, with the edit-name, remove-ads, logout and delete actions.
 */
public final class FullProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Found under id img_profile. If a view of another class sits under that id, bind fails with
   * ClassCastException when it assigns the result to this ShapeableImageView type.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView imgEditName;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvCoin;

  /**
   * Found under id ln_ad_years. tvAdYears is looked up by its own id from the root, not searched
   * inside this layout.
   */
  @NonNull
  public final LinearLayout layoutAdYears;

  @NonNull
  public final TextView tvAdYears;

  @NonNull
  public final TextView tvUnlockAd;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Private, so bind is the one caller, and every argument is a non-null view from the same tree.
   */
  private FullProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView tvName,
      @NonNull ImageView imgEditName, @NonNull TextView tvIdx, @NonNull TextView tvCoin,
      @NonNull LinearLayout layoutAdYears, @NonNull TextView tvAdYears,
      @NonNull TextView tvUnlockAd, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutDelete) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.imgEditName = imgEditName;
    this.tvIdx = tvIdx;
    this.tvCoin = tvCoin;
    this.layoutAdYears = layoutAdYears;
    this.tvAdYears = tvAdYears;
    this.tvUnlockAd = tvUnlockAd;
    this.layoutLogout = layoutLogout;
    this.layoutDelete = layoutDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which is the view bind
    // expects. parent still lends its layout params, and addView attaches the root afterwards when
    // asked.
    View root = inflater.inflate(R.layout.page_full_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    // Ids are searched in the order their names sort, from imgBack to tv_unlockAd. If img_profile
    // is the first absent view, two lookups have succeeded, the message ends in id/img_profile and
    // the remaining eight lookups are skipped.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit_name;
      ImageView imgEditName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditName == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ln_ad_years;
      LinearLayout layoutAdYears = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdYears == null) {
        break missingId;
      }

      id = R.id.ln_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.ln_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.tv_ad_years;
      TextView tvAdYears = ViewBindings.findChildViewById(rootView, id);
      if (tvAdYears == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_idx;
      TextView tvIdx = ViewBindings.findChildViewById(rootView, id);
      if (tvIdx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unlockAd;
      TextView tvUnlockAd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAd == null) {
        break missingId;
      }

      // Arguments are matched by position, not by name. imgBack and imgEditName share a type, as
      // do the five TextViews, so swapping two of them still compiles but wires the wrong view to
      // a field.
      return new FullProfileBinding((ConstraintLayout) rootView, imgBack, imgAvatar, tvName,
          imgEditName, tvIdx, tvCoin, layoutAdYears, tvAdYears, tvUnlockAd, layoutLogout, layoutDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
