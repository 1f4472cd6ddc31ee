/*
 * Binds the activity_coach_details layout to typed fields covering the app bar, background and
 * rounded profile image, three text views and a quote, a progress bar, the workout RecyclerView,
 * the root itself and a nested toolbar binding. inflate creates the tree from that layout and
 * hands its root to bind. bind resolves ten children by id one after another, takes the root as
 * mainLayout, and wraps the toolbar view in its own binding. Only when all of these succeed does
 * it call the private constructor; the first missing view aborts with NullPointerException naming
 * it.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCoachDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView coachDetailsBackground;

  @NonNull
  public final RoundedImageView coachDetailsImage;

  @NonNull
  public final TextView coachDetailsInstagram;

  @NonNull
  public final TextView coachDetailsMeetme;

  @NonNull
  public final TextView coachDetailsNameLocation;

  @NonNull
  public final ProgressBar coachDetailsProgress;

  @NonNull
  public final TextView coachDetailsQuote;

  @NonNull
  public final RecyclerView coachDetailsWorkoutList;

  /**
   * This is the same object as rootView and the one getRoot returns; bind takes it from the root
   * by a cast, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * Binding around the included toolbar view, created last in bind once every other required view
   * has been found.
   */
  @NonNull
  public final WidgetToolbarCenteredTitleBinding toolbar;

  private ActivityCoachDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView coachDetailsBackground,
      @NonNull RoundedImageView coachDetailsImage, @NonNull TextView coachDetailsInstagram,
      @NonNull TextView coachDetailsMeetme, @NonNull TextView coachDetailsNameLocation,
      @NonNull ProgressBar coachDetailsProgress, @NonNull TextView coachDetailsQuote,
      @NonNull RecyclerView coachDetailsWorkoutList, @NonNull CoordinatorLayout mainLayout,
      @NonNull WidgetToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coachDetailsBackground = coachDetailsBackground;
    this.coachDetailsImage = coachDetailsImage;
    this.coachDetailsInstagram = coachDetailsInstagram;
    this.coachDetailsMeetme = coachDetailsMeetme;
    this.coachDetailsNameLocation = coachDetailsNameLocation;
    this.coachDetailsProgress = coachDetailsProgress;
    this.coachDetailsQuote = coachDetailsQuote;
    this.coachDetailsWorkoutList = coachDetailsWorkoutList;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets a non-null parent supply layout params without adding the root. The
    // explicit addView below does the attach, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coach_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachDetailsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id at the break.
    int id;
    // Lookups run in field order from appbar to toolbar, and the first null stops the rest. For
    // example, with appbar and the background present but coach_details_image absent, id is that
    // image id when the block is left, and no text, progress, list or toolbar lookup happens.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coach_details_background;
      ImageView coachDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsBackground == null) {
        break missingId;
      }

      id = R.id.coach_details_image;
      RoundedImageView coachDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsImage == null) {
        break missingId;
      }

      id = R.id.coach_details_instagram;
      TextView coachDetailsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsInstagram == null) {
        break missingId;
      }

      id = R.id.coach_details_meetme;
      TextView coachDetailsMeetme = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsMeetme == null) {
        break missingId;
      }

      id = R.id.coach_details_name_location;
      TextView coachDetailsNameLocation = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsNameLocation == null) {
        break missingId;
      }

      id = R.id.coach_details_progress;
      ProgressBar coachDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsProgress == null) {
        break missingId;
      }

      id = R.id.coach_details_quote;
      TextView coachDetailsQuote = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsQuote == null) {
        break missingId;
      }

      id = R.id.coach_details_workout_list;
      RecyclerView coachDetailsWorkoutList = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailsWorkoutList == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so this step sets no id and cannot break out. It
      // fails only with ClassCastException when the root is not a CoordinatorLayout.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is an included layout; its typed children
      // come from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WidgetToolbarCenteredTitleBinding binding_toolbar = WidgetToolbarCenteredTitleBinding.bind(toolbar);

      // rootView and mainLayout are passed as the same object, once as the root and once as a
      // named field.
      return new ActivityCoachDetailsBinding((CoordinatorLayout) rootView, appbar,
          coachDetailsBackground, coachDetailsImage, coachDetailsInstagram, coachDetailsMeetme,
          coachDetailsNameLocation, coachDetailsProgress, coachDetailsQuote,
          coachDetailsWorkoutList, mainLayout, binding_toolbar);
    }
    // id still holds the last id assigned before the break, which is the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
