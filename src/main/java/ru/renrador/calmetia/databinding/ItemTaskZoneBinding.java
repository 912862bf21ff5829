/*
 * Wraps the item_task_zone layout, a card with a constraint layout, name, number, message and
 * divider. inflate creates the tree and hands the root to bind, which looks up the five children
 * in order. The constructor runs only after every lookup succeeds; otherwise bind throws with the
 * name of the first id not found. The fields are final, so a binding stays tied to the views it
 * was built with.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemTaskZoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final View viewDivider;

  private ItemTaskZoneBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView message, @NonNull TextView number, @NonNull TextView tvTaskName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.message = message;
    this.number = number;
    this.tvTaskName = tvTaskName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; it is not attached here, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_task_zone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskZoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The search order is cl_item, message, number, tv_task_name, view_divider. If several are
    // absent, only the earliest in this order is named.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemTaskZoneBinding((CardView) rootView, clItem, message, number, tvTaskName,
          viewDivider);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
