/*
 * Binds the item_archive_task layout, whose root is ShadowLinearLayout, and exposes that root
 * through getRoot and again as container. inflate builds the tree and passes it to bind. bind
 * looks up seven child views by id, takes container straight from the root, and builds the
 * immutable instance only when every lookup succeeds. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;
import ru.renrador.calmetia.util.ShadowLinearLayout;

public final class ItemArchiveTaskBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Same object as rootView. A child lookup cannot return the root, so bind casts it instead.
   */
  @NonNull
  public final ShadowLinearLayout container;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView finishedDate;

  @NonNull
  public final TextView isNormViolated;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final ImageView route;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ItemArchiveTaskBinding(@NonNull ShadowLinearLayout rootView, @NonNull TextView address,
      @NonNull ShadowLinearLayout container, @NonNull TextView createdDate,
      @NonNull TextView finishedDate, @NonNull TextView isNormViolated,
      @NonNull ImageView priority, @NonNull ImageView route, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.address = address;
    this.container = container;
    this.createdDate = createdDate;
    this.finishedDate = finishedDate;
    this.isNormViolated = isNormViolated;
    this.priority = priority;
    this.route = route;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent set to true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.item_archive_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveTaskBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // This cast sits after the address lookup. A root without an address child is reported as a
      // missing address, and a root of the wrong type causes a ClassCastException only once
      // address is found.
      ShadowLinearLayout container = (ShadowLinearLayout) rootView;

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.finishedDate;
      TextView finishedDate = ViewBindings.findChildViewById(rootView, id);
      if (finishedDate == null) {
        break missingId;
      }

      id = R.id.isNormViolated;
      TextView isNormViolated = ViewBindings.findChildViewById(rootView, id);
      if (isNormViolated == null) {
        break missingId;
      }

      id = R.id.priority;
      ImageView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.route;
      ImageView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ItemArchiveTaskBinding((ShadowLinearLayout) rootView, address, container,
          createdDate, finishedDate, isNormViolated, priority, route, tvTaskName);
    }
    // id names the view not found; for example, it is R.id.route when only the route image is
    // absent. getResourceName renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
