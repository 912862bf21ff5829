/*
 * Holds typed references to the checkbox, warning ImageView and text view of the
 * camera_info_select_item layout, with a ConstraintLayout as its root. Callers obtain an instance
 * through inflate, which inflates the layout and then calls bind, or through bind on a view
 * inflated elsewhere. bind finds the three children in turn and either builds the holder or throws
 * for the first absent one.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class CameraInfoSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvText;

  private CameraInfoSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView ivWarning, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivWarning = ivWarning;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraInfoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraInfoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand below so that bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.camera_info_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraInfoSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: cb_select, iv_warning, tv_text. If iv_warning is absent, the
      // break leaves id at R.id.iv_warning and the tv_text lookup never runs.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CameraInfoSelectItemBinding((ConstraintLayout) rootView, cbSelect, ivWarning,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a holder with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
