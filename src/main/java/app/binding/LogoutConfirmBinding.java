/*
 * Wraps a view tree inflated from R.layout.page_logout_confirm as one object holding a message
 * TextView and two CardViews. inflate builds the tree and passes the root to bind, which finds the
 * three children by id and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Binds R.layout.page_logout_confirm: the question or the server's message, with OK and cancel.
 */
public final class LogoutConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final CardView cvOk;

  @NonNull
  public final CardView cvCancel;

  /**
   * Private, so bind is the one place an instance is made.
   */
  private LogoutConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage,
      @NonNull CardView cvOk, @NonNull CardView cvCancel) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.cvOk = cvOk;
    this.cvCancel = cvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root for bind. addView attaches the root
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.page_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    // The order is cv_cancel, cv_ok, tv_message. If cv_ok is absent, cv_cancel has already been
    // found, the message names cv_ok and tv_message is not searched.
    missingId: {
      id = R.id.cv_cancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_ok;
      CardView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // cvOk and cvCancel are both CardViews, so swapping them here compiles but makes each field
      // point at the other card.
      return new LogoutConfirmBinding((ConstraintLayout) rootView, tvMessage, cvOk, cvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
