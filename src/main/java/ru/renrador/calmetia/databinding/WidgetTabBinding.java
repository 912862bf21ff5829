/*
 * Wraps the widget_tab layout, a LinearLayout root with one ImageView child, in typed fields. Both
 * inflate overloads build the tree and pass the root to bind. bind looks up the icon by ID and
 * throws a NullPointerException naming that ID when it is absent. It then casts the root, so a
 * layout with a different root type fails with ClassCastException.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class WidgetTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private WidgetTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind searches the inflated root, not the parent; the parent only
    // supplies layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.widget_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup a single exit to the error path below, and id still
    // holds R.id.icon there for the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new WidgetTabBinding((LinearLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
