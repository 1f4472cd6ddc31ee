/*
 * Collects the fifteen child views of the track list layout so screen code reaches them as fields.
 * Among them are a CircleImageView, a rating bar, two ImageButtons, a constraint Group and two
 * Guidelines. inflate inflates R.layout.activity_track_list unattached, optionally adds it to
 * parent, and passes the root to bind. bind looks up every child in field order and throws a
 * NullPointerException naming the first missing id. Otherwise it constructs the binding with the
 * root cast to ConstraintLayout. All fifteen lookups are required, so every public field of a
 * built instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTrackListBinding implements ViewBinding {
  /**
   * The layout root and the value of getRoot. bind casts to this type, so the layout must keep a
   * ConstraintLayout at its root.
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
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references. It is still required, so removing it from the layout makes bind
   * throw.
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

  /**
   * Typed as a FrameLayout, not a Toolbar, so only FrameLayout and View methods are available
   * through this field.
   */
  @NonNull
  public final FrameLayout atlToolbar;

  @NonNull
  public final TextView atlTracklistHeadingLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView genreImage;

  /**
   * Guidelines are invisible anchors for constraints. bind requires both, so removing either from
   * the layout breaks binding even though nothing reads them here.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private, so instances exist only after bind has found all fifteen views. It only stores the
   * arguments.
   */
  private ActivityTrackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView atlDjImage, @NonNull TextView atlDjNameBelowImage,
      @NonNull ImageButton atlFavorite, @NonNull Group atlGroup,
      @NonNull RelativeLayout atlLoadingGridHolder, @NonNull AppCompatRatingBar atlRate,
      @NonNull TextView atlRateLabel, @NonNull ImageButton atlShare, @NonNull TextView atlTags,
      @NonNull FrameLayout atlToolbar, @NonNull TextView atlTracklistHeadingLabel,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView genreImage,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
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
    this.detailsLayout = detailsLayout;
    this.genreImage = genreImage;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root rather than parent; parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_track_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, with atl_dj_image
      // present but atl_favorite and atl_tags both absent, the break happens at atl_favorite and
      // only that name appears in the message.
      id = R.id.atl_dj_image;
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

      // A Group is itself a View in the hierarchy, so it is found by id like the other children.
      id = R.id.atl_group;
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

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.genreImage;
      ImageView genreImage = ViewBindings.findChildViewById(rootView, id);
      if (genreImage == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityTrackListBinding((ConstraintLayout) rootView, atlDjImage,
          atlDjNameBelowImage, atlFavorite, atlGroup, atlLoadingGridHolder, atlRate, atlRateLabel,
          atlShare, atlTags, atlToolbar, atlTracklistHeadingLabel, detailsLayout, genreImage,
          guidelineLeft, guidelineRight);
    }
    // Runs only after a break. getResourceName yields a name such as
    // com.elrirel:id/guidelineRight, which is joined onto the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
