/*
 * Caches the fourteen child views of the widget_dj_info layout, whose RelativeLayout root holds
 * plain image views, custom-font text views, a LinearLayout and a CircleImageView. inflate
 * produces the tree and calls bind, which resolves each child by id in a fixed order and only then
 * constructs the holder, so a constructed instance has every field set. The first child that is
 * not found stops the sequence and raises a NullPointerException with that id's resource name, and
 * the ids after it are not checked.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.font.MontserratView;
import com.elrirel.ui.widget.font.RalewayView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetDjInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout djInfo;

  @NonNull
  public final RalewayView djInfoAbout;

  @NonNull
  public final ImageView djInfoFacebookButton;

  @NonNull
  public final MontserratView djInfoFollowerCount;

  @NonNull
  public final MontserratView djInfoFollowerLabel;

  @NonNull
  public final ImageView djInfoInstagramButton;

  @NonNull
  public final MontserratView djInfoMixesCount;

  @NonNull
  public final MontserratView djInfoMixesLabel;

  @NonNull
  public final MontserratView djInfoName;

  @NonNull
  public final CircleImageView djInfoPicture;

  @NonNull
  public final MontserratView djInfoPlaysCount;

  @NonNull
  public final MontserratView djInfoPlaysLabel;

  @NonNull
  public final ImageView djInfoTwitterButton;

  @NonNull
  public final ImageView djPhotoBackground;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * already checked against null.
   */
  private WidgetDjInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout djInfo,
      @NonNull RalewayView djInfoAbout, @NonNull ImageView djInfoFacebookButton,
      @NonNull MontserratView djInfoFollowerCount, @NonNull MontserratView djInfoFollowerLabel,
      @NonNull ImageView djInfoInstagramButton, @NonNull MontserratView djInfoMixesCount,
      @NonNull MontserratView djInfoMixesLabel, @NonNull MontserratView djInfoName,
      @NonNull CircleImageView djInfoPicture, @NonNull MontserratView djInfoPlaysCount,
      @NonNull MontserratView djInfoPlaysLabel, @NonNull ImageView djInfoTwitterButton,
      @NonNull ImageView djPhotoBackground) {
    this.rootView = rootView;
    this.djInfo = djInfo;
    this.djInfoAbout = djInfoAbout;
    this.djInfoFacebookButton = djInfoFacebookButton;
    this.djInfoFollowerCount = djInfoFollowerCount;
    this.djInfoFollowerLabel = djInfoFollowerLabel;
    this.djInfoInstagramButton = djInfoInstagramButton;
    this.djInfoMixesCount = djInfoMixesCount;
    this.djInfoMixesLabel = djInfoMixesLabel;
    this.djInfoName = djInfoName;
    this.djInfoPicture = djInfoPicture;
    this.djInfoPlaysCount = djInfoPlaysCount;
    this.djInfoPlaysLabel = djInfoPlaysLabel;
    this.djInfoTwitterButton = djInfoTwitterButton;
    this.djPhotoBackground = djPhotoBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDjInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDjInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params in this call. The explicit addView below performs the
    // attach, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.widget_dj_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDjInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching so that, on a break, id holds exactly the view that
      // was missing. For example, if dj_info and dj_info_about resolve but dj_info_facebook_button
      // does not, the message names dj_info_facebook_button and the remaining eleven ids are never
      // searched.
      id = R.id.dj_info;
      LinearLayout djInfo = ViewBindings.findChildViewById(rootView, id);
      if (djInfo == null) {
        break missingId;
      }

      id = R.id.dj_info_about;
      RalewayView djInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (djInfoAbout == null) {
        break missingId;
      }

      id = R.id.dj_info_facebook_button;
      ImageView djInfoFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFacebookButton == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_count;
      MontserratView djInfoFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerCount == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_label;
      MontserratView djInfoFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_instagram_button;
      ImageView djInfoInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoInstagramButton == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_count;
      MontserratView djInfoMixesCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesCount == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_label;
      MontserratView djInfoMixesLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_name;
      MontserratView djInfoName = ViewBindings.findChildViewById(rootView, id);
      if (djInfoName == null) {
        break missingId;
      }

      id = R.id.dj_info_picture;
      // findChildViewById is generic, so the result is assigned straight to CircleImageView. A
      // view with this id but another type would fail here with ClassCastException, not with the
      // missing-id error.
      CircleImageView djInfoPicture = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPicture == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_count;
      MontserratView djInfoPlaysCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysCount == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_label;
      MontserratView djInfoPlaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_twitter_button;
      ImageView djInfoTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoTwitterButton == null) {
        break missingId;
      }

      id = R.id.dj_photo_background;
      ImageView djPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (djPhotoBackground == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a RelativeLayout. All children were
      // found through rootView before this cast runs.
      return new WidgetDjInfoBinding((RelativeLayout) rootView, djInfo, djInfoAbout,
          djInfoFacebookButton, djInfoFollowerCount, djInfoFollowerLabel, djInfoInstagramButton,
          djInfoMixesCount, djInfoMixesLabel, djInfoName, djInfoPicture, djInfoPlaysCount,
          djInfoPlaysLabel, djInfoTwitterButton, djPhotoBackground);
    }
    // Reached only through a break, with id set to the failed lookup. Callers therefore see a
    // NullPointerException when a layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
