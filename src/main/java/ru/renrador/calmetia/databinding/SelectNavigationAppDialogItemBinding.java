/*
 * Wraps the select_navigation_app_dialog_item layout in typed fields: an icon ImageView, an
 * app-name TextView and the ConstraintLayout root. Both inflate overloads build the view tree and
 * then hand the root to bind. bind finds each child by ID. A layout that lacks either child
 * therefore fails the same way on every path, with a NullPointerException that names the missing
 * ID.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class SelectNavigationAppDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  private SelectNavigationAppDialogItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNavigationAppDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNavigationAppDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // Attach is always false here so that bind receives the inflated root rather than the parent.
    // The parent, when given, still supplies the layout params, and attaching is done by hand
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.select_navigation_app_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNavigationAppDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id holds the last ID
    // tried, so the message names the first missing view: with iv_icon present and tv_app_name
    // absent, id ends as R.id.tv_app_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SelectNavigationAppDialogItemBinding((ConstraintLayout) rootView, ivIcon,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
