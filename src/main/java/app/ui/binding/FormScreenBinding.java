/*
 * Holds typed references to the views of the form screen layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root to bind directly. bind looks up fifteen required
 * child views in a fixed order. It then either builds an instance holding all of them or throws,
 * naming the first ID it could not find. Every reference is final, so an instance always points
 * into the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.renrador.calmetia.Layouts;
import ru.renrador.calmetia.ViewIds;

public final class FormScreenBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as ConstraintLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from ViewIds.headerImage rather than from an ID matching this field name.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionsRow;

  /**
   * Filled from ViewIds.titleText, while hintText below is filled from ViewIds.subtitleText.
   */
  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerTextOne;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final TextView footerTextThree;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field carry NonNull.
   */
  private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logoImage, @NonNull MaterialButton submitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout formLayout,
      @NonNull EditText emailInput, @NonNull EditText passwordInput, @NonNull ImageView iconImage,
      @NonNull LinearLayout actionsRow, @NonNull TextView captionText, @NonNull TextView hintText,
      @NonNull Toolbar toolbar, @NonNull TextView footerTextOne, @NonNull TextView footerTextTwo,
      @NonNull TextView footerTextThree) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.iconImage = iconImage;
    this.actionsRow = actionsRow;
    this.captionText = captionText;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout parameters from it. Attaching is done
    // by hand below, so bind receives this layout's own root in both cases.
    View root = inflater.inflate(Layouts.formScreen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the ID that
    // was not found. For example, if emailInput is absent, the first five lookups succeed and id
    // equals ViewIds.emailInput on exit.
    missingId: {
      id = ViewIds.appBar;
      // The result is cast to the declared local type. A view of another class under this ID
      // therefore throws ClassCastException instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.actionsRow;
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.footerTextOne;
      TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (footerTextOne == null) {
        break missingId;
      }

      id = ViewIds.footerTextTwo;
      TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTextTwo == null) {
        break missingId;
      }

      id = ViewIds.footerTextThree;
      TextView footerTextThree = ViewBindings.findChildViewById(rootView, id);
      if (footerTextThree == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FormScreenBinding((ConstraintLayout) rootView, appBar, logoImage, submitButton,
          contentLayout, formLayout, emailInput, passwordInput, iconImage, actionsRow, captionText,
          hintText, toolbar, footerTextOne, footerTextTwo, footerTextThree);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message shows a
    // readable layout ID. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Any later missing views surface
    // only after that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
