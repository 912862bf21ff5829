/*
 * Binds the fragment_task_details_history layout to typed view references. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up four required children by id and
 * hands them, with the root, to the private constructor. If any child is absent, bind throws
 * instead of returning, so any binding that exists has every field set.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class FragmentTaskDetailsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView taskDetailsHistoryList;

  /**
   * Private, so the only route to an instance is bind, and bind has found every view before it
   * calls this.
   */
  private FragmentTaskDetailsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImageView, @NonNull TextView emptyView,
      @NonNull SwipeRefreshLayout swipe, @NonNull RecyclerView taskDetailsHistoryList) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptyView = emptyView;
    this.swipe = swipe;
    this.taskDetailsHistoryList = taskDetailsHistoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than parent. Attaching is then done by hand, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_details_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break, id holds the first child that was not
    // found; the code after the block reads it.
    missingId: {
      id = R.id.emptyImageView;
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.task_details_history_list;
      RecyclerView taskDetailsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsHistoryList == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout, the type getRoot returns.
      return new FragmentTaskDetailsHistoryBinding((ConstraintLayout) rootView, emptyImageView,
          emptyView, swipe, taskDetailsHistoryList);
    }
    // Example: if emptyView is absent, the message is "Missing required view with ID: " followed
    // by a name of the form package:id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
