/*
 * Keeps a group row's root, its list and two labels. There is no inflate or bind, so the caller
 * finds the views and passes them in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One group of apps on the home tab (R.layout.item_apps_inner): its name and a horizontal list.
 */
public final class AppGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView appMore;

  @NonNull
  public final TextView appType;

  /**
   * Fields are set once from the arguments and never change afterwards.
   */
  public AppGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView appMore, @NonNull TextView appType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appMore = appMore;
    this.appType = appType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
