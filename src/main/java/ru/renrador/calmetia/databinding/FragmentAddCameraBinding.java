/*
 * Holds typed references to the child views of the fragment_add_camera layout, so fragment code
 * can reach its buttons, text fields, image views, nested layouts and a CameraX PreviewView
 * without repeated lookups. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind resolves each child by resource ID in a fixed order. It then either passes
 * them all to the private constructor or throws, naming the first ID it could not find. Every
 * reference is final and set once, and getRoot exposes the top ConstraintLayout for the caller to
 * attach or return as the fragment's view.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.R;

/**
 * Instances come only from bind, because the constructor is private; the non-null promise on every
 * public field holds because bind throws before construction if any lookup returns null.
 */
public final class FragmentAddCameraBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than directly; bind casts the view it receives to this type, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnSubmitManual;

  @NonNull
  public final ConstraintLayout clCameraAdding;

  @NonNull
  public final ConstraintLayout clCameraConfirm;

  /**
   * Declared as LinearLayout, unlike the other cl-prefixed fields, which are ConstraintLayouts;
   * bind assigns its lookup to this type, so the layout element with this ID must be a
   * LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clCameraInput;

  @NonNull
  public final ConstraintLayout clCameraScan;

  @NonNull
  public final CoordinatorLayout coordinatorToolbar;

  @NonNull
  public final EditText editTextId;

  @NonNull
  public final ImageView ivCameraBg;

  @NonNull
  public final ImageView ivCameraConfirm;

  @NonNull
  public final ImageView ivCameraError;

  @NonNull
  public final ImageView ivLightning;

  /**
   * ivLoader1 through ivLoader5 are five separate fields rather than an array, so code that
   * handles all of them must name each one; bind looks them up in numeric order.
   */
  @NonNull
  public final ImageView ivLoader1;

  @NonNull
  public final ImageView ivLoader2;

  @NonNull
  public final ImageView ivLoader3;

  @NonNull
  public final ImageView ivLoader4;

  @NonNull
  public final ImageView ivLoader5;

  @NonNull
  public final LinearLayout linearSnackbar;

  @NonNull
  public final LinearLayout llCameraError;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llManual;

  /**
   * PreviewView comes from androidx.camera.view; this binding only stores the reference and
   * configures nothing on it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textGoToTask;

  @NonNull
  public final TextView textStartWork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCameraHint;

  @NonNull
  public final TextView tvCameraCloudId;

  @NonNull
  public final TextView tvCameraHardwareId;

  @NonNull
  public final TextView tvCameraHardwareIdConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHintAddingCamera;

  @NonNull
  public final TextView tvManual;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * arguments are stored as given, with no checks.
   */
  private FragmentAddCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnRetry,
      @NonNull MaterialButton btnSubmitManual, @NonNull ConstraintLayout clCameraAdding,
      @NonNull ConstraintLayout clCameraConfirm, @NonNull LinearLayout clCameraInput,
      @NonNull ConstraintLayout clCameraScan, @NonNull CoordinatorLayout coordinatorToolbar,
      @NonNull EditText editTextId, @NonNull ImageView ivCameraBg, @NonNull ImageView ivCameraConfirm,
      @NonNull ImageView ivCameraError, @NonNull ImageView ivLightning, @NonNull ImageView ivLoader1,
      @NonNull ImageView ivLoader2, @NonNull ImageView ivLoader3, @NonNull ImageView ivLoader4,
      @NonNull ImageView ivLoader5, @NonNull LinearLayout linearSnackbar,
      @NonNull LinearLayout llCameraError, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llLoader, @NonNull LinearLayout llManual, @NonNull PreviewView previewView,
      @NonNull TextView textGoToTask, @NonNull TextView textStartWork, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddCameraHint, @NonNull TextView tvCameraCloudId,
      @NonNull TextView tvCameraHardwareId, @NonNull TextView tvCameraHardwareIdConfirm,
      @NonNull TextView tvError, @NonNull TextView tvHintAddingCamera, @NonNull TextView tvManual) {
    // Assignments follow parameter order, which matches field order; adding a view means adding a
    // field, a parameter, an assignment here, a lookup in bind and an argument in bind's
    // constructor call, all in the same position.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.btnSubmitManual = btnSubmitManual;
    this.clCameraAdding = clCameraAdding;
    this.clCameraConfirm = clCameraConfirm;
    this.clCameraInput = clCameraInput;
    this.clCameraScan = clCameraScan;
    this.coordinatorToolbar = coordinatorToolbar;
    this.editTextId = editTextId;
    this.ivCameraBg = ivCameraBg;
    this.ivCameraConfirm = ivCameraConfirm;
    this.ivCameraError = ivCameraError;
    this.ivLightning = ivLightning;
    this.ivLoader1 = ivLoader1;
    this.ivLoader2 = ivLoader2;
    this.ivLoader3 = ivLoader3;
    this.ivLoader4 = ivLoader4;
    this.ivLoader5 = ivLoader5;
    this.linearSnackbar = linearSnackbar;
    this.llCameraError = llCameraError;
    this.llConfirm = llConfirm;
    this.llLoader = llLoader;
    this.llManual = llManual;
    this.previewView = previewView;
    this.textGoToTask = textGoToTask;
    this.textStartWork = textStartWork;
    this.toolbar = toolbar;
    this.tvAddCameraHint = tvAddCameraHint;
    this.tvCameraCloudId = tvCameraCloudId;
    this.tvCameraHardwareId = tvCameraHardwareId;
    this.tvCameraHardwareIdConfirm = tvCameraHardwareIdConfirm;
    this.tvError = tvError;
    this.tvHintAddingCamera = tvHintAddingCamera;
    this.tvManual = tvManual;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, returning the
   * same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater turns no layout_ attributes on the layout's top
   * element into LayoutParams for the returned root.
   */
  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build matching LayoutParams during inflation and attaches separately when
   * asked; attachToParent true therefore needs a non-null parent, because addView is then called
   * on it.
   */
  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because LayoutInflater returns the parent rather than the inflated view
    // when it attaches, and bind must receive the layout's own root to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_add_camera, not only one made by inflate; the
   * lookups search only below rootView, and the cast of rootView to ConstraintLayout comes after
   * all of them.
   */
  @NonNull
  public static FragmentAddCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // constructor call; the block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the ID; its generic result is cast to the declared local
      // type at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_submit_manual;
      MaterialButton btnSubmitManual = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitManual == null) {
        break missingId;
      }

      id = R.id.cl_camera_adding;
      ConstraintLayout clCameraAdding = ViewBindings.findChildViewById(rootView, id);
      if (clCameraAdding == null) {
        break missingId;
      }

      id = R.id.cl_camera_confirm;
      ConstraintLayout clCameraConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clCameraConfirm == null) {
        break missingId;
      }

      id = R.id.cl_camera_input;
      LinearLayout clCameraInput = ViewBindings.findChildViewById(rootView, id);
      if (clCameraInput == null) {
        break missingId;
      }

      id = R.id.cl_camera_scan;
      ConstraintLayout clCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (clCameraScan == null) {
        break missingId;
      }

      id = R.id.coordinator_toolbar;
      CoordinatorLayout coordinatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorToolbar == null) {
        break missingId;
      }

      // R.id field names mirror the android:id values in the layout exactly, including camelCase
      // ones such as this, linearSnackbar and textGoToTask, so renaming an ID in XML requires the
      // same rename here.
      id = R.id.editTextId;
      EditText editTextId = ViewBindings.findChildViewById(rootView, id);
      if (editTextId == null) {
        break missingId;
      }

      id = R.id.iv_camera_bg;
      ImageView ivCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_camera_confirm;
      ImageView ivCameraConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraConfirm == null) {
        break missingId;
      }

      id = R.id.iv_camera_error;
      ImageView ivCameraError = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraError == null) {
        break missingId;
      }

      id = R.id.iv_lightning;
      ImageView ivLightning = ViewBindings.findChildViewById(rootView, id);
      if (ivLightning == null) {
        break missingId;
      }

      id = R.id.iv_loader1;
      ImageView ivLoader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader1 == null) {
        break missingId;
      }

      id = R.id.iv_loader2;
      ImageView ivLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader2 == null) {
        break missingId;
      }

      id = R.id.iv_loader3;
      ImageView ivLoader3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader3 == null) {
        break missingId;
      }

      id = R.id.iv_loader4;
      ImageView ivLoader4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader4 == null) {
        break missingId;
      }

      id = R.id.iv_loader5;
      ImageView ivLoader5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader5 == null) {
        break missingId;
      }

      id = R.id.linearSnackbar;
      LinearLayout linearSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackbar == null) {
        break missingId;
      }

      id = R.id.ll_camera_error;
      LinearLayout llCameraError = ViewBindings.findChildViewById(rootView, id);
      if (llCameraError == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.ll_manual;
      LinearLayout llManual = ViewBindings.findChildViewById(rootView, id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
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

      // This is the AppCompat Toolbar from androidx.appcompat.widget; a platform
      // android.widget.Toolbar with this ID would make the assignment throw ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_hint;
      TextView tvAddCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_camera_cloud_id;
      TextView tvCameraCloudId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCloudId == null) {
        break missingId;
      }

      id = R.id.tv_camera_hardware_id;
      TextView tvCameraHardwareId = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHardwareId == null) {
        break missingId;
      }

      id = R.id.tv_camera_hardware_id_confirm;
      TextView tvCameraHardwareIdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHardwareIdConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hint_adding_camera;
      TextView tvHintAddingCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAddingCamera == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments must stay in constructor
      // order, because many neighbours share a type and a swap, such as two ImageViews, would
      // still compile.
      return new FragmentAddCameraBinding((ConstraintLayout) rootView, appbar, btnConfirm, btnRetry,
          btnSubmitManual, clCameraAdding, clCameraConfirm, clCameraInput, clCameraScan,
          coordinatorToolbar, editTextId, ivCameraBg, ivCameraConfirm, ivCameraError, ivLightning,
          ivLoader1, ivLoader2, ivLoader3, ivLoader4, ivLoader5, linearSnackbar, llCameraError,
          llConfirm, llLoader, llManual, previewView, textGoToTask, textStartWork, toolbar,
          tvAddCameraHint, tvCameraCloudId, tvCameraHardwareId, tvCameraHardwareIdConfirm, tvError,
          tvHintAddingCamera, tvManual);
    }
    // id still holds the failing ID, because each step sets id before searching and the first null
    // breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "ru.renrador.calmetia:id/btn_retry" when
    // btn_retry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
