/*
 * Binds the player screen layout, which combines an app bar and toolbar, a PlayerView and its
 * container, playback control images, a swipe-to-refresh layout, an autoplay switch, thirteen
 * option rows and ten info texts. inflate creates the root and passes it to bind. bind looks up
 * forty-three required children one after another and, when all are present, hands them with the
 * root to the private constructor. The first child it cannot find stops the lookups and raises a
 * NullPointerException naming that ID. Every field is final and set once, so a newly inflated tree
 * needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.renrador.calmetia.Layouts;
import ru.renrador.calmetia.ViewIds;

public final class PlayerScreenBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the given root to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * The container and the playerView field are separate lookups, so the container being present
   * does not mean the PlayerView was found.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageView repeatButton;

  /**
   * The thirteen rows are separate fields rather than an array, so code that works on all of them
   * has to name each one.
   */
  @NonNull
  public final LinearLayout optionRow1;

  @NonNull
  public final LinearLayout optionRow2;

  @NonNull
  public final LinearLayout optionRow3;

  @NonNull
  public final LinearLayout optionRow4;

  @NonNull
  public final LinearLayout optionRow5;

  @NonNull
  public final LinearLayout optionRow6;

  @NonNull
  public final LinearLayout optionRow7;

  @NonNull
  public final LinearLayout optionRow8;

  @NonNull
  public final LinearLayout optionRow9;

  @NonNull
  public final LinearLayout optionRow10;

  @NonNull
  public final LinearLayout optionRow11;

  @NonNull
  public final LinearLayout optionRow12;

  @NonNull
  public final LinearLayout optionRow13;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  /**
   * Found as a child like the others. The root stays the ConstraintLayout, not this
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwitchMaterial autoplaySwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * infoText1 to infoText10 are filled from IDs of the same names, looked up in ascending order
   * after the toolbar.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final TextView infoText10;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type, so swapping two of
   * the same type in a call would still compile but would store views in the wrong fields.
   */
  private PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull LinearLayout controlsLayout, @NonNull FrameLayout playerContainer,
      @NonNull ImageView playButton, @NonNull ImageView pauseButton, @NonNull ImageView nextButton,
      @NonNull ImageView prevButton, @NonNull ImageView shuffleButton,
      @NonNull ImageView repeatButton, @NonNull LinearLayout optionRow1,
      @NonNull LinearLayout optionRow2, @NonNull LinearLayout optionRow3,
      @NonNull LinearLayout optionRow4, @NonNull LinearLayout optionRow5,
      @NonNull LinearLayout optionRow6, @NonNull LinearLayout optionRow7,
      @NonNull LinearLayout optionRow8, @NonNull LinearLayout optionRow9,
      @NonNull LinearLayout optionRow10, @NonNull LinearLayout optionRow11,
      @NonNull LinearLayout optionRow12, @NonNull LinearLayout optionRow13,
      @NonNull ProgressBar progressBar, @NonNull PlayerView playerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwitchMaterial autoplaySwitch,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8, @NonNull TextView infoText9,
      @NonNull TextView infoText10) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.controlsLayout = controlsLayout;
    this.playerContainer = playerContainer;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.optionRow1 = optionRow1;
    this.optionRow2 = optionRow2;
    this.optionRow3 = optionRow3;
    this.optionRow4 = optionRow4;
    this.optionRow5 = optionRow5;
    this.optionRow6 = optionRow6;
    this.optionRow7 = optionRow7;
    this.optionRow8 = optionRow8;
    this.optionRow9 = optionRow9;
    this.optionRow10 = optionRow10;
    this.optionRow11 = optionRow11;
    this.optionRow12 = optionRow12;
    this.optionRow13 = optionRow13;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.refreshLayout = refreshLayout;
    this.autoplaySwitch = autoplaySwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.infoText10 = infoText10;
  }

  /**
   * Returns the root that was given to bind, not any of the child fields.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's own root. The parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(Layouts.playerScreen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, and a failed lookup breaks out of this
    // block. id therefore holds the missing ID when control reaches the code after the block. For
    // example, if pauseButton is absent, eight lookups succeed and id equals ViewIds.pauseButton.
    missingId: {
      id = ViewIds.appBar;
      // Each lookup result is cast to its declared local type. A view of a different class under
      // the same ID throws ClassCastException rather than being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = ViewIds.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = ViewIds.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = ViewIds.shuffleButton;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = ViewIds.repeatButton;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      // The field named optionRow1 is filled from ViewIds.actionsRow, while rows 2 to 13 use
      // optionRow IDs of matching names. Renaming that ID in the layout affects this step only.
      id = ViewIds.actionsRow;
      LinearLayout optionRow1 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow1 == null) {
        break missingId;
      }

      id = ViewIds.optionRow2;
      LinearLayout optionRow2 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow2 == null) {
        break missingId;
      }

      id = ViewIds.optionRow3;
      LinearLayout optionRow3 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow3 == null) {
        break missingId;
      }

      id = ViewIds.optionRow4;
      LinearLayout optionRow4 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow4 == null) {
        break missingId;
      }

      id = ViewIds.optionRow5;
      LinearLayout optionRow5 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow5 == null) {
        break missingId;
      }

      id = ViewIds.optionRow6;
      LinearLayout optionRow6 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow6 == null) {
        break missingId;
      }

      id = ViewIds.optionRow7;
      LinearLayout optionRow7 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow7 == null) {
        break missingId;
      }

      id = ViewIds.optionRow8;
      LinearLayout optionRow8 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow8 == null) {
        break missingId;
      }

      id = ViewIds.optionRow9;
      LinearLayout optionRow9 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow9 == null) {
        break missingId;
      }

      id = ViewIds.optionRow10;
      LinearLayout optionRow10 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow10 == null) {
        break missingId;
      }

      id = ViewIds.optionRow11;
      LinearLayout optionRow11 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow11 == null) {
        break missingId;
      }

      id = ViewIds.optionRow12;
      LinearLayout optionRow12 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow12 == null) {
        break missingId;
      }

      id = ViewIds.optionRow13;
      LinearLayout optionRow13 = ViewBindings.findChildViewById(rootView, id);
      if (optionRow13 == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The PlayerView must be found under rootView with this ID, independent of the
      // playerContainer lookup earlier.
      id = ViewIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The result must be a SwitchMaterial or a subclass of it; a plain switch under this ID
      // fails the cast.
      id = ViewIds.autoplaySwitch;
      SwitchMaterial autoplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySwitch == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = ViewIds.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = ViewIds.infoText3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = ViewIds.infoText4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = ViewIds.infoText5;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = ViewIds.infoText6;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = ViewIds.infoText7;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = ViewIds.infoText8;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      id = ViewIds.infoText9;
      TextView infoText9 = ViewBindings.findChildViewById(rootView, id);
      if (infoText9 == null) {
        break missingId;
      }

      id = ViewIds.infoText10;
      TextView infoText10 = ViewBindings.findChildViewById(rootView, id);
      if (infoText10 == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups returned non-null. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException after every lookup has already
      // run.
      return new PlayerScreenBinding((ConstraintLayout) rootView, appBar, logoImage, contentLayout,
          headerLayout, footerLayout, controlsLayout, playerContainer, playButton, pauseButton,
          nextButton, prevButton, shuffleButton, repeatButton, optionRow1, optionRow2, optionRow3,
          optionRow4, optionRow5, optionRow6, optionRow7, optionRow8, optionRow9, optionRow10,
          optionRow11, optionRow12, optionRow13, progressBar, playerView, refreshLayout,
          autoplaySwitch, titleText, subtitleText, toolbar, infoText1, infoText2, infoText3,
          infoText4, infoText5, infoText6, infoText7, infoText8, infoText9, infoText10);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. If infoText3 and infoText7 are both
    // absent, the message names infoText3, and infoText7 is reported only after infoText3 is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
