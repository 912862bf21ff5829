/*
 * Binds the fragment_task_details_info layout, whose root is a NestedScrollView, to the root plus
 * 30 typed child references. inflate builds the tree and calls bind. bind looks up each child by
 * id in the order of the fields and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Otherwise it passes all of them to the private constructor.
 * Every public field is final and is set only there, so any binding that exists holds a non-null
 * view for each.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.R;

public final class FragmentTaskDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's declared type is checked when bind assigns the view it looked up. A view under
   * this id that is not a TextView fails there with ClassCastException.
   */
  @NonNull
  public final TextView address;

  /**
   * Held as MaterialButton rather than Button, so callers can use the Material button API on it
   * without a cast.
   */
  @NonNull
  public final MaterialButton btnLogs;

  @NonNull
  public final Button button;

  /**
   * Container views are bound just like leaf views, so callers can act on a whole group, for
   * example its visibility, through one reference.
   */
  @NonNull
  public final ConstraintLayout clTaskInfoMain;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final TextView contactPersonName;

  @NonNull
  public final TextView contactPersonPhone;

  @NonNull
  public final AppCompatImageView contactPersonPhoneImageView;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView creationDateLabel;

  @NonNull
  public final TextView dateLabel;

  /**
   * datePicker is a TextView, not a date-picker widget; bind accepts any TextView subclass under
   * this id.
   */
  @NonNull
  public final TextView datePicker;

  @NonNull
  public final AppCompatImageView datePickerImageView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout flTaskCreatedDate;

  @NonNull
  public final ConstraintLayout flTaskInitiator;

  @NonNull
  public final ConstraintLayout flTaskNorm;

  @NonNull
  public final ConstraintLayout flTaskReason;

  /**
   * flbPerson and ll1 are FlexboxLayout containers from the flexbox library, so the views under
   * those ids must be FlexboxLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout flbPerson;

  @NonNull
  public final TextView initiator;

  @NonNull
  public final TextView initiatorLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FlexboxLayout ll1;

  @NonNull
  public final TextView norm;

  @NonNull
  public final TextView normLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final ImageView route;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Takes the root and the 30 children in field order. Most parameters are TextView, so swapping
   * two of them here or in the call at the end of bind still compiles but wires fields to the
   * wrong views.
   */
  private FragmentTaskDetailsInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView address, @NonNull MaterialButton btnLogs, @NonNull Button button,
      @NonNull ConstraintLayout clTaskInfoMain, @NonNull TextView contactPerson,
      @NonNull TextView contactPersonName, @NonNull TextView contactPersonPhone,
      @NonNull AppCompatImageView contactPersonPhoneImageView, @NonNull TextView creationDate,
      @NonNull TextView creationDateLabel, @NonNull TextView dateLabel, @NonNull TextView datePicker,
      @NonNull AppCompatImageView datePickerImageView, @NonNull TextView description,
      @NonNull LinearLayout flTaskCreatedDate, @NonNull ConstraintLayout flTaskInitiator,
      @NonNull ConstraintLayout flTaskNorm, @NonNull ConstraintLayout flTaskReason,
      @NonNull FlexboxLayout flbPerson, @NonNull TextView initiator,
      @NonNull TextView initiatorLabel, @NonNull LinearLayout linearLayout,
      @NonNull FlexboxLayout ll1, @NonNull TextView norm, @NonNull TextView normLabel,
      @NonNull ProgressBar progress, @NonNull TextView reason, @NonNull TextView reasonLabel,
      @NonNull ImageView route, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.address = address;
    this.btnLogs = btnLogs;
    this.button = button;
    this.clTaskInfoMain = clTaskInfoMain;
    this.contactPerson = contactPerson;
    this.contactPersonName = contactPersonName;
    this.contactPersonPhone = contactPersonPhone;
    this.contactPersonPhoneImageView = contactPersonPhoneImageView;
    this.creationDate = creationDate;
    this.creationDateLabel = creationDateLabel;
    this.dateLabel = dateLabel;
    this.datePicker = datePicker;
    this.datePickerImageView = datePickerImageView;
    this.description = description;
    this.flTaskCreatedDate = flTaskCreatedDate;
    this.flTaskInitiator = flTaskInitiator;
    this.flTaskNorm = flTaskNorm;
    this.flTaskReason = flTaskReason;
    this.flbPerson = flbPerson;
    this.initiator = initiator;
    this.initiatorLabel = initiatorLabel;
    this.linearLayout = linearLayout;
    this.ll1 = ll1;
    this.norm = norm;
    this.normLabel = normLabel;
    this.progress = progress;
    this.reason = reason;
    this.reasonLabel = reasonLabel;
    this.route = route;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root with its exact type, so callers can use scrolling methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, instead of the parent.
    // When attachToParent is true the root is added by hand, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_task_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it naming the missing view. The
      // lookups run in the same order as the fields, so if both address and route were absent,
      // only address would be reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnLogs;
      // If the view found under btnLogs is not a MaterialButton, this assignment throws
      // ClassCastException before the null check, so that case never reaches the missing-id
      // message.
      MaterialButton btnLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnLogs == null) {
        break missingId;
      }

      id = R.id.button;
      // MaterialButton extends Button, so this lookup would also accept a MaterialButton under the
      // button id.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_task_info_main;
      ConstraintLayout clTaskInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (clTaskInfoMain == null) {
        break missingId;
      }

      id = R.id.contactPerson;
      TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.contactPersonName;
      TextView contactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonName == null) {
        break missingId;
      }

      id = R.id.contactPersonPhone;
      TextView contactPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonPhone == null) {
        break missingId;
      }

      id = R.id.contactPersonPhoneImageView;
      AppCompatImageView contactPersonPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonPhoneImageView == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.creationDateLabel;
      TextView creationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (creationDateLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.datePicker;
      TextView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePickerImageView;
      AppCompatImageView datePickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerImageView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fl_task_created_date;
      // flTaskCreatedDate is looked up as a LinearLayout, while the other fl_task containers are
      // ConstraintLayout. Each view must keep its own layout class for these assignments to
      // succeed.
      LinearLayout flTaskCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (flTaskCreatedDate == null) {
        break missingId;
      }

      id = R.id.fl_task_initiator;
      ConstraintLayout flTaskInitiator = ViewBindings.findChildViewById(rootView, id);
      if (flTaskInitiator == null) {
        break missingId;
      }

      id = R.id.fl_task_norm;
      ConstraintLayout flTaskNorm = ViewBindings.findChildViewById(rootView, id);
      if (flTaskNorm == null) {
        break missingId;
      }

      id = R.id.fl_task_reason;
      ConstraintLayout flTaskReason = ViewBindings.findChildViewById(rootView, id);
      if (flTaskReason == null) {
        break missingId;
      }

      id = R.id.flb_person;
      FlexboxLayout flbPerson = ViewBindings.findChildViewById(rootView, id);
      if (flbPerson == null) {
        break missingId;
      }

      id = R.id.initiator;
      TextView initiator = ViewBindings.findChildViewById(rootView, id);
      if (initiator == null) {
        break missingId;
      }

      id = R.id.initiatorLabel;
      TextView initiatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (initiatorLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_1;
      // The layout id ll_1 maps to the field ll1: ids with underscores become camelCase field
      // names, so renaming an id in the layout renames the field.
      FlexboxLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.norm;
      TextView norm = ViewBindings.findChildViewById(rootView, id);
      if (norm == null) {
        break missingId;
      }

      id = R.id.normLabel;
      TextView normLabel = ViewBindings.findChildViewById(rootView, id);
      if (normLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonLabel;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.route;
      ImageView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      // tv_task_name is the last lookup, so reaching the return below means all 30 children were
      // found.
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView. Nothing checks this
      // first, so another root type throws ClassCastException here even though every child was
      // found.
      return new FragmentTaskDetailsInfoBinding((NestedScrollView) rootView, address, btnLogs,
          button, clTaskInfoMain, contactPerson, contactPersonName, contactPersonPhone,
          contactPersonPhoneImageView, creationDate, creationDateLabel, dateLabel, datePicker,
          datePickerImageView, description, flTaskCreatedDate, flTaskInitiator, flTaskNorm,
          flTaskReason, flbPerson, initiator, initiatorLabel, linearLayout, ll1, norm, normLabel,
          progress, reason, reasonLabel, route, tvTaskName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing route view gives "Missing required view with ID: " followed by a name ending in
    // :id/route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
