/*
 * Keeps the registration form's eleven views and their root in final fields assigned once by the
 * public constructor, with no lookup or null check; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.page_register; RegisterFragment looks them up and builds this.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox acceptPolicyCheckBox;

  @NonNull
  public final CardView registerCard;

  /**
   * The four EditText fields only reference the input views; the binding stores no text of its
   * own.
   */
  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final ImageView logoImage;

  /**
   * Two separate icon fields, one named for each password field, so each can be handled on its
   * own.
   */
  @NonNull
  public final ImageView seeConfirmPasswordIcon;

  @NonNull
  public final ImageView seePasswordIcon;

  @NonNull
  public final TextView policyRegisterText;

  /**
   * Parameters follow the field order; because several share a type, swapping two EditTexts or two
   * ImageViews would still compile and bind the wrong views.
   */
  public RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull CheckBox acceptPolicyCheckBox, @NonNull CardView registerCard,
      @NonNull EditText confirmPasswordEdit, @NonNull EditText emailEdit,
      @NonNull EditText passwordEdit, @NonNull EditText usernameEdit, @NonNull ImageView logoImage,
      @NonNull ImageView seeConfirmPasswordIcon, @NonNull ImageView seePasswordIcon,
      @NonNull TextView policyRegisterText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.acceptPolicyCheckBox = acceptPolicyCheckBox;
    this.registerCard = registerCard;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.logoImage = logoImage;
    this.seeConfirmPasswordIcon = seeConfirmPasswordIcon;
    this.seePasswordIcon = seePasswordIcon;
    this.policyRegisterText = policyRegisterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
