/*
 * Binds the views of the fragment_camera_rename layout to final typed fields, by the same
 * inflate-then-bind path as the camera info binding. inflate creates the tree and hands it to
 * bind. bind looks up each required child by id in declaration order and throws a
 * NullPointerException naming the first one missing, so only a complete set of views reaches the
 * private constructor.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.R;

/**
 * Holds the root and its fifteen child views; instances cannot change and are created only by
 * bind.
 */
public final class FragmentCameraRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed ImageView while btnRenameManual is a MaterialButton, so the layout element for btn_done
   * must be an ImageView or bind fails on the assignment with a ClassCastException.
   */
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final MaterialButton btnRenameManual;

  @NonNull
  public final ConstraintLayout clRename1;

  @NonNull
  public final ConstraintLayout clRename2;

  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearSnackbar;

  @NonNull
  public final TextView textGoToTask;

  @NonNull
  public final TextView textStartWork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvHint2;

  /**
   * Parameter order mirrors field order; etName1 and etName2 share a type, as do all the TextView
   * parameters, so a swapped argument would compile and bind the wrong view.
   */
  private FragmentCameraRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnDone,
      @NonNull MaterialButton btnRenameManual, @NonNull ConstraintLayout clRename1,
      @NonNull ConstraintLayout clRename2, @NonNull EditText etName1, @NonNull EditText etName2,
      @NonNull ImageView imageView, @NonNull LinearLayout linearSnackbar,
      @NonNull TextView textGoToTask, @NonNull TextView textStartWork, @NonNull Toolbar toolbar,
      @NonNull TextView tvError, @NonNull TextView tvError2, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDone = btnDone;
    this.btnRenameManual = btnRenameManual;
    this.clRename1 = clRename1;
    this.clRename2 = clRename2;
    this.etName1 = etName1;
    this.etName2 = etName2;
    this.imageView = imageView;
    this.linearSnackbar = linearSnackbar;
    this.textGoToTask = textGoToTask;
    this.textStartWork = textStartWork;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvError2 = tvError2;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the layout root; the attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRenameBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Same labeled-block pattern: a failed check breaks out with id set to the id just looked up,
    // for example R.id.et_name_2 when et_name_1 was found but et_name_2 was not.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_rename_manual;
      MaterialButton btnRenameManual = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameManual == null) {
        break missingId;
      }

      id = R.id.cl_rename_1;
      ConstraintLayout clRename1 = ViewBindings.findChildViewById(rootView, id);
      if (clRename1 == null) {
        break missingId;
      }

      id = R.id.cl_rename_2;
      ConstraintLayout clRename2 = ViewBindings.findChildViewById(rootView, id);
      if (clRename2 == null) {
        break missingId;
      }

      id = R.id.et_name_1;
      EditText etName1 = ViewBindings.findChildViewById(rootView, id);
      if (etName1 == null) {
        break missingId;
      }

      id = R.id.et_name_2;
      EditText etName2 = ViewBindings.findChildViewById(rootView, id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ids from here through toolbar, plus appbar, also occur in the camera info layout; the
      // lookup is confined to this root, so each binding finds its own copies.
      id = R.id.linearSnackbar;
      LinearLayout linearSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackbar == null) {
        break missingId;
      }

      id = R.id.textGoToTask;
      TextView textGoToTask = ViewBindings.findChildViewById(rootView, id);
      if (textGoToTask == null) {
        break missingId;
      }

      id = R.id.textStartWork;
      TextView textStartWork = ViewBindings.findChildViewById(rootView, id);
      if (textStartWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // children were already found.
      return new FragmentCameraRenameBinding((ConstraintLayout) rootView, appbar, btnDone,
          btnRenameManual, clRename1, clRename2, etName1, etName2, imageView, linearSnackbar,
          textGoToTask, textStartWork, toolbar, tvError, tvError2, tvHint2);
    }
    // Reached only through a break; the message gives the full resource name of the first missing
    // view instead of its integer value, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
