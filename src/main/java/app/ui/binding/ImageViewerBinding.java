/*
 * Binds the image viewer layout. inflate creates the root and passes it to bind, which finds a
 * SubsamplingScaleImageView and a ProgressBar under it. bind then either wraps them with the root
 * FrameLayout or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import ru.renrador.calmetia.Layouts;
import ru.renrador.calmetia.ViewIds;

public final class ImageViewerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageViewer;

  @NonNull
  public final ProgressBar loadingBar;

  private ImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView imageViewer, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
    this.loadingBar = loadingBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root. Attaching happens afterwards
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(Layouts.imageViewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // On a break, id still holds the ID of the lookup that failed, and the message below names it.
    missingId: {
      id = ViewIds.imageViewer;
      SubsamplingScaleImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = ViewIds.imageLoadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a FrameLayout or this cast
      // throws.
      return new ImageViewerBinding((FrameLayout) rootView, imageViewer, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
