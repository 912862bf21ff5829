/*
 * Wraps the preview_gallery_grid_item layout, whose root is a single ImageView. bind exposes that
 * same view both as the root and as ivPhotoPreview.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renrador.calmetia.R;

public final class PreviewGalleryGridItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, not a separate child, so changes through either field affect one
   * view.
   */
  @NonNull
  public final ImageView ivPhotoPreview;

  private PreviewGalleryGridItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPhotoPreview) {
    this.rootView = rootView;
    this.ivPhotoPreview = ivPhotoPreview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the image root; attaching waits for attachToParent.
    View root = inflater.inflate(R.layout.preview_gallery_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGalleryGridItemBinding bind(@NonNull View rootView) {
    // An explicit null check so a null root fails with a named message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the preview image itself; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivPhotoPreview = (ImageView) rootView;

    return new PreviewGalleryGridItemBinding((ImageView) rootView, ivPhotoPreview);
  }
}
