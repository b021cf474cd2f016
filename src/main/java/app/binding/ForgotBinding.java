/*
 * Wraps a view tree inflated from R.layout.page_forgot as one object with the back image, the
 * email field and the send card. inflate builds the tree and passes its root to bind. bind finds
 * each child by id and either constructs the object or throws with the first id it cannot resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Binds R.layout.page_forgot, the password recovery page shown over the login form.
 */
public final class ForgotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final CardView sendCard;

  /**
   * Private, so bind is the one place instances are made, and every argument is a view found under
   * the same root.
   */
  private ForgotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText emailInput, @NonNull CardView sendCard) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.sendCard = sendCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets parent supply the root's layout params without
   * adding the root to it. addView attaches the root only when attachToParent is true.
   */
  @NonNull
  public static ForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    // Lookups run in the order cv_sent, edit_email, imgGoBack. If only edit_email is absent, id is
    // R.id.edit_email at the break and imgGoBack is never searched.
    missingId: {
      id = R.id.cv_sent;
      CardView sendCard = ViewBindings.findChildViewById(rootView, id);
      if (sendCard == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.imgGoBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all three children were found.
      return new ForgotBinding((ConstraintLayout) rootView, backButton, emailInput, sendCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
