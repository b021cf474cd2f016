package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the page_check_lotto layout: text1 the draw date, text2 the number, text3 the
 * result, card the close button. CheckResultDialog looks the views up itself.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final CardView card;

  public CardTextBinding(@NonNull TextView tvDate, @NonNull TextView tvNumber,
      @NonNull TextView tvToken, @NonNull CardView cvClose, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.text1 = tvDate;
    this.text2 = tvNumber;
    this.text3 = tvToken;
    this.card = cvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
