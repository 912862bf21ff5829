/*
 * Binds the dialog_datetime layout, whose FrameLayout root holds a third-party
 * SingleDateAndTimePicker together with date, positive and negative text views and two divider
 * views. The inflate overloads inflate the layout and pass its root to bind. bind can also be
 * called on any already inflated view that has these children. bind resolves the six children in a
 * fixed order and returns a holder with every field set, or throws for the first child it cannot
 * find.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import ru.renrador.calmetia.R;

public final class DialogDatetimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final View dialogDividerBottom;

  @NonNull
  public final View dialogDividerTop;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final SingleDateAndTimePicker dialogPicker;

  @NonNull
  public final TextView dialogPositive;

  /**
   * The two dividers are both plain View and three parameters are TextView, so an argument order
   * that differs from the call in bind would compile yet bind the wrong view to a field.
   */
  private DialogDatetimeBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogDate,
      @NonNull View dialogDividerBottom, @NonNull View dialogDividerTop,
      @NonNull TextView dialogNegative, @NonNull SingleDateAndTimePicker dialogPicker,
      @NonNull TextView dialogPositive) {
    this.rootView = rootView;
    this.dialogDate = dialogDate;
    this.dialogDividerBottom = dialogDividerBottom;
    this.dialogDividerTop = dialogDividerTop;
    this.dialogNegative = dialogNegative;
    this.dialogPicker = dialogPicker;
    this.dialogPositive = dialogPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent-derived layout params until the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. A missing dialogNegative stops the search with id
      // equal to R.id.dialogNegative, before the picker and positive views are looked up.
      id = R.id.dialogDate;
      TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogDate == null) {
        break missingId;
      }

      id = R.id.dialogDividerBottom;
      View dialogDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogDividerBottom == null) {
        break missingId;
      }

      id = R.id.dialogDividerTop;
      View dialogDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogDividerTop == null) {
        break missingId;
      }

      id = R.id.dialogNegative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      // The lookup result is cast to the picker class at this assignment, so a view of another
      // class under this id fails with ClassCastException and not with the missing-view message.
      id = R.id.dialogPicker;
      SingleDateAndTimePicker dialogPicker = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicker == null) {
        break missingId;
      }

      id = R.id.dialogPositive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogDatetimeBinding((FrameLayout) rootView, dialogDate, dialogDividerBottom,
          dialogDividerTop, dialogNegative, dialogPicker, dialogPositive);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so every field of a returned holder is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
