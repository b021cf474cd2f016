/*
 * Gathers the page_popup_unlock views into final fields set once by the public constructor. The
 * caller finds each view and passes it in, and the @NonNull marks are not enforced at runtime, so
 * a null argument would only fail later when used.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the page_popup_unlock layout.
 */
public final class PopupUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as a CardView; this binding holds no ProgressBar field.
   */
  @NonNull
  public final CardView cvProgressBar;

  @NonNull
  public final ImageView imgIcApp;

  /**
   * lnAdYears and tvAdYears are separate fields, so the row and its text can be changed
   * independently.
   */
  @NonNull
  public final LinearLayout lnAdYears;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvAdYears;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvHeadCondition;

  public PopupUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView cvProgressBar, @NonNull ImageView imgIcApp, @NonNull LinearLayout lnAdYears,
      @NonNull RecyclerView recycleView, @NonNull TextView tvAdYears, @NonNull TextView tvCondition,
      @NonNull TextView tvHeadCondition) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cvProgressBar = cvProgressBar;
    this.imgIcApp = imgIcApp;
    this.lnAdYears = lnAdYears;
    this.recycleView = recycleView;
    this.tvAdYears = tvAdYears;
    this.tvCondition = tvCondition;
    this.tvHeadCondition = tvHeadCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
