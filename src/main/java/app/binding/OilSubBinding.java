/*
 * Wraps an inflated page_oil_sub view tree in fields typed to each widget. inflate creates the
 * tree from the layout and passes it to bind, which searches below the root for seven required
 * views in a fixed order and builds the binding only when all are present. A null from any lookup
 * ends the search and throws a NullPointerException naming that resource. Because the constructor
 * is private and bind checks every view first, no instance holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Typed references to the page_oil_sub layout: the price list and the page header.
 */
public final class OilSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewBannerSmall;

  @NonNull
  public final CardView cvApp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the rvOil id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesApp;

  @NonNull
  public final TextView tvNameApp;

  /**
   * Reached only from bind; its parameters put progressBar before recyclerView, the same order
   * bind looks them up in.
   */
  private OilSubBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewBannerSmall,
      @NonNull CardView cvApp, @NonNull ImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesApp, @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.viewBannerSmall = viewBannerSmall;
    this.cvApp = cvApp;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDesApp = tvDesApp;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs,
    // while the parent still supplies layout params; attaching is done below, and attachToParent
    // set true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_oil_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilSubBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so the exception names the first missing view.
    missingId: {
      id = R.id.ViewBannerSmall;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root element would count as missing.
      LinearLayout viewBannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerSmall == null) {
        break missingId;
      }

      id = R.id.cv_app;
      CardView cvApp = ViewBindings.findChildViewById(rootView, id);
      if (cvApp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOil;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_des_app;
      TextView tvDesApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesApp == null) {
        break missingId;
      }

      id = R.id.tv_name_app;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new OilSubBinding((ConstraintLayout) rootView, viewBannerSmall, cvApp, imgBack,
          progressBar, recyclerView, tvDesApp, tvNameApp);
    }
    // Example: if the first four views are found but mProgressBar is not, id holds
    // R.id.mProgressBar and the message ends with its package:id/mProgressBar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
