/*
 * Holds typed references to every view the layout needs, so callers reach them through fields
 * instead of doing their own id lookups. Creation always goes through inflate, which builds the
 * view tree from activity_genre_ordered_playback_redesign, into bind, which finds each required
 * child by id and passes them all to the private constructor. If any view cannot be found, bind
 * throws a NullPointerException naming its id, so a returned binding never holds a null field. The
 * root must be a CoordinatorLayout. It is stored twice: once as the private root that getRoot
 * returns, and once as the public mainLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGenreOrderedPlaybackRedesignBinding implements ViewBinding {
  /**
   * The outermost view of the layout: the one inflate created, or the one a caller handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView currentSort;

  @NonNull
  public final TextView genreDescription;

  @NonNull
  public final ImageView genreImage;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final TextView gopArtists;

  @NonNull
  public final CircleImageView gopDjImage;

  @NonNull
  public final TextView gopDjNameBelowImage;

  @NonNull
  public final ImageButton gopFav;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility or elevation set on it is applied
   * to each view it references.
   */
  @NonNull
  public final Group gopGroup;

  @NonNull
  public final RoundedImageView gopImage;

  @NonNull
  public final TextView gopLength;

  @NonNull
  public final RelativeLayout gopLoadingGridHolder;

  @NonNull
  public final TextView gopMixTitle;

  @NonNull
  public final TextView gopMixTitle1;

  @NonNull
  public final ImageButton gopPlay;

  @NonNull
  public final RelativeLayout gopPlayWrap;

  @NonNull
  public final ImageButton gopPreview;

  @NonNull
  public final ImageButton gopShareView;

  @NonNull
  public final TextView gopTags;

  @NonNull
  public final AppBarLayout gopToolbar;

  /**
   * A Guideline is never drawn; it only gives a position that constraint-layout children attach
   * to, so moving it shifts those children.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ImageView mixLengthIconId;

  @NonNull
  public final TextView sectionHeaderText;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayoutCompat sortByOptionLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trendingIcon;

  /**
   * Only bind calls this, and only after every view argument has been found, which is what keeps
   * the public fields non-null.
   */
  private ActivityGenreOrderedPlaybackRedesignBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView currentSort, @NonNull TextView genreDescription,
      @NonNull ImageView genreImage, @NonNull TextView genreName, @NonNull TextView gopArtists,
      @NonNull CircleImageView gopDjImage, @NonNull TextView gopDjNameBelowImage,
      @NonNull ImageButton gopFav, @NonNull Group gopGroup, @NonNull RoundedImageView gopImage,
      @NonNull TextView gopLength, @NonNull RelativeLayout gopLoadingGridHolder,
      @NonNull TextView gopMixTitle, @NonNull TextView gopMixTitle1, @NonNull ImageButton gopPlay,
      @NonNull RelativeLayout gopPlayWrap, @NonNull ImageButton gopPreview,
      @NonNull ImageButton gopShareView, @NonNull TextView gopTags, @NonNull AppBarLayout gopToolbar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull CoordinatorLayout mainLayout, @NonNull ImageView mixLengthIconId,
      @NonNull TextView sectionHeaderText, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LinearLayoutCompat sortByOptionLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.currentSort = currentSort;
    this.genreDescription = genreDescription;
    this.genreImage = genreImage;
    this.genreName = genreName;
    this.gopArtists = gopArtists;
    this.gopDjImage = gopDjImage;
    this.gopDjNameBelowImage = gopDjNameBelowImage;
    this.gopFav = gopFav;
    this.gopGroup = gopGroup;
    this.gopImage = gopImage;
    this.gopLength = gopLength;
    this.gopLoadingGridHolder = gopLoadingGridHolder;
    this.gopMixTitle = gopMixTitle;
    this.gopMixTitle1 = gopMixTitle1;
    this.gopPlay = gopPlay;
    this.gopPlayWrap = gopPlayWrap;
    this.gopPreview = gopPreview;
    this.gopShareView = gopShareView;
    this.gopTags = gopTags;
    this.gopToolbar = gopToolbar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainLayout = mainLayout;
    this.mixLengthIconId = mixLengthIconId;
    this.sectionHeaderText = sectionHeaderText;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.sortByOptionLayout = sortByOptionLayout;
    this.toolbar = toolbar;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout parameters from, so the root's
   * layout_width and layout_height attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityGenreOrderedPlaybackRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required whenever attachToParent is true, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static ActivityGenreOrderedPlaybackRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true, inflate would return parent instead of the new root,
    // and bind would then search and cast the wrong view. The parent is still passed so the
    // inflater can build layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_genre_ordered_playback_redesign, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated some other way, for example by setContentView, as long as
   * its root is a CoordinatorLayout holding all the ids below.
   */
  @NonNull
  public static ActivityGenreOrderedPlaybackRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break skips the return at the end of the block and falls through to the throw, with id
    // left at the lookup that failed.
    missingId: {
      // The lookups run in a fixed order, and that order decides which id gets reported. If both
      // genreImage and toolbar are missing, bind stops at genreImage, and the message names only
      // that one.
      id = R.id.bottomLayout;
      // findChildViewById searches the views below rootView. If a view with this id has a
      // different class, the generic result fails its cast here with a ClassCastException rather
      // than the missing-view message.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.currentSort;
      TextView currentSort = ViewBindings.findChildViewById(rootView, id);
      if (currentSort == null) {
        break missingId;
      }

      id = R.id.genreDescription;
      TextView genreDescription = ViewBindings.findChildViewById(rootView, id);
      if (genreDescription == null) {
        break missingId;
      }

      id = R.id.genreImage;
      ImageView genreImage = ViewBindings.findChildViewById(rootView, id);
      if (genreImage == null) {
        break missingId;
      }

      id = R.id.genreName;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.gop_artists;
      TextView gopArtists = ViewBindings.findChildViewById(rootView, id);
      if (gopArtists == null) {
        break missingId;
      }

      id = R.id.gop_dj_image;
      CircleImageView gopDjImage = ViewBindings.findChildViewById(rootView, id);
      if (gopDjImage == null) {
        break missingId;
      }

      id = R.id.gop_dj_name_below_image;
      TextView gopDjNameBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (gopDjNameBelowImage == null) {
        break missingId;
      }

      id = R.id.gop_fav;
      ImageButton gopFav = ViewBindings.findChildViewById(rootView, id);
      if (gopFav == null) {
        break missingId;
      }

      id = R.id.gop_group;
      Group gopGroup = ViewBindings.findChildViewById(rootView, id);
      if (gopGroup == null) {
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

      id = R.id.gop_loading_grid_holder;
      RelativeLayout gopLoadingGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (gopLoadingGridHolder == null) {
        break missingId;
      }

      id = R.id.gop_mix_title;
      TextView gopMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (gopMixTitle == null) {
        break missingId;
      }

      id = R.id.gop_mix_title1;
      TextView gopMixTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (gopMixTitle1 == null) {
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

      id = R.id.gop_preview;
      ImageButton gopPreview = ViewBindings.findChildViewById(rootView, id);
      if (gopPreview == null) {
        break missingId;
      }

      id = R.id.gop_share_view;
      ImageButton gopShareView = ViewBindings.findChildViewById(rootView, id);
      if (gopShareView == null) {
        break missingId;
      }

      id = R.id.gop_tags;
      TextView gopTags = ViewBindings.findChildViewById(rootView, id);
      if (gopTags == null) {
        break missingId;
      }

      id = R.id.gop_toolbar;
      AppBarLayout gopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gopToolbar == null) {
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

      // There is no id lookup here, so id still holds guidelineRight. A root that is not a
      // CoordinatorLayout fails this cast with a ClassCastException instead.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.mixLengthIconId;
      ImageView mixLengthIconId = ViewBindings.findChildViewById(rootView, id);
      if (mixLengthIconId == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      TextView sectionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.sortByOptionLayout;
      LinearLayoutCompat sortByOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByOptionLayout == null) {
        break missingId;
      }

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

      // Reached only after all 30 lookups above have returned non-null. The root is cast a second
      // time for the private field, so rootView and mainLayout end up as the same object.
      return new ActivityGenreOrderedPlaybackRedesignBinding((CoordinatorLayout) rootView,
          bottomLayout, collapsingToolbarLayout, currentSort, genreDescription, genreImage,
          genreName, gopArtists, gopDjImage, gopDjNameBelowImage, gopFav, gopGroup, gopImage,
          gopLength, gopLoadingGridHolder, gopMixTitle, gopMixTitle1, gopPlay, gopPlayWrap,
          gopPreview, gopShareView, gopTags, gopToolbar, guidelineLeft, guidelineRight, mainLayout,
          mixLengthIconId, sectionHeaderText, shimmerFrameLayout, sortByOptionLayout, toolbar,
          trendingIcon);
    }
    // The id is turned into its "package:type/name" resource name so the message names the view,
    // for example "com.elrirel:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
