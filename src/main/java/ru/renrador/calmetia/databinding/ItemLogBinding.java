/*
 * Wraps the inflated item_log layout, holding typed references to its fourteen required child
 * views so callers use fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand the result to bind. bind finds each child by resource ID, casts the root to
 * ConstraintLayout and calls the private constructor; bind can also be called directly on a view
 * inflated elsewhere. All fields are final and set once, so a binding stays tied to the one view
 * tree it was built from. A missing child fails the whole bind with a NullPointerException instead
 * of yielding a partial binding.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemLogBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; the child fields below are public, and
   * each is non-null once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout engineerLayout;

  @NonNull
  public final TextView engineerName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView logAction;

  @NonNull
  public final LinearLayout logMessage;

  @NonNull
  public final TextView logMessageText;

  @NonNull
  public final LinearLayout logState;

  @NonNull
  public final TextView logStateText;

  @NonNull
  public final LinearLayout logUser;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewClose;

  /**
   * Private, so bind is the only way to create a binding; the constructor stores the references as
   * given and checks nothing, relying on bind to have found each one.
   */
  private ItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout engineerLayout,
      @NonNull TextView engineerName, @NonNull AppCompatImageView image,
      @NonNull LinearLayout imageLayout, @NonNull TextView logAction,
      @NonNull LinearLayout logMessage, @NonNull TextView logMessageText,
      @NonNull LinearLayout logState, @NonNull TextView logStateText,
      @NonNull LinearLayout logUser, @NonNull TextView textEdit, @NonNull TextView textName,
      @NonNull TextView textTime, @NonNull View viewClose) {
    this.rootView = rootView;
    this.engineerLayout = engineerLayout;
    this.engineerName = engineerName;
    this.image = image;
    this.imageLayout = imageLayout;
    this.logAction = logAction;
    this.logMessage = logMessage;
    this.logMessageText = logMessageText;
    this.logState = logState;
    this.logStateText = logStateText;
    this.logUser = logUser;
    this.textEdit = textEdit;
    this.textName = textName;
    this.textTime = textTime;
    this.viewClose = viewClose;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be generated from it; the attach flag is
    // always false here, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, so a layout lacking a required ID fails at this call.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs. A child found under the right ID but of
   * another class throws ClassCastException at its assignment, and so does a root that is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one,
    // id holds its resource ID for the error message.
    int id;
    // The labeled block lets each failed lookup skip the constructor and jump to the shared throw
    // after the block; since the block ends in a return, the code after it runs only through a
    // break.
    missingId: {
      id = R.id.engineerLayout;
      LinearLayout engineerLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineerLayout == null) {
        break missingId;
      }

      id = R.id.engineerName;
      TextView engineerName = ViewBindings.findChildViewById(rootView, id);
      if (engineerName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.logAction;
      TextView logAction = ViewBindings.findChildViewById(rootView, id);
      if (logAction == null) {
        break missingId;
      }

      id = R.id.logMessage;
      LinearLayout logMessage = ViewBindings.findChildViewById(rootView, id);
      if (logMessage == null) {
        break missingId;
      }

      id = R.id.logMessageText;
      TextView logMessageText = ViewBindings.findChildViewById(rootView, id);
      if (logMessageText == null) {
        break missingId;
      }

      id = R.id.logState;
      LinearLayout logState = ViewBindings.findChildViewById(rootView, id);
      if (logState == null) {
        break missingId;
      }

      id = R.id.logStateText;
      TextView logStateText = ViewBindings.findChildViewById(rootView, id);
      if (logStateText == null) {
        break missingId;
      }

      id = R.id.logUser;
      LinearLayout logUser = ViewBindings.findChildViewById(rootView, id);
      if (logUser == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast comes last, so missing
      // child IDs are reported before a wrong root type would be.
      return new ItemLogBinding((ConstraintLayout) rootView, engineerLayout, engineerName, image,
          imageLayout, logAction, logMessage, logMessageText, logState, logStateText, logUser,
          textEdit, textName, textTime, viewClose);
    }
    // Gives the full name, e.g. "ru.renrador.calmetia:id/logUser". Only the first id missing in the
    // order above is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
