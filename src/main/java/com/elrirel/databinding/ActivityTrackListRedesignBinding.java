/*
 * Holds typed references to the views of the activity_track_list_redesign layout, so callers reach
 * each one without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by resource ID and hands them all to the private constructor. The
 * binding keeps no state beyond these final references, so it stays tied to the one view tree it
 * was built from. If any required view is absent, bind throws instead of returning a partial
 * binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final with a private constructor, so instances come only from bind or inflate, and every field
 * is fixed once set.
 */
public final class ActivityTrackListRedesignBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed through getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView atlDjImage;

  @NonNull
  public final TextView atlDjNameBelowImage;

  @NonNull
  public final ImageButton atlFavorite;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other children by ID, so changing
   * its visibility changes theirs together.
   */
  @NonNull
  public final Group atlGroup;

  @NonNull
  public final RelativeLayout atlLoadingGridHolder;

  @NonNull
  public final AppCompatRatingBar atlRate;

  @NonNull
  public final TextView atlRateLabel;

  @NonNull
  public final ImageButton atlShare;

  @NonNull
  public final TextView atlTags;

  @NonNull
  public final FrameLayout atlToolbar;

  @NonNull
  public final TextView atlTracklistHeadingLabel;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageView cooldownButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView genreImage;

  @NonNull
  public final RoundedImageView gopImage;

  @NonNull
  public final TextView gopLength;

  @NonNull
  public final TextView gopMixTitle;

  @NonNull
  public final TextView gopSongs;

  /**
   * Guidelines take no space on screen; other views in the ConstraintLayout are constrained to
   * them, so moving one shifts those views.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout layoutCooldownButton;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutNextTrack;

  @NonNull
  public final LinearLayout layoutNowplayingInterval;

  /**
   * Refers to the same object as rootView, since bind assigns it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView mixLengthIconId;

  @NonNull
  public final ImageView nextTrack;

  @NonNull
  public final ImageView nowplayingInterval;

  @NonNull
  public final ImageView playButton;

  /**
   * A separate view from atlToolbar, which is a FrameLayout; the two are bound under different IDs
   * and both are required.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trendingIcon;

  /**
   * Only stores references; every argument must be non-null, which bind ensures by checking each
   * lookup before calling.
   */
  private ActivityTrackListRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView atlDjImage, @NonNull TextView atlDjNameBelowImage,
      @NonNull ImageButton atlFavorite, @NonNull Group atlGroup,
      @NonNull RelativeLayout atlLoadingGridHolder, @NonNull AppCompatRatingBar atlRate,
      @NonNull TextView atlRateLabel, @NonNull ImageButton atlShare, @NonNull TextView atlTags,
      @NonNull FrameLayout atlToolbar, @NonNull TextView atlTracklistHeadingLabel,
      @NonNull LinearLayout controlBar, @NonNull ImageView cooldownButton,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView forward,
      @NonNull ImageView genreImage, @NonNull RoundedImageView gopImage,
      @NonNull TextView gopLength, @NonNull TextView gopMixTitle, @NonNull TextView gopSongs,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout layoutCooldownButton, @NonNull LinearLayout layoutForward,
      @NonNull LinearLayout layoutNextTrack, @NonNull LinearLayout layoutNowplayingInterval,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView mixLengthIconId,
      @NonNull ImageView nextTrack, @NonNull ImageView nowplayingInterval,
      @NonNull ImageView playButton, @NonNull Toolbar toolbar, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.atlDjImage = atlDjImage;
    this.atlDjNameBelowImage = atlDjNameBelowImage;
    this.atlFavorite = atlFavorite;
    this.atlGroup = atlGroup;
    this.atlLoadingGridHolder = atlLoadingGridHolder;
    this.atlRate = atlRate;
    this.atlRateLabel = atlRateLabel;
    this.atlShare = atlShare;
    this.atlTags = atlTags;
    this.atlToolbar = atlToolbar;
    this.atlTracklistHeadingLabel = atlTracklistHeadingLabel;
    this.controlBar = controlBar;
    this.cooldownButton = cooldownButton;
    this.detailsLayout = detailsLayout;
    this.forward = forward;
    this.genreImage = genreImage;
    this.gopImage = gopImage;
    this.gopLength = gopLength;
    this.gopMixTitle = gopMixTitle;
    this.gopSongs = gopSongs;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layoutCooldownButton = layoutCooldownButton;
    this.layoutForward = layoutForward;
    this.layoutNextTrack = layoutNextTrack;
    this.layoutNowplayingInterval = layoutNowplayingInterval;
    this.mainLayout = mainLayout;
    this.mixLengthIconId = mixLengthIconId;
    this.nextTrack = nextTrack;
    this.nowplayingInterval = nowplayingInterval;
    this.playButton = playButton;
    this.toolbar = toolbar;
    this.trendingIcon = trendingIcon;
  }

  /**
   * Returns the root typed as ConstraintLayout, which the ViewBinding interface allows as a
   * covariant return of its View getter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and nothing
   * is attached; the caller must add the root to a container.
   */
  @NonNull
  public static ActivityTrackListRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackListRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and makes inflate return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_track_list_redesign, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackListRedesignBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so after a break it names the first one
    // that was missing.
    int id;
    // A labelled block gives one exit for every failed lookup: any break skips the return and
    // lands on the throw after the block. Lookups run in a fixed order and stop at the first null.
    // For example, if atl_dj_image and atl_dj_name_below_image are found but atl_favorite is not,
    // id is left as R.id.atl_favorite and the later views are never searched.
    missingId: {
      id = R.id.atl_dj_image;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID. Its generic result is checked against the declared type at this
      // assignment, so an ID on a view of another type fails with ClassCastException instead of
      // reaching the missing-view path.
      CircleImageView atlDjImage = ViewBindings.findChildViewById(rootView, id);
      if (atlDjImage == null) {
        break missingId;
      }

      id = R.id.atl_dj_name_below_image;
      TextView atlDjNameBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (atlDjNameBelowImage == null) {
        break missingId;
      }

      id = R.id.atl_favorite;
      ImageButton atlFavorite = ViewBindings.findChildViewById(rootView, id);
      if (atlFavorite == null) {
        break missingId;
      }

      id = R.id.atl_group;
      // A Group is looked up like any other child, so it too must carry its ID in the layout.
      Group atlGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlGroup == null) {
        break missingId;
      }

      id = R.id.atl_loading_grid_holder;
      RelativeLayout atlLoadingGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (atlLoadingGridHolder == null) {
        break missingId;
      }

      id = R.id.atl_rate;
      AppCompatRatingBar atlRate = ViewBindings.findChildViewById(rootView, id);
      if (atlRate == null) {
        break missingId;
      }

      id = R.id.atl_rate_label;
      TextView atlRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlRateLabel == null) {
        break missingId;
      }

      id = R.id.atl_share;
      ImageButton atlShare = ViewBindings.findChildViewById(rootView, id);
      if (atlShare == null) {
        break missingId;
      }

      id = R.id.atl_tags;
      TextView atlTags = ViewBindings.findChildViewById(rootView, id);
      if (atlTags == null) {
        break missingId;
      }

      id = R.id.atl_toolbar;
      FrameLayout atlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atlToolbar == null) {
        break missingId;
      }

      id = R.id.atl_tracklist_heading_label;
      TextView atlTracklistHeadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlTracklistHeadingLabel == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.cooldown_button;
      ImageView cooldownButton = ViewBindings.findChildViewById(rootView, id);
      if (cooldownButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      // IDs here mix snake_case and camelCase; each R.id name must match the layout's ID exactly
      // or the lookup returns null.
      id = R.id.genreImage;
      ImageView genreImage = ViewBindings.findChildViewById(rootView, id);
      if (genreImage == null) {
        break missingId;
      }

      id = R.id.gop_image;
      RoundedImageView gopImage = ViewBindings.findChildViewById(rootView, id);
      if (gopImage == null) {
        break missingId;
      }

      id = R.id.gop_length;
      TextView gopLength = ViewBindings.findChildViewById(rootView, id);
      if (gopLength == null) {
        break missingId;
      }

      id = R.id.gop_mix_title;
      TextView gopMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (gopMixTitle == null) {
        break missingId;
      }

      id = R.id.gop_songs;
      TextView gopSongs = ViewBindings.findChildViewById(rootView, id);
      if (gopSongs == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.layout_cooldown_button;
      LinearLayout layoutCooldownButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCooldownButton == null) {
        break missingId;
      }

      id = R.id.layout_forward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layout_next_track;
      LinearLayout layoutNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextTrack == null) {
        break missingId;
      }

      id = R.id.layout_nowplaying_interval;
      LinearLayout layoutNowplayingInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowplayingInterval == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, since findChildViewById does not test
      // the root. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, and id is not updated, so that failure bypasses the missing-ID message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mixLengthIconId;
      ImageView mixLengthIconId = ViewBindings.findChildViewById(rootView, id);
      if (mixLengthIconId == null) {
        break missingId;
      }

      id = R.id.next_track;
      ImageView nextTrack = ViewBindings.findChildViewById(rootView, id);
      if (nextTrack == null) {
        break missingId;
      }

      id = R.id.nowplaying_interval;
      ImageView nowplayingInterval = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingInterval == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Looked up under its own ID, separate from atl_toolbar; a layout with only one of the two
      // fails here or earlier.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all 32 looked-up views are non-null. rootView
      // is cast again for the root field, giving rootView and mainLayout the same object.
      return new ActivityTrackListRedesignBinding((ConstraintLayout) rootView, atlDjImage,
          atlDjNameBelowImage, atlFavorite, atlGroup, atlLoadingGridHolder, atlRate, atlRateLabel,
          atlShare, atlTags, atlToolbar, atlTracklistHeadingLabel, controlBar, cooldownButton,
          detailsLayout, forward, genreImage, gopImage, gopLength, gopMixTitle, gopSongs,
          guidelineLeft, guidelineRight, layoutCooldownButton, layoutForward, layoutNextTrack,
          layoutNowplayingInterval, mainLayout, mixLengthIconId, nextTrack, nowplayingInterval,
          playButton, toolbar, trendingIcon);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, ending
    // in id/atl_favorite for the case above. It throws Resources.NotFoundException if the ID is
    // not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time with the view's
    // name, rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
