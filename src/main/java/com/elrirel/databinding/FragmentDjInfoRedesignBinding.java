/*
 * Holds typed references to the views of the layout fragment_dj_info_redesign, so a caller can
 * reach each one without its own lookups. A caller gets an instance from inflate, which builds the
 * view tree from that layout and hands its root to bind, or from bind directly when the tree
 * already exists. bind looks up each required view by its resource id beneath the root, stops at
 * the first one it cannot find and throws, so a returned object never has an unset field. All
 * fields are final and are set once in the private constructor, and getRoot returns the
 * FrameLayout that the whole tree hangs from.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code holding only the interface type can still reach the root
 * view through getRoot; the object keeps no state beyond the final view references.
 */
public final class FragmentDjInfoRedesignBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a FrameLayout because bind casts it to one; it is taken as
   * given rather than looked up by id, so there is no separate lookup for it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found for one id, named from that id with
   * underscores turned into camelCase: R.id.dj_back gives djBack, while an id already in camelCase
   * such as belowLayout keeps its name. Renaming an id in the layout therefore renames the field,
   * and callers must follow.
   */
  @NonNull
  public final LinearLayout belowLayout;

  /**
   * Found under R.id.centerProgress, with the same name as its id.
   */
  @NonNull
  public final ProgressBar centerProgress;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout djAboutLayout;

  /**
   * A field ending in 1 is a different view from the one without the suffix, because bind resolves
   * it from its own id and one view carries only one id; text or visibility set on djAboutLayout
   * does not reach djAboutLayout1, so a caller showing the same data in both must set both.
   */
  @NonNull
  public final RelativeLayout djAboutLayout1;

  @NonNull
  public final ImageView djBack;

  @NonNull
  public final LinearLayout djInfo;

  @NonNull
  public final LinearLayout djInfo1;

  @NonNull
  public final TextView djInfoAbout;

  @NonNull
  public final TextView djInfoAbout1;

  @NonNull
  public final ImageView djInfoFacebookButton;

  @NonNull
  public final ImageView djInfoFacebookButton1;

  /**
   * Unlike most views here, the favorite button has no counterpart with the suffix 1.
   */
  @NonNull
  public final ImageView djInfoFavoriteButton;

  @NonNull
  public final TextView djInfoFollowerCount;

  @NonNull
  public final TextView djInfoFollowerCount1;

  @NonNull
  public final TextView djInfoFollowerLabel;

  @NonNull
  public final TextView djInfoFollowerLabel1;

  @NonNull
  public final ImageView djInfoInstagramButton;

  @NonNull
  public final ImageView djInfoInstagramButton1;

  @NonNull
  public final RelativeLayout djInfoLayout;

  @NonNull
  public final RelativeLayout djInfoLayout1;

  @NonNull
  public final TextView djInfoMixesCount;

  @NonNull
  public final TextView djInfoMixesCount1;

  @NonNull
  public final TextView djInfoMixesLabel;

  @NonNull
  public final TextView djInfoMixesLabel1;

  @NonNull
  public final TextView djInfoName;

  @NonNull
  public final TextView djInfoName1;

  /**
   * Typed as CircleImageView from the circleimageview library, so image calls go to that subclass
   * rather than to a plain ImageView.
   */
  @NonNull
  public final CircleImageView djInfoPicture;

  @NonNull
  public final CircleImageView djInfoPicture1;

  @NonNull
  public final TextView djInfoPlaysCount;

  @NonNull
  public final TextView djInfoPlaysCount1;

  @NonNull
  public final TextView djInfoPlaysLabel;

  @NonNull
  public final TextView djInfoPlaysLabel1;

  /**
   * The share button, like the favorite button, exists once with no suffixed counterpart.
   */
  @NonNull
  public final ImageView djInfoShareButton;

  @NonNull
  public final ImageView djInfoTwitterButton;

  @NonNull
  public final ImageView djInfoTwitterButton1;

  /**
   * djPhotoBackground, djThumbnail and djBack also have no suffixed counterparts.
   */
  @NonNull
  public final ImageView djPhotoBackground;

  @NonNull
  public final ImageView djProTag;

  @NonNull
  public final ImageView djProTag1;

  @NonNull
  public final RelativeLayout djStatLayout;

  @NonNull
  public final RelativeLayout djStatLayout1;

  @NonNull
  public final ImageView djThumbnail;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterText1;

  /**
   * Despite its name this field is an AppBarLayout found under R.id.gop_toolbar; the two Toolbar
   * fields are toolbar and toolbar1.
   */
  @NonNull
  public final AppBarLayout gopToolbar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView readMoreIcon;

  @NonNull
  public final ImageView readMoreIcon1;

  @NonNull
  public final LinearLayout readMoreLayout;

  @NonNull
  public final LinearLayout readMoreLayout1;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView readMoreText1;

  /**
   * Typed as ShimmerFrameLayout from the shimmer library; it is looked up like any other view and
   * gets no extra setup here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout socialMediaLayout;

  @NonNull
  public final LinearLayout socialMediaLayout1;

  /**
   * These two use LinearLayoutCompat from appcompat rather than the platform LinearLayout used by
   * the other linear containers.
   */
  @NonNull
  public final LinearLayoutCompat sortByOptionLayout;

  @NonNull
  public final LinearLayoutCompat sortByOptionLayout1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar1;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded. Many arguments share a type, so swapping two TextView arguments here or in
   * the call in bind would still compile but would bind the wrong views; the parameter order and
   * the call order must be kept in step.
   */
  private FragmentDjInfoRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull ProgressBar centerProgress,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout djAboutLayout,
      @NonNull RelativeLayout djAboutLayout1, @NonNull ImageView djBack,
      @NonNull LinearLayout djInfo, @NonNull LinearLayout djInfo1, @NonNull TextView djInfoAbout,
      @NonNull TextView djInfoAbout1, @NonNull ImageView djInfoFacebookButton,
      @NonNull ImageView djInfoFacebookButton1, @NonNull ImageView djInfoFavoriteButton,
      @NonNull TextView djInfoFollowerCount, @NonNull TextView djInfoFollowerCount1,
      @NonNull TextView djInfoFollowerLabel, @NonNull TextView djInfoFollowerLabel1,
      @NonNull ImageView djInfoInstagramButton, @NonNull ImageView djInfoInstagramButton1,
      @NonNull RelativeLayout djInfoLayout, @NonNull RelativeLayout djInfoLayout1,
      @NonNull TextView djInfoMixesCount, @NonNull TextView djInfoMixesCount1,
      @NonNull TextView djInfoMixesLabel, @NonNull TextView djInfoMixesLabel1,
      @NonNull TextView djInfoName, @NonNull TextView djInfoName1,
      @NonNull CircleImageView djInfoPicture, @NonNull CircleImageView djInfoPicture1,
      @NonNull TextView djInfoPlaysCount, @NonNull TextView djInfoPlaysCount1,
      @NonNull TextView djInfoPlaysLabel, @NonNull TextView djInfoPlaysLabel1,
      @NonNull ImageView djInfoShareButton, @NonNull ImageView djInfoTwitterButton,
      @NonNull ImageView djInfoTwitterButton1, @NonNull ImageView djPhotoBackground,
      @NonNull ImageView djProTag, @NonNull ImageView djProTag1,
      @NonNull RelativeLayout djStatLayout, @NonNull RelativeLayout djStatLayout1,
      @NonNull ImageView djThumbnail, @NonNull TextView filterText, @NonNull TextView filterText1,
      @NonNull AppBarLayout gopToolbar, @NonNull LinearLayout infoLayout,
      @NonNull ImageView readMoreIcon, @NonNull ImageView readMoreIcon1,
      @NonNull LinearLayout readMoreLayout, @NonNull LinearLayout readMoreLayout1,
      @NonNull TextView readMoreText, @NonNull TextView readMoreText1,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout socialMediaLayout,
      @NonNull LinearLayout socialMediaLayout1, @NonNull LinearLayoutCompat sortByOptionLayout,
      @NonNull LinearLayoutCompat sortByOptionLayout1, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbar1) {
    // Each field is written exactly once; with final fields the compiler rejects any path that
    // leaves one unset.
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.centerProgress = centerProgress;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.djAboutLayout = djAboutLayout;
    this.djAboutLayout1 = djAboutLayout1;
    this.djBack = djBack;
    this.djInfo = djInfo;
    this.djInfo1 = djInfo1;
    this.djInfoAbout = djInfoAbout;
    this.djInfoAbout1 = djInfoAbout1;
    this.djInfoFacebookButton = djInfoFacebookButton;
    this.djInfoFacebookButton1 = djInfoFacebookButton1;
    this.djInfoFavoriteButton = djInfoFavoriteButton;
    this.djInfoFollowerCount = djInfoFollowerCount;
    this.djInfoFollowerCount1 = djInfoFollowerCount1;
    this.djInfoFollowerLabel = djInfoFollowerLabel;
    this.djInfoFollowerLabel1 = djInfoFollowerLabel1;
    this.djInfoInstagramButton = djInfoInstagramButton;
    this.djInfoInstagramButton1 = djInfoInstagramButton1;
    this.djInfoLayout = djInfoLayout;
    this.djInfoLayout1 = djInfoLayout1;
    this.djInfoMixesCount = djInfoMixesCount;
    this.djInfoMixesCount1 = djInfoMixesCount1;
    this.djInfoMixesLabel = djInfoMixesLabel;
    this.djInfoMixesLabel1 = djInfoMixesLabel1;
    this.djInfoName = djInfoName;
    this.djInfoName1 = djInfoName1;
    this.djInfoPicture = djInfoPicture;
    this.djInfoPicture1 = djInfoPicture1;
    this.djInfoPlaysCount = djInfoPlaysCount;
    this.djInfoPlaysCount1 = djInfoPlaysCount1;
    this.djInfoPlaysLabel = djInfoPlaysLabel;
    this.djInfoPlaysLabel1 = djInfoPlaysLabel1;
    this.djInfoShareButton = djInfoShareButton;
    this.djInfoTwitterButton = djInfoTwitterButton;
    this.djInfoTwitterButton1 = djInfoTwitterButton1;
    this.djPhotoBackground = djPhotoBackground;
    this.djProTag = djProTag;
    this.djProTag1 = djProTag1;
    this.djStatLayout = djStatLayout;
    this.djStatLayout1 = djStatLayout1;
    this.djThumbnail = djThumbnail;
    this.filterText = filterText;
    this.filterText1 = filterText1;
    this.gopToolbar = gopToolbar;
    this.infoLayout = infoLayout;
    this.readMoreIcon = readMoreIcon;
    this.readMoreIcon1 = readMoreIcon1;
    this.readMoreLayout = readMoreLayout;
    this.readMoreLayout1 = readMoreLayout1;
    this.readMoreText = readMoreText;
    this.readMoreText1 = readMoreText1;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.socialMediaLayout = socialMediaLayout;
    this.socialMediaLayout1 = socialMediaLayout1;
    this.sortByOptionLayout = sortByOptionLayout;
    this.sortByOptionLayout1 = sortByOptionLayout1;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
  }

  /**
   * Narrows the View return type of the interface to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params derived from a parent and is
   * not attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDjInfoRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the root is added to
   * it with addView; the parent is otherwise only used to build layout params for the root.
   */
  @NonNull
  public static FragmentDjInfoRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true, because
    // LayoutInflater.inflate with true returns the parent instead of the layout's own root, and
    // bind needs that root to cast it to FrameLayout and search beneath it.
    View root = inflater.inflate(R.layout.fragment_dj_info_redesign, parent, false);
    // Attaching happens here instead, after inflation, so root still refers to the layout's own
    // top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView makes no difference to the lookups, which only search beneath root and
    // never the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of fragment_dj_info_redesign, which must be a FrameLayout.
   * Throws NullPointerException naming the first required id it cannot find, and
   * ClassCastException when a found view, or the root itself, is not of the type its field
   * declares.
   */
  @NonNull
  public static FragmentDjInfoRedesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Every lookup failure breaks out of this block and the only normal way out of it is the
    // return at its end, so control reaching the code after the block always means a required view
    // was missing.
    missingId: {
      // The id is stored before each lookup, not after, so that a break always leaves the failing
      // id in it.
      id = R.id.belowLayout;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id; the generic result is cast to LinearLayout on assignment, so a view with
      // this id but another type throws ClassCastException instead of returning null.
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.centerProgress;
      ProgressBar centerProgress = ViewBindings.findChildViewById(rootView, id);
      if (centerProgress == null) {
        break missingId;
      }

      // The snake_case id collapsing_toolbar_layout maps to the field collapsingToolbarLayout.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout is itself a descendant of the FrameLayout root, which is why it is
      // found by id rather than taken as the root.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.djAboutLayout;
      RelativeLayout djAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (djAboutLayout == null) {
        break missingId;
      }

      id = R.id.djAboutLayout1;
      RelativeLayout djAboutLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (djAboutLayout1 == null) {
        break missingId;
      }

      id = R.id.dj_back;
      ImageView djBack = ViewBindings.findChildViewById(rootView, id);
      if (djBack == null) {
        break missingId;
      }

      id = R.id.dj_info;
      LinearLayout djInfo = ViewBindings.findChildViewById(rootView, id);
      if (djInfo == null) {
        break missingId;
      }

      // Each suffixed id gets its own lookup and null check; if dj_info exists but dj_info1 does
      // not, the whole bind still fails here.
      id = R.id.dj_info1;
      LinearLayout djInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfo1 == null) {
        break missingId;
      }

      id = R.id.dj_info_about;
      TextView djInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (djInfoAbout == null) {
        break missingId;
      }

      id = R.id.dj_info_about1;
      TextView djInfoAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoAbout1 == null) {
        break missingId;
      }

      id = R.id.dj_info_facebook_button;
      ImageView djInfoFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFacebookButton == null) {
        break missingId;
      }

      id = R.id.dj_info_facebook_button1;
      ImageView djInfoFacebookButton1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFacebookButton1 == null) {
        break missingId;
      }

      id = R.id.dj_info_favorite_button;
      ImageView djInfoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFavoriteButton == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_count;
      TextView djInfoFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerCount == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_count1;
      TextView djInfoFollowerCount1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerCount1 == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_label;
      TextView djInfoFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_label1;
      TextView djInfoFollowerLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerLabel1 == null) {
        break missingId;
      }

      id = R.id.dj_info_instagram_button;
      ImageView djInfoInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoInstagramButton == null) {
        break missingId;
      }

      id = R.id.dj_info_instagram_button1;
      ImageView djInfoInstagramButton1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoInstagramButton1 == null) {
        break missingId;
      }

      id = R.id.dj_info_layout;
      RelativeLayout djInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (djInfoLayout == null) {
        break missingId;
      }

      id = R.id.dj_info_layout1;
      RelativeLayout djInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_count;
      TextView djInfoMixesCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesCount == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_count1;
      TextView djInfoMixesCount1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesCount1 == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_label;
      TextView djInfoMixesLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_label1;
      TextView djInfoMixesLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesLabel1 == null) {
        break missingId;
      }

      id = R.id.dj_info_name;
      TextView djInfoName = ViewBindings.findChildViewById(rootView, id);
      if (djInfoName == null) {
        break missingId;
      }

      id = R.id.dj_info_name1;
      TextView djInfoName1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoName1 == null) {
        break missingId;
      }

      id = R.id.dj_info_picture;
      CircleImageView djInfoPicture = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPicture == null) {
        break missingId;
      }

      id = R.id.dj_info_picture1;
      CircleImageView djInfoPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPicture1 == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_count;
      TextView djInfoPlaysCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysCount == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_count1;
      TextView djInfoPlaysCount1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysCount1 == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_label;
      TextView djInfoPlaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_label1;
      TextView djInfoPlaysLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysLabel1 == null) {
        break missingId;
      }

      // Only one share button is looked up, matching the single field, so a layout without it
      // fails even if every other view is present.
      id = R.id.dj_info_share_button;
      ImageView djInfoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoShareButton == null) {
        break missingId;
      }

      id = R.id.dj_info_twitter_button;
      ImageView djInfoTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoTwitterButton == null) {
        break missingId;
      }

      id = R.id.dj_info_twitter_button1;
      ImageView djInfoTwitterButton1 = ViewBindings.findChildViewById(rootView, id);
      if (djInfoTwitterButton1 == null) {
        break missingId;
      }

      id = R.id.dj_photo_background;
      ImageView djPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (djPhotoBackground == null) {
        break missingId;
      }

      id = R.id.djProTag;
      ImageView djProTag = ViewBindings.findChildViewById(rootView, id);
      if (djProTag == null) {
        break missingId;
      }

      id = R.id.djProTag1;
      ImageView djProTag1 = ViewBindings.findChildViewById(rootView, id);
      if (djProTag1 == null) {
        break missingId;
      }

      id = R.id.djStatLayout;
      RelativeLayout djStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (djStatLayout == null) {
        break missingId;
      }

      id = R.id.djStatLayout1;
      RelativeLayout djStatLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (djStatLayout1 == null) {
        break missingId;
      }

      id = R.id.djThumbnail;
      ImageView djThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (djThumbnail == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filterText1;
      TextView filterText1 = ViewBindings.findChildViewById(rootView, id);
      if (filterText1 == null) {
        break missingId;
      }

      // The AppBarLayout lives under the id gop_toolbar; it is a different view from the Toolbar
      // found under R.id.toolbar below.
      id = R.id.gop_toolbar;
      AppBarLayout gopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gopToolbar == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.readMoreIcon;
      ImageView readMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (readMoreIcon == null) {
        break missingId;
      }

      id = R.id.readMoreIcon1;
      ImageView readMoreIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (readMoreIcon1 == null) {
        break missingId;
      }

      id = R.id.readMoreLayout;
      LinearLayout readMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (readMoreLayout == null) {
        break missingId;
      }

      id = R.id.readMoreLayout1;
      LinearLayout readMoreLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (readMoreLayout1 == null) {
        break missingId;
      }

      id = R.id.readMoreText;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.readMoreText1;
      TextView readMoreText1 = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText1 == null) {
        break missingId;
      }

      // The shimmer container must be present like every other view here; none of these lookups is
      // optional.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.socialMediaLayout;
      LinearLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.socialMediaLayout1;
      LinearLayout socialMediaLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout1 == null) {
        break missingId;
      }

      id = R.id.sortByOptionLayout;
      LinearLayoutCompat sortByOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByOptionLayout == null) {
        break missingId;
      }

      id = R.id.sortByOptionLayout1;
      LinearLayoutCompat sortByOptionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (sortByOptionLayout1 == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if both toolbar and toolbar1 were missing the error
      // would name only toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local variable in this block is non-null.
      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, which happens only
      // after all the lookups have succeeded.
      return new FragmentDjInfoRedesignBinding((FrameLayout) rootView, belowLayout, centerProgress,
          collapsingToolbarLayout, coordinatorLayout, djAboutLayout, djAboutLayout1, djBack,
          djInfo, djInfo1, djInfoAbout, djInfoAbout1, djInfoFacebookButton, djInfoFacebookButton1,
          djInfoFavoriteButton, djInfoFollowerCount, djInfoFollowerCount1, djInfoFollowerLabel,
          djInfoFollowerLabel1, djInfoInstagramButton, djInfoInstagramButton1, djInfoLayout,
          djInfoLayout1, djInfoMixesCount, djInfoMixesCount1, djInfoMixesLabel, djInfoMixesLabel1,
          djInfoName, djInfoName1, djInfoPicture, djInfoPicture1, djInfoPlaysCount,
          djInfoPlaysCount1, djInfoPlaysLabel, djInfoPlaysLabel1, djInfoShareButton,
          djInfoTwitterButton, djInfoTwitterButton1, djPhotoBackground, djProTag, djProTag1,
          djStatLayout, djStatLayout1, djThumbnail, filterText, filterText1, gopToolbar, infoLayout,
          readMoreIcon, readMoreIcon1, readMoreLayout, readMoreLayout1, readMoreText, readMoreText1,
          shimmerFrameLayout, socialMediaLayout, socialMediaLayout1, sortByOptionLayout,
          sortByOptionLayout1, toolbar, toolbar1);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing toolbar1
    // produces a message ending in :id/toolbar1, which points straight at the id absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the failure surfaces at the inflate or bind
    // call rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
