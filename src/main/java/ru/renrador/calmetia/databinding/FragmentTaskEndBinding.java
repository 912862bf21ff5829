/*
 * Binds the fragment_task_end layout, rooted in a CoordinatorLayout, to twelve typed child
 * references. The inflate overloads create the tree and call bind. bind looks up each child by id
 * in field order and passes them all to the private constructor, or throws a NullPointerException
 * naming the first id it could not find. Every field is final and set once, so any binding that
 * exists holds a non-null view for each.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.renrador.calmetia.R;

public final class FragmentTaskEndBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ImageView, so the view under btn_accept must be an ImageView or a subclass such as
   * ImageButton; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clEndTaskMain;

  @NonNull
  public final EditText editTaskDesc;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final RadioButton radioCompletedPartialy;

  /**
   * The RadioGroup and the three RadioButton fields are separate references, and the binding does
   * not link them. A caller can read a choice through the group or through the individual buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioUncompleted;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field order. Swapping two of the same type, such as the two ImageViews, the
   * three RadioButtons or the three TextViews, still compiles but wires fields to the wrong views.
   */
  private FragmentTaskEndBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnAccept, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clEndTaskMain, @NonNull EditText editTaskDesc,
      @NonNull RadioButton radioCompleted, @NonNull RadioButton radioCompletedPartialy,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioUncompleted,
      @NonNull TextView textError, @NonNull TextView textView2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.clEndTaskMain = clEndTaskMain;
    this.editTaskDesc = editTaskDesc;
    this.radioCompleted = radioCompleted;
    this.radioCompletedPartialy = radioCompletedPartialy;
    this.radioGroup = radioGroup;
    this.radioUncompleted = radioUncompleted;
    this.textError = textError;
    this.textView2 = textView2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root with its exact type, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentTaskEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. Attaching by hand below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a null result and break leave id naming the first
    // missing view. appbar is checked first and title_text last.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_end_task_main;
      ConstraintLayout clEndTaskMain = ViewBindings.findChildViewById(rootView, id);
      if (clEndTaskMain == null) {
        break missingId;
      }

      id = R.id.edit_task_desc;
      EditText editTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (editTaskDesc == null) {
        break missingId;
      }

      id = R.id.radio_completed;
      RadioButton radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.radio_completed_partialy;
      RadioButton radioCompletedPartialy = ViewBindings.findChildViewById(rootView, id);
      if (radioCompletedPartialy == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_uncompleted;
      RadioButton radioUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioUncompleted == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; it runs only after all
      // twelve children are found.
      return new FragmentTaskEndBinding((CoordinatorLayout) rootView, appbar, btnAccept, btnClose,
          clEndTaskMain, editTaskDesc, radioCompleted, radioCompletedPartialy, radioGroup,
          radioUncompleted, textError, textView2, titleText);
    }
    // Example: without text_error, the message reads "Missing required view with ID: " followed by
    // a name of the form package:id/text_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
