package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the ST home tab (R.layout.page_sollemex), built by NewsFragment.inflateBinding. The
 * footer holds the progress shown while the next page loads.
 */
public final class CenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public CenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView rvMain, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.rvMain = rvMain;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
