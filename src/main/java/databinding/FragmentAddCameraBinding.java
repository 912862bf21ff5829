package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.R;

/**
 * View holder for R.layout.fragment_add_camera, limited to the scan-result block that
 * AddCameraFragment reads through the binding. The other views are found with findViewById.
 */
public final class FragmentAddCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitScanned;

  @NonNull
  public final LinearLayout scanResultContainer;

  @NonNull
  public final TextView tvScannedCloudId;

  @NonNull
  public final TextView tvScannedHardwareId;

  private FragmentAddCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmitScanned, @NonNull LinearLayout scanResultContainer,
      @NonNull TextView tvScannedCloudId, @NonNull TextView tvScannedHardwareId) {
    this.rootView = rootView;
    this.btnSubmitScanned = btnSubmitScanned;
    this.scanResultContainer = scanResultContainer;
    this.tvScannedCloudId = tvScannedCloudId;
    this.tvScannedHardwareId = tvScannedHardwareId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnSubmitScanned = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitScanned == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout scanResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanResultContainer == null) {
        break missingId;
      }

      id = R.id.tv_camera_cloud_id;
      TextView tvScannedCloudId = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedCloudId == null) {
        break missingId;
      }

      id = R.id.tv_camera_hardware_id_confirm;
      TextView tvScannedHardwareId = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedHardwareId == null) {
        break missingId;
      }

      return new FragmentAddCameraBinding((ConstraintLayout) rootView, btnSubmitScanned,
          scanResultContainer, tvScannedCloudId, tvScannedHardwareId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
