/*
 * Binds the fragment_task_report layout. inflate builds the tree from a LayoutInflater and passes
 * it to bind, which resolves seven child views by id and stores them with the ConstraintLayout
 * root in an instance whose fields never change after construction. The lookups run in the order
 * the fields are declared, and the first id not found stops binding with a NullPointerException,
 * so callers never get a partly filled object.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class FragmentTaskReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llReportText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GridLayout rvGallery;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvReportText;

  /**
   * Private; only bind calls it, after every view passed in has been found.
   */
  private FragmentTaskReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull LinearLayout llAddPhoto,
      @NonNull LinearLayout llReportText, @NonNull ProgressBar progress,
      @NonNull GridLayout rvGallery, @NonNull ScrollView scrollView,
      @NonNull TextView tvReportText) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.llAddPhoto = llAddPhoto;
    this.llReportText = llReportText;
    this.progress = progress;
    this.rvGallery = rvGallery;
    this.scrollView = scrollView;
    this.tvReportText = tvReportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root is created without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_report, parent, false);
    if (attachToParent) {
      // Inflation itself never attaches, so this is the only attach path. It needs a non-null
      // parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskReportBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.flLoading;
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the error names flLoading.
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.llReportText;
      LinearLayout llReportText = ViewBindings.findChildViewById(rootView, id);
      if (llReportText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      GridLayout rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReportText;
      TextView tvReportText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportText == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type shows up as ClassCastException only for a tree
      // that already holds all seven children.
      return new FragmentTaskReportBinding((ConstraintLayout) rootView, flLoading, llAddPhoto,
          llReportText, progress, rvGallery, scrollView, tvReportText);
    }
    // id still holds the view not found; for example, it holds the id of tvReportText if only that
    // one is absent. getResourceName renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
