/*
 * Builds the edit-name dialog's view tree and binds its three children. inflate never lets the
 * inflater attach, so it always gets the layout root back, and it adds the root to parent itself
 * when asked. bind then looks up the children and throws if any is absent. The constructor is
 * private, so the static methods are the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Binds R.layout.page_edit_name_dialog: the new name and its save and cancel buttons.
 */
public final class EditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CardView cvOk;

  @NonNull
  public final CardView cvCancel;

  private EditNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull CardView cvOk, @NonNull CardView cvCancel) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.cvOk = cvOk;
    this.cvCancel = cvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent with attachToParent false, so addView is never
    // reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_edit_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its id.
    int id;
    missingId: {
      // Lookups run cancel, ok, name. id always holds the last one tried, so the message names the
      // first absent view in that order.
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

      id = R.id.name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // Arguments differ from lookup order: edtName comes first, then cvOk, then cvCancel.
      return new EditNameBinding((ConstraintLayout) rootView, edtName, cvOk, cvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
