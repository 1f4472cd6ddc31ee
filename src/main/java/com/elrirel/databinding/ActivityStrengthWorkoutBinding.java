/*
 * Holds typed references to the views of the strength workout layout, so callers skip repeated id
 * lookups. Both inflate methods inflate R.layout.activity_strength_workout and hand its root to
 * bind. bind finds each child by id in a fixed order and wraps the included mini player in its own
 * FragmentMiniPlayerBinding. It then builds the instance through the private constructor. Every
 * lookup except nestedScroll is required: the first absent one ends bind with a
 * NullPointerException naming that id. As a result, a built binding has all its @NonNull fields
 * set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;
import com.elrirel.ui.widget.WrapContentViewPager;

public final class ActivityStrengthWorkoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to NestedScrollView, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView hintOverlayLine1;

  @NonNull
  public final TextView hintOverlayLine2;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView maxiPlayerTitle;

  @NonNull
  public final LottieAnimationView musicAnimationView;

  /**
   * This is the only field that can be null, because bind does not require the view. When the
   * layout lacks the id it stays null, so callers must check it before use.
   */
  @Nullable
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView strenghtWorkoutIntervalsActiveTitle;

  @NonNull
  public final LinearLayout strenghtWorkoutMaxiPlayer;

  /**
   * Holds the binding of the included mini player layout, not a view. Its inner views are reached
   * through this object rather than by id on the root.
   */
  @NonNull
  public final FragmentMiniPlayerBinding strenghtWorkoutMiniPlayer;

  @NonNull
  public final RecyclerView strengthWorkoutExerciseList;

  @NonNull
  public final RelativeLayout strengthWorkoutHintOverlay;

  @NonNull
  public final TextView strengthWorkoutIndicator;

  @NonNull
  public final LinearLayout strengthWorkoutIntervals;

  @NonNull
  public final FrameLayout strengthWorkoutPlayer;

  @NonNull
  public final WrapContentViewPager strengthWorkoutVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView trackInfo;

  @NonNull
  public final TextView trackInfoSubtitle;

  /**
   * Private, so instances come only from bind, after every required view has been checked. It only
   * stores the arguments.
   */
  private ActivityStrengthWorkoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView background, @NonNull Guideline guideline4,
      @NonNull TextView hintOverlayLine1, @NonNull TextView hintOverlayLine2,
      @NonNull FrameLayout mainLayout, @NonNull TextView maxiPlayerTitle,
      @NonNull LottieAnimationView musicAnimationView, @Nullable NestedScrollView nestedScroll,
      @NonNull TextView strenghtWorkoutIntervalsActiveTitle,
      @NonNull LinearLayout strenghtWorkoutMaxiPlayer,
      @NonNull FragmentMiniPlayerBinding strenghtWorkoutMiniPlayer,
      @NonNull RecyclerView strengthWorkoutExerciseList,
      @NonNull RelativeLayout strengthWorkoutHintOverlay,
      @NonNull TextView strengthWorkoutIndicator, @NonNull LinearLayout strengthWorkoutIntervals,
      @NonNull FrameLayout strengthWorkoutPlayer,
      @NonNull WrapContentViewPager strengthWorkoutVideos, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenteredTitle, @NonNull TextView trackInfo,
      @NonNull TextView trackInfoSubtitle) {
    this.rootView = rootView;
    this.background = background;
    this.guideline4 = guideline4;
    this.hintOverlayLine1 = hintOverlayLine1;
    this.hintOverlayLine2 = hintOverlayLine2;
    this.mainLayout = mainLayout;
    this.maxiPlayerTitle = maxiPlayerTitle;
    this.musicAnimationView = musicAnimationView;
    this.nestedScroll = nestedScroll;
    this.strenghtWorkoutIntervalsActiveTitle = strenghtWorkoutIntervalsActiveTitle;
    this.strenghtWorkoutMaxiPlayer = strenghtWorkoutMaxiPlayer;
    this.strenghtWorkoutMiniPlayer = strenghtWorkoutMiniPlayer;
    this.strengthWorkoutExerciseList = strengthWorkoutExerciseList;
    this.strengthWorkoutHintOverlay = strengthWorkoutHintOverlay;
    this.strengthWorkoutIndicator = strengthWorkoutIndicator;
    this.strengthWorkoutIntervals = strengthWorkoutIntervals;
    this.strengthWorkoutPlayer = strengthWorkoutPlayer;
    this.strengthWorkoutVideos = strengthWorkoutVideos;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.trackInfo = trackInfo;
    this.trackInfoSubtitle = trackInfoSubtitle;
  }

  /**
   * Covariant return type, so callers get the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_* attributes on the layout
   * root get no container to build layout parameters from.
   */
  @NonNull
  public static ActivityStrengthWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the returned View is the layout root itself and not parent.
    // parent is still passed so the root's layout parameters come from it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_strength_workout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthWorkoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the earliest missing view in this
      // sequence, never all of them. For example, if background exists but guideline4 does not, id
      // holds R.id.guideline4 when the block is left.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.hint_overlay_line1;
      TextView hintOverlayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (hintOverlayLine1 == null) {
        break missingId;
      }

      id = R.id.hint_overlay_line2;
      TextView hintOverlayLine2 = ViewBindings.findChildViewById(rootView, id);
      if (hintOverlayLine2 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.maxi_player_title;
      TextView maxiPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxiPlayerTitle == null) {
        break missingId;
      }

      id = R.id.musicAnimationView;
      LottieAnimationView musicAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimationView == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, R.id.nestedScroll);

      // The nestedScroll lookup above does not assign id. That is harmless because this line
      // overwrites id before any later break can read it.
      id = R.id.strenght_workout_intervals_active_title;
      TextView strenghtWorkoutIntervalsActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (strenghtWorkoutIntervalsActiveTitle == null) {
        break missingId;
      }

      id = R.id.strenght_workout_maxi_player;
      LinearLayout strenghtWorkoutMaxiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (strenghtWorkoutMaxiPlayer == null) {
        break missingId;
      }

      id = R.id.strenght_workout_mini_player;
      // Looked up as a plain View because it is the root of an included layout. The views inside
      // it are found by FragmentMiniPlayerBinding.bind, not here.
      View strenghtWorkoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (strenghtWorkoutMiniPlayer == null) {
        break missingId;
      }
      // Runs only after the include root is confirmed present, so the nested bind always receives
      // a non-null view.
      FragmentMiniPlayerBinding binding_strenghtWorkoutMiniPlayer = FragmentMiniPlayerBinding.bind(strenghtWorkoutMiniPlayer);

      id = R.id.strength_workout_exercise_list;
      RecyclerView strengthWorkoutExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutExerciseList == null) {
        break missingId;
      }

      id = R.id.strength_workout_hint_overlay;
      RelativeLayout strengthWorkoutHintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutHintOverlay == null) {
        break missingId;
      }

      id = R.id.strength_workout_indicator;
      TextView strengthWorkoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutIndicator == null) {
        break missingId;
      }

      id = R.id.strength_workout_intervals;
      LinearLayout strengthWorkoutIntervals = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutIntervals == null) {
        break missingId;
      }

      id = R.id.strength_workout_player;
      FrameLayout strengthWorkoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutPlayer == null) {
        break missingId;
      }

      id = R.id.strength_workout_videos;
      WrapContentViewPager strengthWorkoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (strengthWorkoutVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.track_info;
      TextView trackInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.track_info_subtitle;
      TextView trackInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trackInfoSubtitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the layout root is a
      // NestedScrollView.
      return new ActivityStrengthWorkoutBinding((NestedScrollView) rootView, background, guideline4,
          hintOverlayLine1, hintOverlayLine2, mainLayout, maxiPlayerTitle, musicAnimationView,
          nestedScroll, strenghtWorkoutIntervalsActiveTitle, strenghtWorkoutMaxiPlayer,
          binding_strenghtWorkoutMiniPlayer, strengthWorkoutExerciseList, strengthWorkoutHintOverlay,
          strengthWorkoutIndicator, strengthWorkoutIntervals, strengthWorkoutPlayer,
          strengthWorkoutVideos, toolbar, toolbarCenteredTitle, trackInfo, trackInfoSubtitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for example com.elrirel:id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
