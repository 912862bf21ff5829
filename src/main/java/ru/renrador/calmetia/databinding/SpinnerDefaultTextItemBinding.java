/*
 * Wraps the spinner_default_text_item layout, whose root is a single CheckedTextView, so getRoot
 * returns it already typed. Both inflate overloads end in bind. bind only checks for null and
 * casts, since no child views are looked up.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renrador.calmetia.R;

public final class SpinnerDefaultTextItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerDefaultTextItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDefaultTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDefaultTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Attach stays false so that bind gets the inflated CheckedTextView and not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.spinner_default_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDefaultTextItemBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null from a Java caller fails here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a CheckedTextView.
    return new SpinnerDefaultTextItemBinding((CheckedTextView) rootView);
  }
}
