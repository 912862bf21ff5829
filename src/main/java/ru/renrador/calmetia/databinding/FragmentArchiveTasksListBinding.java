/*
 * Binds the fragment_archive_tasks_list layout. bind finds the emptyView TextView, the
 * RecyclerView and the SwipeRefreshLayout below the root and returns them in an immutable holder,
 * or throws naming the first missing ID. inflate creates the tree from the layout resource and
 * defers to bind. clTaskMain is not looked up at all: it is the root itself, so it and getRoot
 * give the same object.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class FragmentArchiveTasksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskMain;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvArchiveTaskList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentArchiveTasksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskMain, @NonNull TextView emptyView,
      @NonNull RecyclerView rvArchiveTaskList, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.clTaskMain = clTaskMain;
    this.emptyView = emptyView;
    this.rvArchiveTaskList = rvArchiveTaskList;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the return value stays the inflated root, not
    // parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archive_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveTasksListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken directly from rootView because findChildViewById searches only descendants and would
      // not find the root. This step leaves id untouched, and a root of another type fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout clTaskMain = (ConstraintLayout) rootView;

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvArchiveTaskList;
      RecyclerView rvArchiveTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvArchiveTaskList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentArchiveTasksListBinding((ConstraintLayout) rootView, clTaskMain, emptyView,
          rvArchiveTaskList, swipe);
    }
    // This names the first absent view in lookup order, e.g. "ru.renrador.calmetia:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
