/*
 * Carries eight views of the policy dialog plus their root as final fields set once in the public
 * constructor, which takes views its caller has already found and checks none of them. getRoot
 * returns the ConstraintLayout root, typed so callers need no cast.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the privacy policy dialog (R.layout.page_webview_policy), built by
 * PolicyDialogFragment: the policy page, the accept box and the Allow and Register buttons.
 */
public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * cvAllow and cvRegister share a type, so the constructor accepts them swapped without
   * complaint; only their argument order tells them apart.
   */
  @NonNull
  public final CardView cvAllow;

  @NonNull
  public final CardView cvRegister;

  @NonNull
  public final TextView editAccept;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnAcceptPolicy;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView webview;

  public PolicyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CardView cvAllow, @NonNull CardView cvRegister, @NonNull TextView editAccept,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnAcceptPolicy,
      @NonNull ProgressBar mPbLoad, @NonNull WebView webview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cvAllow = cvAllow;
    this.cvRegister = cvRegister;
    this.editAccept = editAccept;
    this.imgBack = imgBack;
    this.lnAcceptPolicy = lnAcceptPolicy;
    this.mPbLoad = mPbLoad;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
