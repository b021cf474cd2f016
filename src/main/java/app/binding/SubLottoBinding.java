/*
 * Wraps an inflated page_smilelotto_sub view tree in fields typed to each widget. inflate builds
 * the tree and hands it to bind, which looks up eleven required views below the root in a fixed
 * order. Only after all eleven are found does it pass them with the root to the private
 * constructor, so no instance holds a null view. The first failed lookup ends the search and
 * becomes a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Typed references to the page_smilelotto_sub layout: the draw label (i), the number input (f), the
 * check button (c), the result line, the prize board host and the page header.
 */
public final class SubLottoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewBannerSmall;

  /**
   * Bound from the btnCheck id.
   */
  @NonNull
  public final CardView c;

  @NonNull
  public final CardView cvApp;

  @NonNull
  public final ImageView imgBack;

  /**
   * Bound from the mEditCheck id.
   */
  @NonNull
  public final EditText f;

  @NonNull
  public final LinearLayout mLnHome;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Bound from the mTvText id.
   */
  @NonNull
  public final TextView resultText;

  /**
   * Bound from the tv_date id.
   */
  @NonNull
  public final TextView i;

  @NonNull
  public final TextView tvDesApp;

  @NonNull
  public final TextView tvNameApp;

  /**
   * Private, so bind is the only way to get an instance; the parameters come in the same order
   * bind looks the views up.
   */
  private SubLottoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewBannerSmall,
      @NonNull CardView c, @NonNull CardView cvApp, @NonNull ImageView imgBack, @NonNull EditText f,
      @NonNull LinearLayout mLnHome, @NonNull ProgressBar mProgressBar,
      @NonNull TextView resultText, @NonNull TextView i, @NonNull TextView tvDesApp,
      @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.viewBannerSmall = viewBannerSmall;
    this.c = c;
    this.cvApp = cvApp;
    this.imgBack = imgBack;
    this.f = f;
    this.mLnHome = mLnHome;
    this.mProgressBar = mProgressBar;
    this.resultText = resultText;
    this.i = i;
    this.tvDesApp = tvDesApp;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubLottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs,
    // while the parent still supplies layout params; attaching is done below, and attachToParent
    // set true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_smilelotto_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubLottoBinding bind(@NonNull View rootView) {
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

      id = R.id.btnCheck;
      CardView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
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

      id = R.id.mEditCheck;
      EditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.mLnHome;
      LinearLayout mLnHome = ViewBindings.findChildViewById(rootView, id);
      if (mLnHome == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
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
      return new SubLottoBinding((ConstraintLayout) rootView, viewBannerSmall, c, cvApp, imgBack, f,
          mLnHome, mProgressBar, resultText, i, tvDesApp, tvNameApp);
    }
    // Example: if the first four views are found but mEditCheck is not, id holds R.id.mEditCheck,
    // and the message reads Missing required view with ID: followed by its package:id/mEditCheck
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
