/*
 * Binds the item_my_lotto layout, a LinearLayout root holding an ImageView, a LinearLayout and two
 * TextViews, one of them tvDateLotto. inflate builds the tree and bind resolves the four children
 * by id, in the order the fields are declared. The first one missing stops the process with a
 * NullPointerException that names it.
 */
package com.sollemex.lottocalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottocalendar.R;

public final class ItemMyLottoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final LinearLayout mRiProfessor;

  @NonNull
  public final TextView tvDateLotto;

  @NonNull
  public final TextView tvProfessor;

  private ItemMyLottoBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImage,
      @NonNull LinearLayout mRiProfessor, @NonNull TextView tvDateLotto,
      @NonNull TextView tvProfessor) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.mRiProfessor = mRiProfessor;
    this.tvDateLotto = tvDateLotto;
    this.tvProfessor = tvProfessor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; joining it happens through addView, which fails if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_lotto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLottoBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break it still holds the failing id. For example,
    // without tvDateLotto, id is R.id.tvDateLotto and tvProfessor goes unchecked.
    int id;
    missingId: {
      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mRiProfessor;
      LinearLayout mRiProfessor = ViewBindings.findChildViewById(rootView, id);
      if (mRiProfessor == null) {
        break missingId;
      }

      id = R.id.tvDateLotto;
      TextView tvDateLotto = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLotto == null) {
        break missingId;
      }

      id = R.id.tvProfessor;
      TextView tvProfessor = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessor == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws a ClassCastException at this cast.
      return new ItemMyLottoBinding((LinearLayout) rootView, mImage, mRiProfessor, tvDateLotto,
          tvProfessor);
    }
    // getResourceName makes the message readable as package:id/name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
