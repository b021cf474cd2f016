package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the page_another_dialog layout. Its callers also reach some views under a second
 * name: image is btnClose, card1 is cvCancel, card2 is cvCancelBgWhite, card3 is cvOk, text1 is tvCancel, text2 is
 * tvConText, text3 is tvConText2, text4 is tvOk, container is viewLine.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvCancelBgWhite;

  @NonNull
  public final CardView cvOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConText;

  @NonNull
  public final TextView tvConText2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout viewLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout container;

  public ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull CardView cvCancel,
      @NonNull CardView cvCancelBgWhite, @NonNull CardView cvOk, @NonNull TextView tvCancel,
      @NonNull TextView tvConText, @NonNull TextView tvConText2, @NonNull TextView tvOk,
      @NonNull LinearLayout viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cvCancel = cvCancel;
    this.cvCancelBgWhite = cvCancelBgWhite;
    this.cvOk = cvOk;
    this.tvCancel = tvCancel;
    this.tvConText = tvConText;
    this.tvConText2 = tvConText2;
    this.tvOk = tvOk;
    this.viewLine = viewLine;
    this.image = btnClose;
    this.card1 = cvCancel;
    this.card2 = cvCancelBgWhite;
    this.card3 = cvOk;
    this.text1 = tvCancel;
    this.text2 = tvConText;
    this.text3 = tvConText2;
    this.text4 = tvOk;
    this.container = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
