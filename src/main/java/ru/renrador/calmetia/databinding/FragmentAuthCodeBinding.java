/*
 * Holds the views of the fragment_auth_code layout: a Button, an EditText named code, a
 * NumericKeyboard from the com.konaire.numerickeyboard library, a ProgressBar and three TextViews.
 * inflate builds the tree and calls bind. bind looks up each child by ID in declaration order and
 * constructs the holder only if all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent ID. Every field is final and set once, so the binding
 * keeps the views it found at bind time.
 */
package ru.renrador.calmetia.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.konaire.numerickeyboard.NumericKeyboard;

import ru.renrador.calmetia.R;

public final class FragmentAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText code;

  /**
   * Typed as the library's NumericKeyboard, whereas the phone binding uses MyKeyboard; the layout
   * element with ID keyboard must be this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumericKeyboard keyboard;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  private FragmentAuthCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText code, @NonNull NumericKeyboard keyboard, @NonNull TextView phone,
      @NonNull ProgressBar progress, @NonNull TextView status, @NonNull TextView timer) {
    this.rootView = rootView;
    this.button = button;
    this.code = code;
    this.keyboard = keyboard;
    this.phone = phone;
    this.progress = progress;
    this.status = status;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; when attachToParent is true it must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.keyboard;
      NumericKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast only here, so a root that
      // is not a ConstraintLayout fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentAuthCodeBinding((ConstraintLayout) rootView, button, code, keyboard, phone,
          progress, status, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
