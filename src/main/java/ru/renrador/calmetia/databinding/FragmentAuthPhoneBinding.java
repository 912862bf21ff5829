/*
 * Holds the views of the fragment_auth_phone layout, including a MyKeyboard view from the app's
 * util package and an EditText named phone. inflate creates the tree and passes its root to bind.
 * bind resolves each child by ID and returns the holder when all are present, or throws naming the
 * first missing ID. clMain is the root itself rather than a child, so it and getRoot refer to the
 * same ConstraintLayout.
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

import ru.renrador.calmetia.R;
import ru.renrador.calmetia.util.MyKeyboard;

public final class FragmentAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MyKeyboard keyboard;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  private FragmentAuthPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout clMain, @NonNull MyKeyboard keyboard, @NonNull EditText phone,
      @NonNull ProgressBar progress, @NonNull TextView status) {
    this.rootView = rootView;
    this.button = button;
    this.clMain = clMain;
    this.keyboard = keyboard;
    this.phone = phone;
    this.progress = progress;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for inflation, but attachToParent true needs one, since addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // clMain is taken from rootView instead of being searched for, because findChildViewById
      // skips the root. This step leaves id unchanged, so its place between the button and
      // keyboard lookups does not affect which ID a failure reports. A root of another type throws
      // ClassCastException here, before keyboard, phone, progress or status are checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.keyboard;
      MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentAuthPhoneBinding((ConstraintLayout) rootView, button, clMain, keyboard,
          phone, progress, status);
    }
    // For example, a missing phone field produces "Missing required view with ID:
    // ru.renrador.calmetia:id/phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
