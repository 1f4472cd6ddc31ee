/*
 * Binds the activity_run_finish layout to a ConstraintLayout root and fourteen required children:
 * three Guidelines, three ImageButtons, two Buttons and six TextViews. inflate produces the view
 * tree and hands it to bind. bind looks up each child in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does the private constructor run, so a returned
 * binding never has an unset field. Callers must use a layout whose root is a ConstraintLayout and
 * that contains all fourteen IDs.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityRunFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers. They are bound as required children like
   * any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineright;

  @NonNull
  public final TextView montserratView2;

  @NonNull
  public final ImageButton pauseRunContinueRun;

  @NonNull
  public final TextView pauseRunDistance;

  @NonNull
  public final Button pauseRunFavorite;

  @NonNull
  public final ImageButton pauseRunFinishRun;

  @NonNull
  public final TextView pauseRunMyRun;

  @NonNull
  public final ImageButton pauseRunNextMix;

  @NonNull
  public final Button pauseRunShare;

  @NonNull
  public final TextView pauseRunSpm;

  @NonNull
  public final TextView pauseRunTotalTime;

  @NonNull
  public final TextView ralewayView5;

  /**
   * Parameter order must match the argument order used in bind. Several parameters share a type
   * (six TextViews, three ImageButtons, two Buttons), so a reordering would compile yet assign
   * views to the wrong fields.
   */
  private ActivityRunFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineright, @NonNull TextView montserratView2,
      @NonNull ImageButton pauseRunContinueRun, @NonNull TextView pauseRunDistance,
      @NonNull Button pauseRunFavorite, @NonNull ImageButton pauseRunFinishRun,
      @NonNull TextView pauseRunMyRun, @NonNull ImageButton pauseRunNextMix,
      @NonNull Button pauseRunShare, @NonNull TextView pauseRunSpm,
      @NonNull TextView pauseRunTotalTime, @NonNull TextView ralewayView5) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.guidelineLeft = guidelineLeft;
    this.guidelineright = guidelineright;
    this.montserratView2 = montserratView2;
    this.pauseRunContinueRun = pauseRunContinueRun;
    this.pauseRunDistance = pauseRunDistance;
    this.pauseRunFavorite = pauseRunFavorite;
    this.pauseRunFinishRun = pauseRunFinishRun;
    this.pauseRunMyRun = pauseRunMyRun;
    this.pauseRunNextMix = pauseRunNextMix;
    this.pauseRunShare = pauseRunShare;
    this.pauseRunSpm = pauseRunSpm;
    this.pauseRunTotalTime = pauseRunTotalTime;
    this.ralewayView5 = ralewayView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the layout params. Attachment happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_run_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Any break jumps past the return to the error lines after this block. id then keeps the ID
    // that failed, and no later view is looked up.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineright;
      Guideline guidelineright = ViewBindings.findChildViewById(rootView, id);
      if (guidelineright == null) {
        break missingId;
      }

      id = R.id.montserratView2;
      TextView montserratView2 = ViewBindings.findChildViewById(rootView, id);
      if (montserratView2 == null) {
        break missingId;
      }

      id = R.id.pause_run_continue_run;
      ImageButton pauseRunContinueRun = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunContinueRun == null) {
        break missingId;
      }

      id = R.id.pause_run_distance;
      TextView pauseRunDistance = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunDistance == null) {
        break missingId;
      }

      id = R.id.pause_run_favorite;
      Button pauseRunFavorite = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunFavorite == null) {
        break missingId;
      }

      id = R.id.pause_run_finish_run;
      ImageButton pauseRunFinishRun = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunFinishRun == null) {
        break missingId;
      }

      id = R.id.pause_run_my_run;
      TextView pauseRunMyRun = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunMyRun == null) {
        break missingId;
      }

      id = R.id.pause_run_next_mix;
      ImageButton pauseRunNextMix = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunNextMix == null) {
        break missingId;
      }

      // Example: if the first ten views are found but pause_run_share is missing, id is
      // R.id.pause_run_share at the break. The message names it, and pause_run_spm,
      // pause_run_total_time and ralewayView5 are never looked up.
      id = R.id.pause_run_share;
      Button pauseRunShare = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunShare == null) {
        break missingId;
      }

      id = R.id.pause_run_spm;
      TextView pauseRunSpm = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunSpm == null) {
        break missingId;
      }

      id = R.id.pause_run_total_time;
      TextView pauseRunTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (pauseRunTotalTime == null) {
        break missingId;
      }

      id = R.id.ralewayView5;
      TextView ralewayView5 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView5 == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null. The cast still requires
      // the root element to be a ConstraintLayout.
      return new ActivityRunFinishBinding((ConstraintLayout) rootView, guideline5, guidelineLeft,
          guidelineright, montserratView2, pauseRunContinueRun, pauseRunDistance, pauseRunFavorite,
          pauseRunFinishRun, pauseRunMyRun, pauseRunNextMix, pauseRunShare, pauseRunSpm,
          pauseRunTotalTime, ralewayView5);
    }
    // Runs only after a break, turning the failing numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
