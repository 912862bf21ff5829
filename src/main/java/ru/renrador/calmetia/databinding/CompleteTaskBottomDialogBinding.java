/*
 * Gives typed access to the eighteen child views of the complete_task_bottom_dialog layout and to
 * its ConstraintLayout root. The children are cancel and complete text views, a buttons container,
 * three resolution containers with three radio buttons, a report EditText and its container, a
 * photo container, a gallery GridLayout, a progress bar, a scroll view, two error labels and a
 * title. inflate builds the tree and delegates to bind. bind looks up each child in a fixed order
 * and either returns the filled holder or throws for the first one absent. All fields are final
 * and set in a single constructor call, so an instance is never left partly bound.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class CompleteTaskBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clResolutionCompleted;

  @NonNull
  public final ConstraintLayout clResolutionPartial;

  @NonNull
  public final ConstraintLayout clResolutionUncompleted;

  @NonNull
  public final EditText edtReportText;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llReportText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final RadioButton radioPartial;

  @NonNull
  public final RadioButton radioUncompleted;

  /**
   * Typed as a GridLayout, so callers get GridLayout's child-view methods on it.
   */
  @NonNull
  public final GridLayout rvGallery;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmptyCommentError;

  @NonNull
  public final TextView tvEmptyResolutionError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters must arrive in the same order bind passes them. Several share a type: five
   * ConstraintLayouts counting the root, three RadioButtons and five TextViews. Swapping two of
   * the same type would still compile but put the wrong view in a field.
   */
  private CompleteTaskBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnComplete,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clResolutionCompleted,
      @NonNull ConstraintLayout clResolutionPartial,
      @NonNull ConstraintLayout clResolutionUncompleted, @NonNull EditText edtReportText,
      @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llReportText,
      @NonNull ProgressBar progress, @NonNull RadioButton radioCompleted,
      @NonNull RadioButton radioPartial, @NonNull RadioButton radioUncompleted,
      @NonNull GridLayout rvGallery, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEmptyCommentError, @NonNull TextView tvEmptyResolutionError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.clButtons = clButtons;
    this.clResolutionCompleted = clResolutionCompleted;
    this.clResolutionPartial = clResolutionPartial;
    this.clResolutionUncompleted = clResolutionUncompleted;
    this.edtReportText = edtReportText;
    this.llAddPhoto = llAddPhoto;
    this.llReportText = llReportText;
    this.progress = progress;
    this.radioCompleted = radioCompleted;
    this.radioPartial = radioPartial;
    this.radioUncompleted = radioUncompleted;
    this.rvGallery = rvGallery;
    this.scrollView = scrollView;
    this.tvEmptyCommentError = tvEmptyCommentError;
    this.tvEmptyResolutionError = tvEmptyResolutionError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent while leaving
    // attachment to the addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.complete_task_bottom_dialog, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own root, which is what bind
      // and the ConstraintLayout cast expect.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteTaskBottomDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable where the exception
    // is built.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids. If clButtons were absent, the break
      // happens with id equal to R.id.clButtons and the fifteen later lookups are skipped. The
      // message then names clButtons even if other views are also missing.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clResolutionCompleted;
      ConstraintLayout clResolutionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clResolutionCompleted == null) {
        break missingId;
      }

      id = R.id.clResolutionPartial;
      ConstraintLayout clResolutionPartial = ViewBindings.findChildViewById(rootView, id);
      if (clResolutionPartial == null) {
        break missingId;
      }

      id = R.id.clResolutionUncompleted;
      ConstraintLayout clResolutionUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (clResolutionUncompleted == null) {
        break missingId;
      }

      id = R.id.edtReportText;
      EditText edtReportText = ViewBindings.findChildViewById(rootView, id);
      if (edtReportText == null) {
        break missingId;
      }

      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.llReportText;
      LinearLayout llReportText = ViewBindings.findChildViewById(rootView, id);
      if (llReportText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // These three ids use underscores while the other ids here are camelCase. The fields are
      // camelCase either way, so code that refers to R.id directly must use the underscore form.
      id = R.id.radio_completed;
      RadioButton radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.radio_partial;
      RadioButton radioPartial = ViewBindings.findChildViewById(rootView, id);
      if (radioPartial == null) {
        break missingId;
      }

      id = R.id.radio_uncompleted;
      RadioButton radioUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioUncompleted == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      GridLayout rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      // The returned view is cast to NestedScrollView at this assignment, so a different view
      // class under this id throws ClassCastException rather than a missing-view error.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEmptyCommentError;
      TextView tvEmptyCommentError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCommentError == null) {
        break missingId;
      }

      id = R.id.tvEmptyResolutionError;
      TextView tvEmptyResolutionError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyResolutionError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new CompleteTaskBottomDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnComplete, clButtons, clResolutionCompleted, clResolutionPartial,
          clResolutionUncompleted, edtReportText, llAddPhoto, llReportText, progress,
          radioCompleted, radioPartial, radioUncompleted, rvGallery, scrollView,
          tvEmptyCommentError, tvEmptyResolutionError, tvTitle);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the view
    // instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a holder with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
