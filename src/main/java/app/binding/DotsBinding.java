/*
 * Inflates one indicator dot from item_dots without attaching it, finds the dot image inside, and
 * stores that image under four names that all hold the same ImageView. A missing dot view stops
 * inflation with an error naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.centersdk.R;

/**
 * Typed references to the views of the item_dots layout. Its callers also reach some views under a second name:
 * imageView is imgDot, image is imgDot, indicator is imgDot.
 */
public final class DotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView indicator;

  public DotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDot) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imageView = imgDot;
    this.image = imgDot;
    this.indicator = imgDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToParent is false, so inflate returns the item_dots root; the cast assumes that root
    // is a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_dots, parent, false);
    int id = R.id.imgDot;
    ImageView imgDot = ViewBindings.findChildViewById(root, id);
    if (imgDot == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return new DotsBinding(root, imgDot);
  }
}
