package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The row above the home tab's news (R.layout.item_news_header) with the pinned news strip.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPin;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPin) {
    this.rootView = rootView;
    this.rvPin = rvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
