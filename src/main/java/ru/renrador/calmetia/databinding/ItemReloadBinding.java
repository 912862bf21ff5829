/*
 * Binds item_reload, exposing a Button and a TextView from its ConstraintLayout root. inflate
 * inflates the layout and delegates to bind. bind looks up button, then text, by ID, stops at the
 * first missing one, and otherwise builds the binding with the cast root. Nothing here sets text
 * or listeners on these views.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button; a view of another class found under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  private ItemReloadBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one,
    // id holds its resource ID for the error message.
    int id;
    missingId: {
      // button is checked before text, so when both are absent the message names only button, as
      // in ru.renrador.calmetia:id/button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemReloadBinding((ConstraintLayout) rootView, button, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
