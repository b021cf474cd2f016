package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the item_sub_event layout. Its callers also reach some views under a second name:
 * image is imgPin, title is tvDetail, subtitle is tvTitle.
 */
public final class FrameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPin, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPin = imgPin;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.image = imgPin;
    this.title = tvDetail;
    this.subtitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
