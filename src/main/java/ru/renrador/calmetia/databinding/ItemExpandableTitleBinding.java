/*
 * Binds the item_expandable_title layout. inflate builds the tree and hands it to bind, which
 * finds the image and text views under the ConstraintLayout root and wraps all three in an
 * immutable instance. If an id is not found, bind instead throws a NullPointerException naming the
 * first missing one.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemExpandableTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind with both children present.
   */
  private ItemExpandableTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_expandable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableTitleBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type gives a
      // ClassCastException here.
      return new ItemExpandableTitleBinding((ConstraintLayout) rootView, emptyImageView, textView);
    }
    // With emptyImageView present but textView absent, id still holds R.id.textView, and the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
