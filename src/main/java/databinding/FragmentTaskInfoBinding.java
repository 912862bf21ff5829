package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.R;

/**
 * Holds the views of R.layout.fragment_task_details_info under the names TaskInfoFragment reads.
 */
public final class FragmentTaskInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final AppCompatImageView changeDateButton;

  @NonNull
  public final TextView contactNameView;

  @NonNull
  public final TextView contactPhoneView;

  @NonNull
  public final TextView createdDateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView initiatorView;

  @NonNull
  public final MaterialButton logButton;

  @NonNull
  public final ConstraintLayout normContainer;

  @NonNull
  public final TextView normDateView;

  @NonNull
  public final TextView objectLabelView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ConstraintLayout reasonContainer;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final TextView repairDateView;

  @NonNull
  public final ImageView routeButton;

  @NonNull
  public final Button statusButton;

  private FragmentTaskInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView addressView,
      @NonNull AppCompatImageView changeDateButton, @NonNull TextView contactNameView,
      @NonNull TextView contactPhoneView, @NonNull TextView createdDateView,
      @NonNull TextView descriptionView, @NonNull TextView initiatorView,
      @NonNull MaterialButton logButton, @NonNull ConstraintLayout normContainer,
      @NonNull TextView normDateView, @NonNull TextView objectLabelView,
      @NonNull ProgressBar progressView, @NonNull ConstraintLayout reasonContainer,
      @NonNull TextView reasonView, @NonNull TextView repairDateView, @NonNull ImageView routeButton,
      @NonNull Button statusButton) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.changeDateButton = changeDateButton;
    this.contactNameView = contactNameView;
    this.contactPhoneView = contactPhoneView;
    this.createdDateView = createdDateView;
    this.descriptionView = descriptionView;
    this.initiatorView = initiatorView;
    this.logButton = logButton;
    this.normContainer = normContainer;
    this.normDateView = normDateView;
    this.objectLabelView = objectLabelView;
    this.progressView = progressView;
    this.reasonContainer = reasonContainer;
    this.reasonView = reasonView;
    this.repairDateView = repairDateView;
    this.routeButton = routeButton;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.datePickerImageView;
      AppCompatImageView changeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDateButton == null) {
        break missingId;
      }

      id = R.id.contactPersonName;
      TextView contactNameView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameView == null) {
        break missingId;
      }

      id = R.id.contactPersonPhone;
      TextView contactPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneView == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView createdDateView = ViewBindings.findChildViewById(rootView, id);
      if (createdDateView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.initiator;
      TextView initiatorView = ViewBindings.findChildViewById(rootView, id);
      if (initiatorView == null) {
        break missingId;
      }

      id = R.id.btnLogs;
      MaterialButton logButton = ViewBindings.findChildViewById(rootView, id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.fl_task_norm;
      ConstraintLayout normContainer = ViewBindings.findChildViewById(rootView, id);
      if (normContainer == null) {
        break missingId;
      }

      id = R.id.norm;
      TextView normDateView = ViewBindings.findChildViewById(rootView, id);
      if (normDateView == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView objectLabelView = ViewBindings.findChildViewById(rootView, id);
      if (objectLabelView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.fl_task_reason;
      ConstraintLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.datePicker;
      TextView repairDateView = ViewBindings.findChildViewById(rootView, id);
      if (repairDateView == null) {
        break missingId;
      }

      id = R.id.route;
      ImageView routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.button;
      Button statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      return new FragmentTaskInfoBinding((NestedScrollView) rootView, addressView, changeDateButton,
      contactNameView, contactPhoneView, createdDateView, descriptionView, initiatorView, logButton,
      normContainer, normDateView, objectLabelView, progressView, reasonContainer, reasonView,
      repairDateView, routeButton, statusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
