package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the item_des_ad layout. Its callers also reach some views under a second name:
 * unlockButton is lnDetail.
 */
public final class ViewUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnDetail;

  @NonNull
  public final TextView tvTextDes;

  @NonNull
  public final TextView tvTextPrice;

  @NonNull
  public final LinearLayout unlockButton;

  public ViewUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lnDetail,
      @NonNull TextView tvTextDes, @NonNull TextView tvTextPrice) {
    this.rootView = rootView;
    this.lnDetail = lnDetail;
    this.tvTextDes = tvTextDes;
    this.tvTextPrice = tvTextPrice;
    this.unlockButton = lnDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
