/*
 * Binds the activity_workout_stregth_details layout, whose root is a ConstraintLayout, to final
 * fields for sixteen views so callers can use them directly. inflate inflates the layout and
 * passes the root to bind. bind first casts the root, then looks up fifteen children by id in a
 * fixed order. It either throws, naming the first absent child, or hands them all to the private
 * constructor. The constraintLayout field is that same root object rather than a child, so it and
 * getRoot refer to one view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWorkoutStregthDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of from a lookup, so it is
   * present whenever the root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView montserratView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView workoutDetailBackground;

  @NonNull
  public final FrameLayout workoutDetailToolbar;

  @NonNull
  public final TextView workoutDetailsDescription;

  @NonNull
  public final RecyclerView workoutDetailsEquipmentList;

  @NonNull
  public final RecyclerView workoutDetailsMygenres;

  @NonNull
  public final TextView workoutDetailsPreview;

  @NonNull
  public final TextView workoutDetailsSeeAllLabel;

  @NonNull
  public final TextView workoutDetailsSelectLabel;

  @NonNull
  public final FrameLayout workoutDetailsStart;

  /**
   * CircleImageView comes from the de.hdodenhof library. Because the lookup assigns to that type,
   * a view with this id of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView workoutDetailsTrainerImage;

  @NonNull
  public final TextView workoutDetailsTrainerName;

  /**
   * Receives rootView and constraintLayout from bind as the same reference; the remaining
   * arguments are children already checked for null.
   */
  private ActivityWorkoutStregthDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout4,
      @NonNull TextView loginText, @NonNull TextView montserratView,
      @NonNull ScrollView scrollView2, @NonNull ImageView workoutDetailBackground,
      @NonNull FrameLayout workoutDetailToolbar, @NonNull TextView workoutDetailsDescription,
      @NonNull RecyclerView workoutDetailsEquipmentList,
      @NonNull RecyclerView workoutDetailsMygenres, @NonNull TextView workoutDetailsPreview,
      @NonNull TextView workoutDetailsSeeAllLabel, @NonNull TextView workoutDetailsSelectLabel,
      @NonNull FrameLayout workoutDetailsStart,
      @NonNull CircleImageView workoutDetailsTrainerImage,
      @NonNull TextView workoutDetailsTrainerName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearLayout4 = linearLayout4;
    this.loginText = loginText;
    this.montserratView = montserratView;
    this.scrollView2 = scrollView2;
    this.workoutDetailBackground = workoutDetailBackground;
    this.workoutDetailToolbar = workoutDetailToolbar;
    this.workoutDetailsDescription = workoutDetailsDescription;
    this.workoutDetailsEquipmentList = workoutDetailsEquipmentList;
    this.workoutDetailsMygenres = workoutDetailsMygenres;
    this.workoutDetailsPreview = workoutDetailsPreview;
    this.workoutDetailsSeeAllLabel = workoutDetailsSeeAllLabel;
    this.workoutDetailsSelectLabel = workoutDetailsSelectLabel;
    this.workoutDetailsStart = workoutDetailsStart;
    this.workoutDetailsTrainerImage = workoutDetailsTrainerImage;
    this.workoutDetailsTrainerName = workoutDetailsTrainerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityWorkoutStregthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutStregthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. Attaching happens below and only on
    // request, and a true flag with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_workout_stregth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the already inflated root of this layout. It finds views but never inflates or changes
   * them.
   */
  @NonNull
  public static ActivityWorkoutStregthDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check can run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.linearLayout4;
      // findChildViewById yields null when rootView has no descendant with the id, which sends
      // control to the error path below.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.montserratView;
      TextView montserratView = ViewBindings.findChildViewById(rootView, id);
      if (montserratView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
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

      id = R.id.workout_details_description;
      TextView workoutDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsDescription == null) {
        break missingId;
      }

      id = R.id.workout_details_equipment_list;
      RecyclerView workoutDetailsEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsEquipmentList == null) {
        break missingId;
      }

      id = R.id.workout_details_mygenres;
      RecyclerView workoutDetailsMygenres = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsMygenres == null) {
        break missingId;
      }

      id = R.id.workout_details_preview;
      TextView workoutDetailsPreview = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsPreview == null) {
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

      // rootView is cast again here, so the root reaches the constructor twice: once as the root
      // and once as constraintLayout.
      return new ActivityWorkoutStregthDetailsBinding((ConstraintLayout) rootView,
          constraintLayout, linearLayout4, loginText, montserratView, scrollView2,
          workoutDetailBackground, workoutDetailToolbar, workoutDetailsDescription,
          workoutDetailsEquipmentList, workoutDetailsMygenres, workoutDetailsPreview,
          workoutDetailsSeeAllLabel, workoutDetailsSelectLabel, workoutDetailsStart,
          workoutDetailsTrainerImage, workoutDetailsTrainerName);
    }
    // Reached only through a break. Example: if the first four lookups pass but
    // workout_detail_background is absent, id holds that id and the message ends with
    // package:id/workout_detail_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
