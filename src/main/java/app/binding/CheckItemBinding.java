/*
 * Wraps the delete-account page's checkbox, back image and three text views around their root. It
 * does no lookup or inflation and just returns the root from getRoot.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.page_delete_account; DeleteAccountDialog looks them up and builds this.
 */
public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvText;

  /**
   * The three TextView parameters come in the order tvDelete, tvIdx, tvText. Because they share a
   * type, a call that swaps them still compiles.
   */
  public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imgBack, @NonNull TextView tvDelete, @NonNull TextView tvIdx,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgBack = imgBack;
    this.tvDelete = tvDelete;
    this.tvIdx = tvIdx;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
