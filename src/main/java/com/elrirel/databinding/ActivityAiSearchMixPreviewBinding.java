/*
 * Holds typed references to the views of the activity_ai_search_mix_preview layout, whose root is
 * a ConstraintLayout. inflate builds the view tree, optionally attaches it to a parent, and hands
 * the root to bind. bind resolves each required child by id, in the order the fields are declared,
 * and stops at the first missing one with a NullPointerException naming it. The mainLayout field
 * is not looked up: it is the root view itself, cast to ConstraintLayout. As a result, getRoot and
 * mainLayout return the same object.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Immutable once built; the only way to obtain an instance is through inflate or bind.
 */
public final class ActivityAiSearchMixPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView atlDjImage;

  @NonNull
  public final TextView atlDjNameBelowImage;

  @NonNull
  public final ImageButton atlFavorite;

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
  public final RelativeLayout atlToolbar;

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
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView mixDuration;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Called only from bind, after every lookup has passed, with the root passed twice: as rootView
   * and as mainLayout.
   */
  private ActivityAiSearchMixPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView atlDjImage, @NonNull TextView atlDjNameBelowImage,
      @NonNull ImageButton atlFavorite, @NonNull Group atlGroup, @NonNull RoundedImageView atlImage,
      @NonNull RelativeLayout atlLoadingGridHolder, @NonNull TextView atlMixTitle,
      @NonNull AppCompatRatingBar atlRate, @NonNull ImageButton atlRateButton,
      @NonNull ImageButton atlShare, @NonNull TextView atlTags, @NonNull RelativeLayout atlToolbar,
      @NonNull TextView atlTracklistHeadingLabel, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView genreImage,
      @NonNull ImageButton gopPlay, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView mixDuration,
      @NonNull TextView toolbarCenteredTitle, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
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
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgBack = imgBack;
    this.mainLayout = mainLayout;
    this.mixDuration = mixDuration;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which is also the object held in mainLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAiSearchMixPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSearchMixPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but is told not to attach; attaching, if
    // asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_ai_search_mix_preview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSearchMixPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below. id keeps the failing id, so
    // lookups run in field order and stop at the first miss.
    missingId: {
      // id is written before each lookup so the code after the block can name the view that was
      // not found.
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
      // A Group is located by the same child lookup as ordinary views; a layout without atl_group
      // fails here.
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
      RelativeLayout atlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atlToolbar == null) {
        break missingId;
      }

      id = R.id.atl_tracklist_heading_label;
      TextView atlTracklistHeadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (atlTracklistHeadingLabel == null) {
        break missingId;
      }

      // From here on several ids use camel case, such as buttonLayout, unlike the atl_ ids above;
      // the field names follow either form.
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown at this point even when later ids are also missing, and the
      // missing-view message is never produced.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. A miss here still reports the id of the view that
      // failed, not mainLayout, because the cast step never assigned id.
      id = R.id.mixDuration;
      TextView mixDuration = ViewBindings.findChildViewById(rootView, id);
      if (mixDuration == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // mainLayout.
      return new ActivityAiSearchMixPreviewBinding((ConstraintLayout) rootView, atlDjImage,
          atlDjNameBelowImage, atlFavorite, atlGroup, atlImage, atlLoadingGridHolder, atlMixTitle,
          atlRate, atlRateButton, atlShare, atlTags, atlToolbar, atlTracklistHeadingLabel,
          buttonLayout, detailsLayout, genreImage, gopPlay, guidelineLeft, guidelineRight, imgBack,
          mainLayout, mixDuration, toolbarCenteredTitle, toolbarContent);
    }
    // The numeric id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
