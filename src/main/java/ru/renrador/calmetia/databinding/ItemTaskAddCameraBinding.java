/*
 * Binds item_task_add_camera, exposing a nested ConstraintLayout, an ImageView and a TextView from
 * a ConstraintLayout root. inflate inflates the layout and delegates to bind. bind resolves the
 * three children by ID in order, then builds the binding with the cast root. A missing child makes
 * bind throw, so every field of a returned binding is set.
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

public final class ItemTaskAddCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, distinct from rootView; getRoot returns the outer
   * view, not this one.
   */
  @NonNull
  public final ConstraintLayout clItemAddCamera;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCameraName;

  private ItemTaskAddCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAddCamera, @NonNull ImageView ivCamera,
      @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.clItemAddCamera = clItemAddCamera;
    this.ivCamera = ivCamera;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the addView call below attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_task_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAddCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one,
    // id holds its resource ID for the error message.
    int id;
    missingId: {
      // The lookup uses the underscored ID cl_item_add_camera while the field is camel case;
      // renaming the ID in the layout changes which R.id constant this line needs.
      id = R.id.cl_item_add_camera;
      ConstraintLayout clItemAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (clItemAddCamera == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // rootView and clItemAddCamera are both ConstraintLayouts; this cast applies only to the
      // outer view that was passed to bind.
      return new ItemTaskAddCameraBinding((ConstraintLayout) rootView, clItemAddCamera, ivCamera,
          tvCameraName);
    }
    // If iv_camera were absent, the message would read "Missing required view with ID:
    // ru.renrador.calmetia:id/iv_camera".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
