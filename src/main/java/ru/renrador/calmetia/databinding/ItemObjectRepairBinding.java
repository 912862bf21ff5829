/*
 * Binds item_object_repair, a layout rooted in a LinearLayout, to fifteen required child views:
 * nine TextViews, four image views, a FlexboxLayout and a plain View. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child by resource ID in the declared
 * order, casts the root to LinearLayout and calls the private constructor. Fields are final and
 * assigned once from bind, so the binding reflects one inflated tree for its lifetime. If any
 * child is absent, bind throws rather than returning, so no field is ever left null.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.renrador.calmetia.R;

public final class ItemObjectRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView description;

  /**
   * Typed as FlexboxLayout from the Google flexbox library; its resource ID is ll_1, and bind's
   * cast requires a view of that class under it.
   */
  @NonNull
  public final FlexboxLayout ll1;

  /**
   * Declared as a plain ImageView, while the three hint icons below are AppCompatImageView; bind's
   * casts follow these declared types.
   */
  @NonNull
  public final ImageView priority;

  @NonNull
  public final TextView repairDate;

  @NonNull
  public final TextView repairDateHint;

  @NonNull
  public final AppCompatImageView repairDateHintImageView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateHint;

  @NonNull
  public final AppCompatImageView startDateHintImageView;

  @NonNull
  public final TextView technician;

  @NonNull
  public final TextView technicianHint;

  @NonNull
  public final AppCompatImageView technicianHintImageView;

  @NonNull
  public final TextView title;

  /**
   * A plain View, so a view of any class carrying the view_padding ID satisfies bind.
   */
  @NonNull
  public final View viewPadding;

  /**
   * The sixteen arguments must stay in the order bind passes them. Several share a type, so
   * swapping two would still compile and would bind the wrong view to a field.
   */
  private ItemObjectRepairBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView description, @NonNull FlexboxLayout ll1, @NonNull ImageView priority,
      @NonNull TextView repairDate, @NonNull TextView repairDateHint,
      @NonNull AppCompatImageView repairDateHintImageView, @NonNull TextView startDate,
      @NonNull TextView startDateHint, @NonNull AppCompatImageView startDateHintImageView,
      @NonNull TextView technician, @NonNull TextView technicianHint,
      @NonNull AppCompatImageView technicianHintImageView, @NonNull TextView title,
      @NonNull View viewPadding) {
    this.rootView = rootView;
    this.comment = comment;
    this.description = description;
    this.ll1 = ll1;
    this.priority = priority;
    this.repairDate = repairDate;
    this.repairDateHint = repairDateHint;
    this.repairDateHintImageView = repairDateHintImageView;
    this.startDate = startDate;
    this.startDateHint = startDateHint;
    this.startDateHintImageView = startDateHintImageView;
    this.technician = technician;
    this.technicianHint = technicianHint;
    this.technicianHintImageView = technicianHintImageView;
    this.title = title;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the addView call below does that when asked, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_object_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectRepairBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one,
    // id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The resource ID uses an underscore (ll_1) while the field is ll1; view_padding and
      // viewPadding below follow the same pattern.
      id = R.id.ll_1;
      FlexboxLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.priority;
      ImageView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.repairDate;
      TextView repairDate = ViewBindings.findChildViewById(rootView, id);
      if (repairDate == null) {
        break missingId;
      }

      id = R.id.repairDateHint;
      TextView repairDateHint = ViewBindings.findChildViewById(rootView, id);
      if (repairDateHint == null) {
        break missingId;
      }

      id = R.id.repairDateHintImageView;
      AppCompatImageView repairDateHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (repairDateHintImageView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateHint;
      TextView startDateHint = ViewBindings.findChildViewById(rootView, id);
      if (startDateHint == null) {
        break missingId;
      }

      id = R.id.startDateHintImageView;
      AppCompatImageView startDateHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (startDateHintImageView == null) {
        break missingId;
      }

      id = R.id.technician;
      TextView technician = ViewBindings.findChildViewById(rootView, id);
      if (technician == null) {
        break missingId;
      }

      id = R.id.technicianHint;
      TextView technicianHint = ViewBindings.findChildViewById(rootView, id);
      if (technicianHint == null) {
        break missingId;
      }

      id = R.id.technicianHintImageView;
      AppCompatImageView technicianHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (technicianHintImageView == null) {
        break missingId;
      }

      // R.id.title also appears in the log-title and object-event bindings; the lookup searches
      // only this root's subtree, so the shared ID does not pick up views from those layouts.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // All fifteen views were found; the LinearLayout cast of the root is the last check before
      // construction.
      return new ItemObjectRepairBinding((LinearLayout) rootView, comment, description, ll1,
          priority, repairDate, repairDateHint, repairDateHintImageView, startDate, startDateHint,
          startDateHintImageView, technician, technicianHint, technicianHintImageView, title,
          viewPadding);
    }
    // id still holds the failed lookup's ID, for example R.id.technician when that view is absent,
    // so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
