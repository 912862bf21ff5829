/*
 * Binds the views of the fragment_camera_info layout to typed, final fields, so callers reach each
 * child without repeated lookups. Callers go through one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves each required child by id in a fixed order. Only when every lookup
 * succeeds does it call the private constructor, which stores the root and all children. If any
 * child is absent, bind throws a NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.renrador.calmetia.R;

/**
 * Holds one root and 43 child view references for a single inflated layout; instances cannot
 * change and exist only through bind, since the constructor is private.
 */
public final class FragmentCameraInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is read through the ViewBinding
   * interface; its type must be ConstraintLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind reaches the
   * constructor only after all lookups returned non-null, which is what makes the NonNull
   * annotations hold.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final ConstraintLayout clCameraScan;

  @NonNull
  public final ConstraintLayout clCameraTop;

  @NonNull
  public final ConstraintLayout clOptions;

  /**
   * Typed LinearLayout, unlike the ConstraintLayout fields above it; bind assigns the lookup
   * result to this type, so the layout element with this id must be a LinearLayout or the
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clVideoConfirmation;

  @NonNull
  public final FrameLayout editCameraContainer;

  @NonNull
  public final ImageView ivCameraOffline;

  @NonNull
  public final ImageView ivCameraOnline;

  @NonNull
  public final ImageView ivCameraWarning;

  @NonNull
  public final ImageView ivCloudOnline;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivPreviewCamera;

  @NonNull
  public final LinearLayout linearSnackbar;

  @NonNull
  public final LinearLayout llCameraInfo;

  @NonNull
  public final LinearLayout llChangeName;

  @NonNull
  public final LinearLayout llCloudId;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPartsData;

  @NonNull
  public final LinearLayout llSelectParts;

  @NonNull
  public final LinearLayout llSelectZones;

  @NonNull
  public final LinearLayout llSelectedParts;

  @NonNull
  public final LinearLayout llSelectedZones;

  @NonNull
  public final LinearLayout llTariff;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llZonesData;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * PlayerView comes from the ExoPlayer UI library, so the layout must declare that class or a
   * subclass of it for this id.
   */
  @NonNull
  public final PlayerView pvStream;

  @NonNull
  public final SwipeRefreshLayout srlCamera;

  @NonNull
  public final SwitchMaterial switchVideoConfirmation;

  @NonNull
  public final TextView textGoToTask;

  @NonNull
  public final TextView textStartWork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCameraConnectionStatus;

  @NonNull
  public final TextView tvCameraInfoTextParts;

  @NonNull
  public final TextView tvCameraInfoTextZones;

  @NonNull
  public final TextView tvCloudId;

  @NonNull
  public final TextView tvEditPartsDisabled;

  @NonNull
  public final TextView tvEditZonesDisabled;

  @NonNull
  public final TextView tvSwitchVideoConfirmationDisabled;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvWarningSubtitle;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Only bind calls this, passing views in the same order as the fields are declared; many
   * parameters share a type, so swapping two arguments of the same type would compile and bind the
   * wrong view without any error.
   */
  private FragmentCameraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnOptions,
      @NonNull ConstraintLayout clCameraScan, @NonNull ConstraintLayout clCameraTop,
      @NonNull ConstraintLayout clOptions, @NonNull LinearLayout clVideoConfirmation,
      @NonNull FrameLayout editCameraContainer, @NonNull ImageView ivCameraOffline,
      @NonNull ImageView ivCameraOnline, @NonNull ImageView ivCameraWarning,
      @NonNull ImageView ivCloudOnline, @NonNull ImageView ivPlaceholder,
      @NonNull ImageView ivPreviewCamera, @NonNull LinearLayout linearSnackbar,
      @NonNull LinearLayout llCameraInfo, @NonNull LinearLayout llChangeName,
      @NonNull LinearLayout llCloudId, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llPartsData, @NonNull LinearLayout llSelectParts,
      @NonNull LinearLayout llSelectZones, @NonNull LinearLayout llSelectedParts,
      @NonNull LinearLayout llSelectedZones, @NonNull LinearLayout llTariff,
      @NonNull LinearLayout llWarning, @NonNull LinearLayout llZonesData,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView pvStream,
      @NonNull SwipeRefreshLayout srlCamera, @NonNull SwitchMaterial switchVideoConfirmation,
      @NonNull TextView textGoToTask, @NonNull TextView textStartWork, @NonNull Toolbar toolbar,
      @NonNull TextView tvCameraConnectionStatus, @NonNull TextView tvCameraInfoTextParts,
      @NonNull TextView tvCameraInfoTextZones, @NonNull TextView tvCloudId,
      @NonNull TextView tvEditPartsDisabled, @NonNull TextView tvEditZonesDisabled,
      @NonNull TextView tvSwitchVideoConfirmationDisabled, @NonNull TextView tvTariff,
      @NonNull TextView tvWarningSubtitle, @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnOptions = btnOptions;
    this.clCameraScan = clCameraScan;
    this.clCameraTop = clCameraTop;
    this.clOptions = clOptions;
    this.clVideoConfirmation = clVideoConfirmation;
    this.editCameraContainer = editCameraContainer;
    this.ivCameraOffline = ivCameraOffline;
    this.ivCameraOnline = ivCameraOnline;
    this.ivCameraWarning = ivCameraWarning;
    this.ivCloudOnline = ivCloudOnline;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPreviewCamera = ivPreviewCamera;
    this.linearSnackbar = linearSnackbar;
    this.llCameraInfo = llCameraInfo;
    this.llChangeName = llChangeName;
    this.llCloudId = llCloudId;
    this.llDelete = llDelete;
    this.llPartsData = llPartsData;
    this.llSelectParts = llSelectParts;
    this.llSelectZones = llSelectZones;
    this.llSelectedParts = llSelectedParts;
    this.llSelectedZones = llSelectedZones;
    this.llTariff = llTariff;
    this.llWarning = llWarning;
    this.llZonesData = llZonesData;
    this.pbLoading = pbLoading;
    this.pvStream = pvStream;
    this.srlCamera = srlCamera;
    this.switchVideoConfirmation = switchVideoConfirmation;
    this.textGoToTask = textGoToTask;
    this.textStartWork = textStartWork;
    this.toolbar = toolbar;
    this.tvCameraConnectionStatus = tvCameraConnectionStatus;
    this.tvCameraInfoTextParts = tvCameraInfoTextParts;
    this.tvCameraInfoTextZones = tvCameraInfoTextZones;
    this.tvCloudId = tvCloudId;
    this.tvEditPartsDisabled = tvEditPartsDisabled;
    this.tvEditZonesDisabled = tvEditZonesDisabled;
    this.tvSwitchVideoConfirmationDisabled = tvSwitchVideoConfirmationDisabled;
    this.tvTariff = tvTariff;
    this.tvWarningSubtitle = tvWarningSubtitle;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same instance on every call; when inflate ran with
    // attachToParent true, this root is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, so that inflate returns the layout root
    // rather than the parent; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_info, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a root given directly to bind, so both
    // paths fail the same way when a view is missing.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView by id, then builds the binding; each view's type
   * comes from the local variable the lookup result is assigned to, so an element of the wrong
   * class fails with a ClassCastException at that assignment rather than with the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentCameraInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for one throw per lookup: any failed check breaks out with id
    // still holding the id just looked up, and the single throw after the block reports it.
    missingId: {
      // The order of these lookups decides which id is reported: if both ll_tariff and tv_tariff
      // were missing, the check for ll_tariff runs first and breaks, so only ll_tariff appears in
      // the message.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_options;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.cl_camera_scan;
      ConstraintLayout clCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (clCameraScan == null) {
        break missingId;
      }

      id = R.id.cl_camera_top;
      ConstraintLayout clCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (clCameraTop == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.cl_video_confirmation;
      LinearLayout clVideoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (clVideoConfirmation == null) {
        break missingId;
      }

      // This id is camelCase rather than snake_case like most others here, so the R.id constant
      // and the layout attribute must match that exact spelling.
      id = R.id.editCameraContainer;
      FrameLayout editCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCameraContainer == null) {
        break missingId;
      }

      id = R.id.iv_camera_offline;
      ImageView ivCameraOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOffline == null) {
        break missingId;
      }

      id = R.id.iv_camera_online;
      ImageView ivCameraOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOnline == null) {
        break missingId;
      }

      id = R.id.iv_camera_warning;
      ImageView ivCameraWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraWarning == null) {
        break missingId;
      }

      id = R.id.iv_cloud_online;
      ImageView ivCloudOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudOnline == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_preview_camera;
      ImageView ivPreviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCamera == null) {
        break missingId;
      }

      // linearSnackbar, textGoToTask, textStartWork, toolbar and appbar use ids that also appear
      // in the rename layout; R.id holds one value per id name, and the lookup searches only under
      // this root, so the shared values do not clash.
      id = R.id.linearSnackbar;
      LinearLayout linearSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackbar == null) {
        break missingId;
      }

      id = R.id.ll_camera_info;
      LinearLayout llCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCameraInfo == null) {
        break missingId;
      }

      id = R.id.ll_change_name;
      LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
      if (llChangeName == null) {
        break missingId;
      }

      id = R.id.ll_cloud_id;
      LinearLayout llCloudId = ViewBindings.findChildViewById(rootView, id);
      if (llCloudId == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_parts_data;
      LinearLayout llPartsData = ViewBindings.findChildViewById(rootView, id);
      if (llPartsData == null) {
        break missingId;
      }

      id = R.id.ll_select_parts;
      LinearLayout llSelectParts = ViewBindings.findChildViewById(rootView, id);
      if (llSelectParts == null) {
        break missingId;
      }

      id = R.id.ll_select_zones;
      LinearLayout llSelectZones = ViewBindings.findChildViewById(rootView, id);
      if (llSelectZones == null) {
        break missingId;
      }

      id = R.id.ll_selected_parts;
      LinearLayout llSelectedParts = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedParts == null) {
        break missingId;
      }

      id = R.id.ll_selected_zones;
      LinearLayout llSelectedZones = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedZones == null) {
        break missingId;
      }

      id = R.id.ll_tariff;
      LinearLayout llTariff = ViewBindings.findChildViewById(rootView, id);
      if (llTariff == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.ll_zones_data;
      LinearLayout llZonesData = ViewBindings.findChildViewById(rootView, id);
      if (llZonesData == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pv_stream;
      PlayerView pvStream = ViewBindings.findChildViewById(rootView, id);
      if (pvStream == null) {
        break missingId;
      }

      id = R.id.srl_camera;
      SwipeRefreshLayout srlCamera = ViewBindings.findChildViewById(rootView, id);
      if (srlCamera == null) {
        break missingId;
      }

      id = R.id.switch_video_confirmation;
      SwitchMaterial switchVideoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoConfirmation == null) {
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

      // Toolbar here is the AppCompat widget, not android.widget.Toolbar, so the layout must use
      // the AppCompat class for this id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_camera_connection_status;
      TextView tvCameraConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_camera_info_text_parts;
      TextView tvCameraInfoTextParts = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfoTextParts == null) {
        break missingId;
      }

      id = R.id.tv_camera_info_text_zones;
      TextView tvCameraInfoTextZones = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfoTextZones == null) {
        break missingId;
      }

      id = R.id.tv_cloud_id;
      TextView tvCloudId = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudId == null) {
        break missingId;
      }

      id = R.id.tv_edit_parts_disabled;
      TextView tvEditPartsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPartsDisabled == null) {
        break missingId;
      }

      id = R.id.tv_edit_zones_disabled;
      TextView tvEditZonesDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEditZonesDisabled == null) {
        break missingId;
      }

      id = R.id.tv_switch_video_confirmation_disabled;
      TextView tvSwitchVideoConfirmationDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideoConfirmationDisabled == null) {
        break missingId;
      }

      id = R.id.tv_tariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tv_warning_subtitle;
      TextView tvWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningSubtitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every earlier check passed and
      // all locals are non-null.
      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; a root of another class
      // fails here with a ClassCastException even though every child was found.
      return new FragmentCameraInfoBinding((ConstraintLayout) rootView, appbar, btnOptions,
          clCameraScan, clCameraTop, clOptions, clVideoConfirmation, editCameraContainer,
          ivCameraOffline, ivCameraOnline, ivCameraWarning, ivCloudOnline, ivPlaceholder,
          ivPreviewCamera, linearSnackbar, llCameraInfo, llChangeName, llCloudId, llDelete,
          llPartsData, llSelectParts, llSelectZones, llSelectedParts, llSelectedZones, llTariff,
          llWarning, llZonesData, pbLoading, pvStream, srlCamera, switchVideoConfirmation,
          textGoToTask, textStartWork, toolbar, tvCameraConnectionStatus, tvCameraInfoTextParts,
          tvCameraInfoTextZones, tvCloudId, tvEditPartsDisabled, tvEditZonesDisabled,
          tvSwitchVideoConfirmationDisabled, tvTariff, tvWarningSubtitle, tvWarningTitle);
    }
    // Runs only after a break, so id names a view that was looked up and not found;
    // getResourceName turns it into the full package:id/entry form, for example a name ending in
    // id/tv_tariff when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that resource name, and
    // throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
