/*
 * Binds fragment_photo, whose FrameLayout root must contain a SubsamplingScaleImageView with id
 * photoView. Both inflate overloads end in bind, which throws a NullPointerException naming that
 * id when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import ru.renrador.calmetia.R;

/**
 * Holds the views of R.layout.fragment_photo.
 */
public final class PhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView photoView;

  private PhotoBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. A given parent
    // still supplies layout params, and attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      SubsamplingScaleImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-id error.
      return new PhotoBinding((FrameLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
