/*
 * Binds the keyboard entry layout, typing its views as a Button, a MyKeyboard view, an EditText, a
 * ProgressBar and a TextView. inflate creates the root and defers to bind, which looks up five
 * children in order and throws with the first missing ID. The keyboardContainer field is not a
 * child lookup. It is the root itself, so it and getRoot return the same object.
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

import ru.renrador.calmetia.util.MyKeyboard;
import ru.renrador.calmetia.Layouts;
import ru.renrador.calmetia.ViewIds;

public final class MyKeyboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Always the same ConstraintLayout that getRoot returns, never a separately found view.
   */
  @NonNull
  public final ConstraintLayout keyboardContainer;

  @NonNull
  public final MyKeyboard keyboard;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  private MyKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull ConstraintLayout keyboardContainer, @NonNull MyKeyboard keyboard,
      @NonNull EditText amountInput, @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.keyboardContainer = keyboardContainer;
    this.keyboard = keyboard;
    this.amountInput = amountInput;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets this layout's own root. The parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(Layouts.myKeyboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Looked up under the shared ViewIds.button ID, which NumericKeypadBinding also uses for its
      // own button.
      id = ViewIds.button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even when every child exists.
      ConstraintLayout keyboardContainer = (ConstraintLayout) rootView;

      id = ViewIds.keyboard;
      MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // amountInput is filled from ViewIds.entryText.
      id = ViewIds.entryText;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.loadingBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new MyKeyboardBinding((ConstraintLayout) rootView, confirmButton, keyboardContainer,
          keyboard, amountInput, progressBar, statusText);
    }
    // Converts the stored ID into its resource name for the message. This throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
