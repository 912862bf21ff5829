/*
 * Binds the fragment_task_details_object layout to its ConstraintLayout root and two required
 * children, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and calls bind. bind
 * either finds both children and constructs the binding, or throws a NullPointerException naming
 * the first missing id.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class FragmentTaskDetailsObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RecyclerView taskDetailsObjectList;

  private FragmentTaskDetailsObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipe, @NonNull RecyclerView taskDetailsObjectList) {
    this.rootView = rootView;
    this.swipe = swipe;
    this.taskDetailsObjectList = taskDetailsObjectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailsObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailsObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back instead of parent. Attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_details_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailsObjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. swipe is checked
    // first, so if both views are absent the message names swipe.
    missingId: {
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.task_details_object_list;
      RecyclerView taskDetailsObjectList = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsObjectList == null) {
        break missingId;
      }

      return new FragmentTaskDetailsObjectBinding((ConstraintLayout) rootView, swipe,
          taskDetailsObjectList);
    }
    // The message joins "Missing required view with ID: " with the resource name, for example a
    // name ending in :id/task_details_object_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
