/*
 * Gives typed access to the views of the activity_workout_details layout, whose root is a
 * RelativeLayout. The layout holds text views for calories, description, duration, goal and
 * trainer name, along with a background image, a circular trainer image, a RecyclerView, toolbar
 * and start FrameLayouts, and several other text views. inflate builds the view tree, and bind
 * resolves fifteen children by ID in a fixed order, creating the binding only when all of them are
 * present. The mainLayout field is the root itself rather than a looked-up child, so it and
 * getRoot return the same object.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWorkoutDetailsBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginText;

  /**
   * Not a separate child: bind fills it with the root view, so it can never be reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView workoutDetailBackground;

  @NonNull
  public final FrameLayout workoutDetailToolbar;

  @NonNull
  public final TextView workoutDetailsCalories;

  @NonNull
  public final TextView workoutDetailsDescription;

  @NonNull
  public final TextView workoutDetailsDuration;

  @NonNull
  public final TextView workoutDetailsGoal;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView workoutDetailsMygenres;

  @NonNull
  public final TextView workoutDetailsSeeAllLabel;

  @NonNull
  public final TextView workoutDetailsSelectLabel;

  @NonNull
  public final FrameLayout workoutDetailsStart;

  /**
   * Typed as the library's CircleImageView, so the layout's view with this ID must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView workoutDetailsTrainerImage;

  @NonNull
  public final TextView workoutDetailsTrainerName;

  private ActivityWorkoutDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginText, @NonNull RelativeLayout mainLayout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ImageView workoutDetailBackground,
      @NonNull FrameLayout workoutDetailToolbar, @NonNull TextView workoutDetailsCalories,
      @NonNull TextView workoutDetailsDescription, @NonNull TextView workoutDetailsDuration,
      @NonNull TextView workoutDetailsGoal, @NonNull RecyclerView workoutDetailsMygenres,
      @NonNull TextView workoutDetailsSeeAllLabel, @NonNull TextView workoutDetailsSelectLabel,
      @NonNull FrameLayout workoutDetailsStart,
      @NonNull CircleImageView workoutDetailsTrainerImage,
      @NonNull TextView workoutDetailsTrainerName) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.mainLayout = mainLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.workoutDetailBackground = workoutDetailBackground;
    this.workoutDetailToolbar = workoutDetailToolbar;
    this.workoutDetailsCalories = workoutDetailsCalories;
    this.workoutDetailsDescription = workoutDetailsDescription;
    this.workoutDetailsDuration = workoutDetailsDuration;
    this.workoutDetailsGoal = workoutDetailsGoal;
    this.workoutDetailsMygenres = workoutDetailsMygenres;
    this.workoutDetailsSeeAllLabel = workoutDetailsSeeAllLabel;
    this.workoutDetailsSelectLabel = workoutDetailsSelectLabel;
    this.workoutDetailsStart = workoutDetailsStart;
    this.workoutDetailsTrainerImage = workoutDetailsTrainerImage;
    this.workoutDetailsTrainerName = workoutDetailsTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_details, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating with attaching off keeps the return value the layout root;
      // when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Fifteen lookups follow. Each one sets id before searching, so a break leaves the failing ID
    // for the throw below.
    missingId: {
      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root itself is used for mainLayout with no lookup or null check, so this step can
      // never break out of the block.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // textView and textView2 are checked like the rest; their IDs keep the camel-case names they
      // have in the layout.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.workout_detail_background;
      ImageView workoutDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailBackground == null) {
        break missingId;
      }

      id = R.id.workout_detail_toolbar;
      FrameLayout workoutDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailToolbar == null) {
        break missingId;
      }

      id = R.id.workout_details_calories;
      TextView workoutDetailsCalories = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsCalories == null) {
        break missingId;
      }

      id = R.id.workout_details_description;
      TextView workoutDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsDescription == null) {
        break missingId;
      }

      id = R.id.workout_details_duration;
      TextView workoutDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsDuration == null) {
        break missingId;
      }

      id = R.id.workout_details_goal;
      TextView workoutDetailsGoal = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsGoal == null) {
        break missingId;
      }

      id = R.id.workout_details_mygenres;
      RecyclerView workoutDetailsMygenres = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsMygenres == null) {
        break missingId;
      }

      id = R.id.workout_details_see_all_label;
      TextView workoutDetailsSeeAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsSeeAllLabel == null) {
        break missingId;
      }

      id = R.id.workout_details_select_label;
      TextView workoutDetailsSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsSelectLabel == null) {
        break missingId;
      }

      id = R.id.workout_details_start;
      FrameLayout workoutDetailsStart = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsStart == null) {
        break missingId;
      }

      id = R.id.workout_details_trainer_image;
      CircleImageView workoutDetailsTrainerImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsTrainerImage == null) {
        break missingId;
      }

      id = R.id.workout_details_trainer_name;
      TextView workoutDetailsTrainerName = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsTrainerName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLayout, and the cast assumes a
      // RelativeLayout root.
      return new ActivityWorkoutDetailsBinding((RelativeLayout) rootView, loginText, mainLayout,
          textView, textView2, workoutDetailBackground, workoutDetailToolbar,
          workoutDetailsCalories, workoutDetailsDescription, workoutDetailsDuration,
          workoutDetailsGoal, workoutDetailsMygenres, workoutDetailsSeeAllLabel,
          workoutDetailsSelectLabel, workoutDetailsStart, workoutDetailsTrainerImage,
          workoutDetailsTrainerName);
    }
    // getResourceName returns the full package:id/name form. For example, if only the RecyclerView
    // is absent, the previous nine lookups succeed and the message ends in
    // id/workout_details_mygenres.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
