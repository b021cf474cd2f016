/*
 * Holds the four views of one news row together with their root, filled in by a caller through the
 * public constructor; nothing here looks views up or checks the arguments, and the @NonNull marks
 * only state what callers must pass.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One news row of the home tab (R.layout.item_new): picture, date, title and view count.
 */
public final class NewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalView;

  public NewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView date, @NonNull TextView title, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.image = image;
    this.date = date;
    this.title = title;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
