/*
 * Holds the CardView root of item_object_event together with its four required TextViews, giving
 * typed access to them after inflation. Either inflate overload inflates the layout and delegates
 * to bind. bind looks the four views up by ID in a fixed order, casts the root to CardView and
 * passes everything to the private constructor. Any missing ID stops bind with an exception, so a
 * binding exists only when every field is non-null.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemObjectEventBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CardView rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eventClass;

  @NonNull
  public final TextView title;

  private ItemObjectEventBinding(@NonNull CardView rootView, @NonNull TextView dateTime,
      @NonNull TextView description, @NonNull TextView eventClass, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.description = description;
    this.eventClass = eventClass;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides whether addView runs; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_object_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one,
    // id holds its resource ID for the error message.
    int id;
    // Lookups run dateTime, description, eventClass, title. If, for example, description and title
    // are both absent, only description is named in the message.
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventClass;
      TextView eventClass = ViewBindings.findChildViewById(rootView, id);
      if (eventClass == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind is given a root of another type.
      return new ItemObjectEventBinding((CardView) rootView, dateTime, description, eventClass,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
