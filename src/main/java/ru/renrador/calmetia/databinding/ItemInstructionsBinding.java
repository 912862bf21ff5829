/*
 * Binds the item_instructions layout, which needs just one child lookup. inflate builds the tree,
 * and bind takes the ConstraintLayout root as both rootView and clTelegramInstruction, finds the
 * title text view by id and builds an immutable instance. If the title is absent, bind throws a
 * NullPointerException naming its id.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class ItemInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by cast because a child lookup never returns the root.
   */
  @NonNull
  public final ConstraintLayout clTelegramInstruction;

  @NonNull
  public final TextView tvTelegramInstructionTitle;

  private ItemInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTelegramInstruction,
      @NonNull TextView tvTelegramInstructionTitle) {
    this.rootView = rootView;
    this.clTelegramInstruction = clTelegramInstruction;
    this.tvTelegramInstructionTitle = tvTelegramInstructionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionsBinding bind(@NonNull View rootView) {
    // A missing view ends the block with its id.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before the title is searched.
      ConstraintLayout clTelegramInstruction = (ConstraintLayout) rootView;

      id = R.id.tv_telegram_instruction_title;
      TextView tvTelegramInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramInstructionTitle == null) {
        break missingId;
      }

      return new ItemInstructionsBinding((ConstraintLayout) rootView, clTelegramInstruction,
          tvTelegramInstructionTitle);
    }
    // Only the title lookup can break to this point, so the message always names
    // tv_telegram_instruction_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
