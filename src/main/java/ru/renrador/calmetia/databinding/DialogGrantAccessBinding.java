/*
 * Binds the dialog_grant_access layout: a LinearLayout root with two radio buttons, a hint text
 * view for each, a title and positive and negative text views. inflate creates the tree and calls
 * bind, and bind may also be applied to a root inflated elsewhere. bind finds the seven children
 * in a fixed order. It either returns an instance with all public final fields set, or throws
 * naming the child that was missing.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class DialogGrantAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dialogAdmin;

  @NonNull
  public final TextView dialogAdminHint;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioButton dialogUser;

  @NonNull
  public final TextView dialogUserHint;

  /**
   * Seven children share only two types: two RadioButtons and five TextViews. The argument order
   * here must match the call in bind, because a swap between views of the same type compiles and
   * silently misassigns fields.
   */
  private DialogGrantAccessBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dialogAdmin, @NonNull TextView dialogAdminHint,
      @NonNull TextView dialogNegative, @NonNull TextView dialogPositive,
      @NonNull TextView dialogTitle, @NonNull RadioButton dialogUser,
      @NonNull TextView dialogUserHint) {
    this.rootView = rootView;
    this.dialogAdmin = dialogAdmin;
    this.dialogAdminHint = dialogAdminHint;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.dialogTitle = dialogTitle;
    this.dialogUser = dialogUser;
    this.dialogUserHint = dialogUserHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrantAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and with no layout params from a parent. The caller must add
    // getRoot() to a hierarchy or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrantAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by the addView below, so
    // bind always gets the layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grant_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrantAccessBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can read which lookup failed.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the ids. If dialogNegative were missing, the break
      // leaves id at R.id.dialogNegative, the four lookups after it are skipped, and the message
      // names dialogNegative.
      id = R.id.dialogAdmin;
      RadioButton dialogAdmin = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdmin == null) {
        break missingId;
      }

      id = R.id.dialogAdminHint;
      TextView dialogAdminHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdminHint == null) {
        break missingId;
      }

      id = R.id.dialogNegative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialogPositive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogUser;
      // The result is cast to RadioButton on assignment, so a different view class under this id
      // throws ClassCastException instead of the missing-view exception.
      RadioButton dialogUser = ViewBindings.findChildViewById(rootView, id);
      if (dialogUser == null) {
        break missingId;
      }

      id = R.id.dialogUserHint;
      TextView dialogUserHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogGrantAccessBinding((LinearLayout) rootView, dialogAdmin, dialogAdminHint,
          dialogNegative, dialogPositive, dialogTitle, dialogUser, dialogUserHint);
    }
    // getResourceName gives the package:type/entry form of id, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures bind never hands back a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
