/*
 * Wraps the spinner_icon_preview_item layout, whose root is a single FrameLayout, so getRoot
 * returns it already typed. Both inflate overloads end in bind. bind only checks for null and
 * casts, since no child views are looked up.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renrador.calmetia.R;

public final class SpinnerIconPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SpinnerIconPreviewItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerIconPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerIconPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Attach stays false so that bind gets the inflated FrameLayout and not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.spinner_icon_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerIconPreviewItemBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null from a Java caller fails here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new SpinnerIconPreviewItemBinding((FrameLayout) rootView);
  }
}
