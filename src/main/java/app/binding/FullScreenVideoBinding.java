package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the page_dialog_fullscreen layout. Its callers also reach some views under a
 * second name: webView is frameFullscreen.
 */
public final class FullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView frameFullscreen;

  @NonNull
  public final WebView webView;

  public FullScreenVideoBinding(@NonNull ConstraintLayout rootView, @NonNull WebView frameFullscreen) {
    this.rootView = rootView;
    this.frameFullscreen = frameFullscreen;
    this.webView = frameFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
