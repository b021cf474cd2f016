/*
 * Wraps a view tree inflated from R.layout.page_login as one object exposing ten child views: two
 * EditTexts, a CheckBox, two TextViews, two ImageViews, a CardView and two FrameLayouts. inflate
 * builds the tree and hands its root to bind. bind resolves each id in turn and throws with the
 * name of the first one missing; otherwise it builds the object through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Binds R.layout.page_login: the login form, the layout that holds the register or forgot page
 * (secondaryLayout) and the progress cover.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView loginCard;

  @NonNull
  public final EditText usernameInput;

  /**
   * Found under id edit_Password, with a capital P, unlike edit_username.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * Found under id checkbox_remember_pass.
   */
  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Found under id frameFragment.
   */
  @NonNull
  public final FrameLayout secondaryLayout;

  /**
   * Found under id frame_progress.
   */
  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Private, so bind is the one caller. The parameter order here differs from the lookup order in
   * bind.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull CardView loginCard, @NonNull EditText usernameInput, @NonNull EditText passwordInput,
      @NonNull CheckBox rememberCheckBox, @NonNull TextView forgotText,
      @NonNull TextView registerText, @NonNull ImageView logoImage,
      @NonNull FrameLayout secondaryLayout, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loginCard = loginCard;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.rememberCheckBox = rememberCheckBox;
    this.forgotText = forgotText;
    this.registerText = registerText;
    this.logoImage = logoImage;
    this.secondaryLayout = secondaryLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. addView then attaches
    // the root when attachToParent is true.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    // edit_Password is searched before edit_username, so when both inputs are absent the message
    // names edit_Password. With only frame_progress absent, five lookups succeed and the last four
    // are skipped.
    missingId: {
      id = R.id.checkbox_remember_pass;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.cv_login;
      CardView loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.edit_Password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.frameFragment;
      FrameLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.frame_progress;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Arguments are positional. The two EditTexts, the two TextViews, the two ImageViews and the
      // two FrameLayouts each share a type, so swapping the members of a pair compiles but wires
      // the wrong view, for example the password field into usernameInput.
      return new LoginBinding((ConstraintLayout) rootView, backButton, loginCard, usernameInput,
          passwordInput, rememberCheckBox, forgotText, registerText, logoImage, secondaryLayout, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
