/*
 * Binds the views of the activity_mix_preview_list layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves twenty-one child ids in a fixed order and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. Only when every lookup succeeds does
 * it call the private constructor, so a built instance never has an unset view field. getRoot
 * returns the same root the views were found under.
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
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMixPreviewListBinding implements ViewBinding {
  /**
   * Holds the layout's root; bind passes the same object here and to mainLayout, so getRoot and
   * mainLayout return one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atlArtists;

  @NonNull
  public final CircleImageView atlDjImage;

  @NonNull
  public final TextView atlDjNameBelowImage;

  @NonNull
  public final ImageButton atlFavorite;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar settings to the views
   * it references; it is not a parent of those views.
   */
  @NonNull
  public final Group atlGroup;

  @NonNull
  public final RoundedImageView atlImage;

  @NonNull
  public final RelativeLayout atlLoadingGridHolder;

  @NonNull
  public final TextView atlMixTitle;

  @NonNull
  public final AppCompatRatingBar atlRate;

  @NonNull
  public final ImageButton atlRateButton;

  @NonNull
  public final ImageButton atlShare;

  @NonNull
  public final TextView atlTags;

  @NonNull
  public final FrameLayout atlToolbar;

  @NonNull
  public final TextView atlTracklistHeadingLabel;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView genreImage;

  @NonNull
  public final ImageButton gopPlay;

  @NonNull
  public final RelativeLayout gopPlayWrap;

  /**
   * Guidelines are invisible positioning helpers that other views are constrained to; bind
   * requires both of them, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * No child lookup fills this field; bind sets it to rootView itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMixPreviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atlArtists, @NonNull CircleImageView atlDjImage,
      @NonNull TextView atlDjNameBelowImage, @NonNull ImageButton atlFavorite,
      @NonNull Group atlGroup, @NonNull RoundedImageView atlImage,
      @NonNull RelativeLayout atlLoadingGridHolder, @NonNull TextView atlMixTitle,
      @NonNull AppCompatRatingBar atlRate, @NonNull ImageButton atlRateButton,
      @NonNull ImageButton atlShare, @NonNull TextView atlTags, @NonNull FrameLayout atlToolbar,
      @NonNull TextView atlTracklistHeadingLabel, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView genreImage,
      @NonNull ImageButton gopPlay, @NonNull RelativeLayout gopPlayWrap,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.atlArtists = atlArtists;
    this.atlDjImage = atlDjImage;
    this.atlDjNameBelowImage = atlDjNameBelowImage;
    this.atlFavorite = atlFavorite;
    this.atlGroup = atlGroup;
    this.atlImage = atlImage;
    this.atlLoadingGridHolder = atlLoadingGridHolder;
    this.atlMixTitle = atlMixTitle;
    this.atlRate = atlRate;
    this.atlRateButton = atlRateButton;
    this.atlShare = atlShare;
    this.atlTags = atlTags;
    this.atlToolbar = atlToolbar;
    this.atlTracklistHeadingLabel = atlTracklistHeadingLabel;
    this.buttonLayout = buttonLayout;
    this.detailsLayout = detailsLayout;
    this.genreImage = genreImage;
    this.gopPlay = gopPlay;
    this.gopPlayWrap = gopPlayWrap;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMixPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching. Attaching by hand below means bind always receives the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.activity_mix_preview_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixPreviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // This is a labeled block, so each failed check leaves it with id still set to the lookup that
    // failed. For example, if atl_favorite is absent, control exits with id equal to
    // R.id.atl_favorite and none of the later lookups run.
    missingId: {
      id = R.id.atl_artists;
      // findChildViewById searches only beneath rootView and returns null when the id is absent.
      // The result type is inferred from the variable, so a view of an incompatible class under
      // this id fails with ClassCastException rather than with the missing-view error.
      TextView atlArtists = ViewBindings.findChildViewById(rootView, id);
      if (atlArtists == null) {
        break missingId;
      }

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

      id = R.id.atl_group;
      Group atlGroup = ViewBindings.findChildViewById(rootView, id);
      if (atlGroup == null) {
        break missingId;
      }

      id = R.id.atl_image;
      RoundedImageView atlImage = ViewBindings.findChildViewById(rootView, id);
      if (atlImage == null) {
        break missingId;
      }

      id = R.id.atl_loading_grid_holder;
      RelativeLayout atlLoadingGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (atlLoadingGridHolder == null) {
        break missingId;
      }

      id = R.id.atl_mix_title;
      TextView atlMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlMixTitle == null) {
        break missingId;
      }

      id = R.id.atl_rate;
      AppCompatRatingBar atlRate = ViewBindings.findChildViewById(rootView, id);
      if (atlRate == null) {
        break missingId;
      }

      id = R.id.atl_rate_button;
      ImageButton atlRateButton = ViewBindings.findChildViewById(rootView, id);
      if (atlRateButton == null) {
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

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.gop_play;
      ImageButton gopPlay = ViewBindings.findChildViewById(rootView, id);
      if (gopPlay == null) {
        break missingId;
      }

      id = R.id.gop_play_wrap;
      RelativeLayout gopPlayWrap = ViewBindings.findChildViewById(rootView, id);
      if (gopPlayWrap == null) {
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

      // The root is taken by cast, not looked up, because the child search never matches rootView
      // itself. This cast runs after all the lookups, so a root that is not a ConstraintLayout
      // fails only once every child has been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // rootView is cast again for the private root field, so rootView and mainLayout refer to the
      // same object.
      return new ActivityMixPreviewListBinding((ConstraintLayout) rootView, atlArtists, atlDjImage,
          atlDjNameBelowImage, atlFavorite, atlGroup, atlImage, atlLoadingGridHolder, atlMixTitle,
          atlRate, atlRateButton, atlShare, atlTags, atlToolbar, atlTracklistHeadingLabel,
          buttonLayout, detailsLayout, genreImage, gopPlay, gopPlayWrap, guidelineLeft,
          guidelineRight, mainLayout);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry. If
    // atl_share was the failed lookup, for example, the name ends in id/atl_share, which tells the
    // reader which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly bound instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
