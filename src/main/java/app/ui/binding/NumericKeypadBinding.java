/*
 * Binds the numeric keypad layout, where a NumericKeyboard sits alongside a code input, an action
 * button, a progress bar and three text views. inflate creates the root and passes it to bind.
 * bind looks up seven children in a set order and either builds the instance or throws, naming the
 * first ID it failed to find. Several fields are filled from IDs with other names, so a field name
 * alone does not tell which layout ID fills it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.konaire.numerickeyboard.NumericKeyboard;

import ru.renrador.calmetia.Layouts;
import ru.renrador.calmetia.ViewIds;

public final class NumericKeypadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final NumericKeyboard keyboard;

  /**
   * Filled from ViewIds.entryText, the ID that MyKeyboardBinding uses for its EditText. Here the
   * result is typed as a TextView.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Filled from ViewIds.statusText.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  private NumericKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull EditText codeInput, @NonNull NumericKeyboard keyboard, @NonNull TextView titleText,
      @NonNull ProgressBar loadingBar, @NonNull TextView subtitleText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.codeInput = codeInput;
    this.keyboard = keyboard;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only afterwards, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(Layouts.numericKeypad, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumericKeypadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before every lookup so that, on a break, it still names the view that was missing.
    // For example, if the keyboard is absent, id equals ViewIds.keyboard.
    missingId: {
      id = ViewIds.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.keyboard;
      NumericKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = ViewIds.entryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups have run.
      return new NumericKeypadBinding((ConstraintLayout) rootView, actionButton, codeInput,
          keyboard, titleText, loadingBar, subtitleText, hintText);
    }
    // Turns the numeric ID into its resource name for the message, and throws if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
