/*
 * Binds fragment_server_selector, a LinearLayout root with a RecyclerView, a SwipeRefreshLayout
 * and a TextView. Only the three-argument inflate exists, so callers always state the parent and
 * whether to attach. It inflates detached, attaches when asked, and passes the root to bind. bind
 * looks the children up in field order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

/**
 * Binding for R.layout.fragment_server_selector.
 */
public final class FragmentServerSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServerSelector;

  @NonNull
  public final SwipeRefreshLayout swlServerSelector;

  @NonNull
  public final TextView tvServerSelectorVersion;

  private FragmentServerSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServerSelector, @NonNull SwipeRefreshLayout swlServerSelector,
      @NonNull TextView tvServerSelectorVersion) {
    this.rootView = rootView;
    this.rvServerSelector = rvServerSelector;
    this.swlServerSelector = swlServerSelector;
    this.tvServerSelectorVersion = tvServerSelectorVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given,
    // which bind relies on. An attachToParent of true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_server_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rvServerSelector is present but swlServerSelector is not, the break happens with id set
      // to swlServerSelector, and that name goes into the exception.
      id = R.id.rvServerSelector;
      RecyclerView rvServerSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvServerSelector == null) {
        break missingId;
      }

      id = R.id.swlServerSelector;
      SwipeRefreshLayout swlServerSelector = ViewBindings.findChildViewById(rootView, id);
      if (swlServerSelector == null) {
        break missingId;
      }

      id = R.id.tvServerSelectorVersion;
      TextView tvServerSelectorVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvServerSelectorVersion == null) {
        break missingId;
      }

      return new FragmentServerSelectorBinding((LinearLayout) rootView, rvServerSelector,
          swlServerSelector, tvServerSelectorVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
