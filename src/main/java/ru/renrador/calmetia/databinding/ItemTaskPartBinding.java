/*
 * Wraps the item_task_part layout, a card holding a constraint layout with a name, number,
 * message, icon, progress bar, state text, button and divider. inflate builds the tree and passes
 * the root to bind, which resolves all nine children by id before building the binding. The result
 * is all or nothing: any absent child aborts with an exception, so callers never see a partly
 * filled binding. getRoot hands back the card so it can be attached or returned to a list adapter.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemTaskPartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView number;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final View viewDivider;

  private ItemTaskPartBinding(@NonNull CardView rootView, @NonNull TextView button,
      @NonNull ConstraintLayout clItem, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView number, @NonNull ProgressBar progress, @NonNull TextView state,
      @NonNull TextView tvTaskName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.button = button;
    this.clItem = clItem;
    this.icon = icon;
    this.message = message;
    this.number = number;
    this.progress = progress;
    this.state = state;
    this.tvTaskName = tvTaskName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is not attached yet, so the same path
    // serves both values of attachToParent.
    View root = inflater.inflate(R.layout.item_task_part, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, so that
    // combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPartBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // one that failed. Lookups run in field order, and the first failure ends the search.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is typed as plain View, so any view type carrying this id satisfies the
      // lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; a reordered call would still compile
      // where adjacent types match, so TextView fields could silently swap.
      return new ItemTaskPartBinding((CardView) rootView, button, clItem, icon, message, number,
          progress, state, tvTaskName, viewDivider);
    }
    // Reached only through a break. For example, if tv_task_name is absent, the message names that
    // id in package:id/tv_task_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
