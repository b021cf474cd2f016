package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One tab of the center's tab strip (R.layout.item_tabss). TabAdapter looks the views up itself and
 * builds this with the constructor.
 */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CardView card;

  public RadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull FrameLayout frame,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.frame = frame;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
