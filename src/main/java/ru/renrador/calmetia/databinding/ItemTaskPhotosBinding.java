/*
 * Wraps the item_task_photos layout: a frame whose only bound child is a RecyclerView grid.
 * inflate builds the tree and bind checks for the grid, throwing if it is absent.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemTaskPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView photosGrid;

  private ItemTaskPhotosBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView photosGrid) {
    this.rootView = rootView;
    this.photosGrid = photosGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passes layout params to the root but is not attached to here; attachment is left
    // to the following check.
    View root = inflater.inflate(R.layout.item_task_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPhotosBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the check and the error are done inline.
    int id = R.id.photosGrid;
    RecyclerView photosGrid = ViewBindings.findChildViewById(rootView, id);
    if (photosGrid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ItemTaskPhotosBinding((FrameLayout) rootView, photosGrid);
  }
}
