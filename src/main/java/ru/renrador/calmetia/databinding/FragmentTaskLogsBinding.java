/*
 * Turns the fragment_task_logs layout into one object holding typed references to its root and six
 * child views. inflate builds the view tree and hands it to bind. bind finds each child by id
 * before calling the private constructor, so an instance exists only with every field set. Callers
 * read the root through getRoot and the children through the public final fields. A missing child
 * makes bind throw a NullPointerException naming its id.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class FragmentTaskLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView taskDetailsLogList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only source of instances, and all arguments arrive already
   * null-checked.
   */
  private FragmentTaskLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImageView, @NonNull TextView emptyView,
      @NonNull FrameLayout flBack, @NonNull SwipeRefreshLayout swipe,
      @NonNull RecyclerView taskDetailsLogList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyView = emptyView;
    this.flBack = flBack;
    this.swipe = swipe;
    this.taskDetailsLogList = taskDetailsLogList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done below instead, and
    // it needs a non-null parent when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_task_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskLogsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null for a root that is not a ViewGroup, so such a root fails here with this id.
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.task_details_log_list;
      RecyclerView taskDetailsLogList = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsLogList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root of another type fails
      // here with ClassCastException rather than with the NullPointerException below.
      return new FragmentTaskLogsBinding((ConstraintLayout) rootView, emptyImageView, emptyView,
          flBack, swipe, taskDetailsLogList, toolbar);
    }
    // Reached only by a break, with id holding the view not found. getResourceName renders it as
    // package:id/entry, so an absent swipe view ends the message with id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
