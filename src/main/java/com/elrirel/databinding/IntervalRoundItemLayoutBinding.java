/*
 * Gives typed access to the thirteen child views of the interval_round_item_layout tree under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, which looks each
 * child up by ID in a fixed order. bind either builds the instance or throws naming the first
 * child not found. The fields are public final and set once in the private constructor, so callers
 * read the views directly but cannot replace them.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class IntervalRoundItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this same
   * reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteRound;

  @NonNull
  public final TextView numberOfSetLabel;

  /**
   * The sets, rest time and workout time groups each expose a RelativeLayout, a label TextView and
   * a value TextView, and bind requires all nine.
   */
  @NonNull
  public final RelativeLayout numberOfSetsLayout;

  @NonNull
  public final TextView numberOfSetsValue;

  @NonNull
  public final TextView restTimeLabel;

  @NonNull
  public final RelativeLayout restTimeLayout;

  @NonNull
  public final TextView restTimeValue;

  @NonNull
  public final CardView roundCard;

  @NonNull
  public final TextView roundName;

  @NonNull
  public final LinearLayoutCompat roundTitleLayout;

  @NonNull
  public final TextView workoutTimeLabel;

  @NonNull
  public final RelativeLayout workoutTimeLayout;

  @NonNull
  public final TextView workoutTimeValue;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument is null.
   */
  private IntervalRoundItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteRound, @NonNull TextView numberOfSetLabel,
      @NonNull RelativeLayout numberOfSetsLayout, @NonNull TextView numberOfSetsValue,
      @NonNull TextView restTimeLabel, @NonNull RelativeLayout restTimeLayout,
      @NonNull TextView restTimeValue, @NonNull CardView roundCard, @NonNull TextView roundName,
      @NonNull LinearLayoutCompat roundTitleLayout, @NonNull TextView workoutTimeLabel,
      @NonNull RelativeLayout workoutTimeLayout, @NonNull TextView workoutTimeValue) {
    this.rootView = rootView;
    this.deleteRound = deleteRound;
    this.numberOfSetLabel = numberOfSetLabel;
    this.numberOfSetsLayout = numberOfSetsLayout;
    this.numberOfSetsValue = numberOfSetsValue;
    this.restTimeLabel = restTimeLabel;
    this.restTimeLayout = restTimeLayout;
    this.restTimeValue = restTimeValue;
    this.roundCard = roundCard;
    this.roundName = roundName;
    this.roundTitleLayout = roundTitleLayout;
    this.workoutTimeLabel = workoutTimeLabel;
    this.workoutTimeLayout = workoutTimeLayout;
    this.workoutTimeValue = workoutTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalRoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalRoundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the inflater uses parent only for
    // layout params, and the addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.interval_round_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalRoundItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and id is reassigned before each one, so
      // a break leaves id on the child just tried.
      id = R.id.deleteRound;
      ImageView deleteRound = ViewBindings.findChildViewById(rootView, id);
      if (deleteRound == null) {
        break missingId;
      }

      id = R.id.numberOfSetLabel;
      TextView numberOfSetLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSetLabel == null) {
        break missingId;
      }

      id = R.id.numberOfSetsLayout;
      RelativeLayout numberOfSetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSetsLayout == null) {
        break missingId;
      }

      id = R.id.numberOfSetsValue;
      TextView numberOfSetsValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSetsValue == null) {
        break missingId;
      }

      id = R.id.restTimeLabel;
      TextView restTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restTimeLabel == null) {
        break missingId;
      }

      id = R.id.restTimeLayout;
      RelativeLayout restTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (restTimeLayout == null) {
        break missingId;
      }

      id = R.id.restTimeValue;
      TextView restTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (restTimeValue == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed and roundCard is absent, the break happens
      // here with id equal to R.id.roundCard, and the five IDs after it are never checked.
      id = R.id.roundCard;
      CardView roundCard = ViewBindings.findChildViewById(rootView, id);
      if (roundCard == null) {
        break missingId;
      }

      id = R.id.roundName;
      TextView roundName = ViewBindings.findChildViewById(rootView, id);
      if (roundName == null) {
        break missingId;
      }

      id = R.id.roundTitleLayout;
      LinearLayoutCompat roundTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundTitleLayout == null) {
        break missingId;
      }

      id = R.id.workoutTimeLabel;
      TextView workoutTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeLabel == null) {
        break missingId;
      }

      id = R.id.workoutTimeLayout;
      RelativeLayout workoutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeLayout == null) {
        break missingId;
      }

      id = R.id.workoutTimeValue;
      TextView workoutTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new IntervalRoundItemLayoutBinding((ConstraintLayout) rootView, deleteRound,
          numberOfSetLabel, numberOfSetsLayout, numberOfSetsValue, restTimeLabel, restTimeLayout,
          restTimeValue, roundCard, roundName, roundTitleLayout, workoutTimeLabel,
          workoutTimeLayout, workoutTimeValue);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view, for example id/roundCard, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
