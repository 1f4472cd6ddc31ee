/*
 * Exposes the four views of a coach workout row under a RelativeLayout root: three TextViews and a
 * play ImageView. inflate loads list_coach_workout_item and passes the root to bind, which
 * resolves intensity, minutes, name and play button in that fixed order. The first lookup that
 * returns null ends the labeled block with id naming that view. The method then throws instead of
 * returning a partly filled binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListCoachWorkoutItemBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as a RelativeLayout; the four public views are found beneath it by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coachWorkoutItemIntensity;

  @NonNull
  public final TextView coachWorkoutItemMinutesAndClaories;

  @NonNull
  public final TextView coachWorkoutItemName;

  @NonNull
  public final ImageView coachWorkoutItemPlayButton;

  /**
   * Private, and every public field is final and set once here, so each keeps pointing at the same
   * view for the binding's life.
   */
  private ListCoachWorkoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coachWorkoutItemIntensity,
      @NonNull TextView coachWorkoutItemMinutesAndClaories, @NonNull TextView coachWorkoutItemName,
      @NonNull ImageView coachWorkoutItemPlayButton) {
    this.rootView = rootView;
    this.coachWorkoutItemIntensity = coachWorkoutItemIntensity;
    this.coachWorkoutItemMinutesAndClaories = coachWorkoutItemMinutesAndClaories;
    this.coachWorkoutItemName = coachWorkoutItemName;
    this.coachWorkoutItemPlayButton = coachWorkoutItemPlayButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCoachWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCoachWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the tree is attached only by the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_coach_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCoachWorkoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coach_workout_item_intensity;
      TextView coachWorkoutItemIntensity = ViewBindings.findChildViewById(rootView, id);
      if (coachWorkoutItemIntensity == null) {
        break missingId;
      }

      id = R.id.coach_workout_item_minutes_and_claories;
      TextView coachWorkoutItemMinutesAndClaories = ViewBindings.findChildViewById(rootView, id);
      if (coachWorkoutItemMinutesAndClaories == null) {
        break missingId;
      }

      id = R.id.coach_workout_item_name;
      TextView coachWorkoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (coachWorkoutItemName == null) {
        break missingId;
      }

      id = R.id.coach_workout_item_play_button;
      ImageView coachWorkoutItemPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (coachWorkoutItemPlayButton == null) {
        break missingId;
      }

      return new ListCoachWorkoutItemBinding((RelativeLayout) rootView, coachWorkoutItemIntensity,
          coachWorkoutItemMinutesAndClaories, coachWorkoutItemName, coachWorkoutItemPlayButton);
    }
    // If, say, the intensity and minutes TextViews are found but coach_workout_item_name is not,
    // id holds that view's resource id and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
