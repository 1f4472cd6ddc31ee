/*
 * Holds typed references to the views in the tree inflated from R.layout.activity_cardio_finish:
 * buttons, a rating bar, a thumb radio group and the RateWorkoutView widget. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up each view in declaration
 * order and builds the binding only if all of them exist, so callers can use every field without
 * null checks. If a view is missing, bind throws a NullPointerException with the resource name of
 * the first view it could not find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.RateWorkoutView;

public final class ActivityCardioFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cardioFinishCloseButton;

  @NonNull
  public final ImageButton cardioFinishConnect;

  @NonNull
  public final ImageButton cardioFinishContact;

  @NonNull
  public final RadioGroup cardioFinishRateCoachGroup;

  @NonNull
  public final RateWorkoutView cardioFinishRateWorkout;

  @NonNull
  public final AppCompatRatingBar cardioFinishRatingBar;

  @NonNull
  public final ImageButton cardioFinishShare;

  @NonNull
  public final RadioButton cardioFinishThumbDown;

  @NonNull
  public final RadioButton cardioFinishThumbUp;

  /**
   * Unlike the other fields, this refers to the same FrameLayout object as rootView, not to a
   * child.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * This constructor is private and called only from bind, so no field can be null.
   */
  private ActivityCardioFinishBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cardioFinishCloseButton, @NonNull ImageButton cardioFinishConnect,
      @NonNull ImageButton cardioFinishContact, @NonNull RadioGroup cardioFinishRateCoachGroup,
      @NonNull RateWorkoutView cardioFinishRateWorkout,
      @NonNull AppCompatRatingBar cardioFinishRatingBar, @NonNull ImageButton cardioFinishShare,
      @NonNull RadioButton cardioFinishThumbDown, @NonNull RadioButton cardioFinishThumbUp,
      @NonNull FrameLayout mainLayout, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.cardioFinishCloseButton = cardioFinishCloseButton;
    this.cardioFinishConnect = cardioFinishConnect;
    this.cardioFinishContact = cardioFinishContact;
    this.cardioFinishRateCoachGroup = cardioFinishRateCoachGroup;
    this.cardioFinishRateWorkout = cardioFinishRateWorkout;
    this.cardioFinishRatingBar = cardioFinishRatingBar;
    this.cardioFinishShare = cardioFinishShare;
    this.cardioFinishThumbDown = cardioFinishThumbDown;
    this.cardioFinishThumbUp = cardioFinishThumbUp;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardioFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardioFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given attachToRoot false so the parent only provides layout params. Attaching is
    // a separate addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cardio_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardioFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup. A break therefore leaves the id of the view that was not
    // found: with close, connect and contact present but the rate-coach group absent, the message
    // names cardio_finish_rate_coach_group.
    missingId: {
      id = R.id.cardio_finish_close_button;
      ImageButton cardioFinishCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishCloseButton == null) {
        break missingId;
      }

      id = R.id.cardio_finish_connect;
      ImageButton cardioFinishConnect = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishConnect == null) {
        break missingId;
      }

      id = R.id.cardio_finish_contact;
      ImageButton cardioFinishContact = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishContact == null) {
        break missingId;
      }

      id = R.id.cardio_finish_rate_coach_group;
      RadioGroup cardioFinishRateCoachGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishRateCoachGroup == null) {
        break missingId;
      }

      id = R.id.cardio_finish_rate_workout;
      // findChildViewById is generic, so the result is cast on assignment. If the view with this
      // id is not a RateWorkoutView, a ClassCastException is thrown instead of the missing-view
      // error.
      RateWorkoutView cardioFinishRateWorkout = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishRateWorkout == null) {
        break missingId;
      }

      id = R.id.cardio_finish_rating_bar;
      AppCompatRatingBar cardioFinishRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishRatingBar == null) {
        break missingId;
      }

      id = R.id.cardio_finish_share;
      ImageButton cardioFinishShare = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishShare == null) {
        break missingId;
      }

      id = R.id.cardio_finish_thumb_down;
      RadioButton cardioFinishThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishThumbDown == null) {
        break missingId;
      }

      id = R.id.cardio_finish_thumb_up;
      RadioButton cardioFinishThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (cardioFinishThumbUp == null) {
        break missingId;
      }

      // mainLayout is the root itself, with no lookup or null check, so it can never be the id
      // named in the exception.
      FrameLayout mainLayout = (FrameLayout) rootView;

      // topLayout is looked up after mainLayout is set, so a missing topLayout is reported even
      // though mainLayout has already been filled.
      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice, here and for mainLayout, so the root element of the
      // layout must be a FrameLayout.
      return new ActivityCardioFinishBinding((FrameLayout) rootView, cardioFinishCloseButton,
          cardioFinishConnect, cardioFinishContact, cardioFinishRateCoachGroup,
          cardioFinishRateWorkout, cardioFinishRatingBar, cardioFinishShare, cardioFinishThumbDown,
          cardioFinishThumbUp, mainLayout, topLayout);
    }
    // The message is built only on this path, after a break, so id always holds a real view id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
