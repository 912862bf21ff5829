/*
 * Binds the fragment_tasks_list layout, with fifteen looked-up children plus the root. bind
 * exposes the root twice: as rootView for getRoot and as the public field clTaskMain. inflate
 * builds the tree and hands it to bind. bind casts the root first, then resolves each child by id
 * in declaration order, and calls the private constructor only when all were found. A missing id
 * ends binding with a NullPointerException naming it, and the first failure hides any later ones.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentTasksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root by cast, since findChildViewById only
   * searches below the root and could not return it.
   */
  @NonNull
  public final ConstraintLayout clTaskMain;

  @NonNull
  public final AppCompatImageView emptyImageView;

  @NonNull
  public final ConstraintLayout emptyTelegramInstruction;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout fabDown;

  @NonNull
  public final ConstraintLayout fabScrollDown;

  @NonNull
  public final ConstraintLayout fabScrollUp;

  @NonNull
  public final ConstraintLayout fabUp;

  @NonNull
  public final LinearLayout linearSnackbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textCountUnreadDown;

  @NonNull
  public final TextView textCountUnreadUp;

  @NonNull
  public final TextView textGoToTask;

  @NonNull
  public final TextView textStartWork;

  @NonNull
  public final TextView tvTelegramInstructionTitle;

  /**
   * Private, so every instance comes from bind with all views checked. There are six
   * ConstraintLayout and six TextView parameters, so swapping two of the same type would still
   * compile and bind the wrong view.
   */
  private FragmentTasksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskMain, @NonNull AppCompatImageView emptyImageView,
      @NonNull ConstraintLayout emptyTelegramInstruction, @NonNull TextView emptyView,
      @NonNull ConstraintLayout fabDown, @NonNull ConstraintLayout fabScrollDown,
      @NonNull ConstraintLayout fabScrollUp, @NonNull ConstraintLayout fabUp,
      @NonNull LinearLayout linearSnackbar, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView textCountUnreadDown,
      @NonNull TextView textCountUnreadUp, @NonNull TextView textGoToTask,
      @NonNull TextView textStartWork, @NonNull TextView tvTelegramInstructionTitle) {
    this.rootView = rootView;
    this.clTaskMain = clTaskMain;
    this.emptyImageView = emptyImageView;
    this.emptyTelegramInstruction = emptyTelegramInstruction;
    this.emptyView = emptyView;
    this.fabDown = fabDown;
    this.fabScrollDown = fabScrollDown;
    this.fabScrollUp = fabScrollUp;
    this.fabUp = fabUp;
    this.linearSnackbar = linearSnackbar;
    this.list = list;
    this.swipe = swipe;
    this.textCountUnreadDown = textCountUnreadDown;
    this.textCountUnreadUp = textCountUnreadUp;
    this.textGoToTask = textGoToTask;
    this.textStartWork = textStartWork;
    this.tvTelegramInstructionTitle = tvTelegramInstructionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view as the clTaskMain field.
    return rootView;
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and inflation never attaches.
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tasks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a single id is checked.
      ConstraintLayout clTaskMain = (ConstraintLayout) rootView;

      id = R.id.emptyImageView;
      // The root's children are searched in index order, so if two descendants share an id, the
      // one under the earlier child is returned.
      AppCompatImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyTelegramInstruction;
      ConstraintLayout emptyTelegramInstruction = ViewBindings.findChildViewById(rootView, id);
      if (emptyTelegramInstruction == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabDown;
      ConstraintLayout fabDown = ViewBindings.findChildViewById(rootView, id);
      if (fabDown == null) {
        break missingId;
      }

      id = R.id.fabScrollDown;
      ConstraintLayout fabScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollDown == null) {
        break missingId;
      }

      id = R.id.fabScrollUp;
      ConstraintLayout fabScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollUp == null) {
        break missingId;
      }

      id = R.id.fabUp;
      ConstraintLayout fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.linearSnackbar;
      LinearLayout linearSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textCountUnreadDown;
      TextView textCountUnreadDown = ViewBindings.findChildViewById(rootView, id);
      if (textCountUnreadDown == null) {
        break missingId;
      }

      id = R.id.textCountUnreadUp;
      TextView textCountUnreadUp = ViewBindings.findChildViewById(rootView, id);
      if (textCountUnreadUp == null) {
        break missingId;
      }

      id = R.id.textGoToTask;
      TextView textGoToTask = ViewBindings.findChildViewById(rootView, id);
      if (textGoToTask == null) {
        break missingId;
      }

      id = R.id.textStartWork;
      TextView textStartWork = ViewBindings.findChildViewById(rootView, id);
      if (textStartWork == null) {
        break missingId;
      }

      id = R.id.tv_telegram_instruction_title;
      TextView tvTelegramInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramInstructionTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; rootView and clTaskMain both receive the same root
      // object.
      return new FragmentTasksListBinding((ConstraintLayout) rootView, clTaskMain, emptyImageView,
          emptyTelegramInstruction, emptyView, fabDown, fabScrollDown, fabScrollUp, fabUp,
          linearSnackbar, list, swipe, textCountUnreadDown, textCountUnreadUp, textGoToTask,
          textStartWork, tvTelegramInstructionTitle);
    }
    // id is the last value assigned before the break. For example, it is R.id.list when list is
    // the first absent view, even if later ones are missing too. getResourceName turns it into
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
