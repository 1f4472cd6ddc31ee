/*
 * Binds the views of the grid_musicrow_banner_one_item layout to typed fields: a RelativeLayout
 * root holding banner texts, a contact row, an offer button, a rounded image and a usage SeekBar
 * with its value label. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each child by
 * ID and builds the instance through the private constructor. Every field except mainContainer
 * must be found or bind throws, while mainContainer may stay null.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridMusicrowBannerOneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banner1Title;

  @NonNull
  public final TextView banner2Content;

  @NonNull
  public final TextView banner2Title;

  @NonNull
  public final LinearLayout bannerContactUs;

  @NonNull
  public final TextView bannerContactUsLabel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView featuredItemTitle;

  /**
   * The only field that may be null: bind looks it up without a check, so code using it must test
   * for null first.
   */
  @Nullable
  public final RelativeLayout mainContainer;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final Button offerButton;

  @NonNull
  public final LinearLayout titleMainLayout;

  @NonNull
  public final LinearLayout usageContentLayout;

  @NonNull
  public final SeekBar usageProgress;

  @NonNull
  public final RelativeLayout usageProgressLayout;

  @NonNull
  public final TextView usageValue;

  /**
   * Private so that instances come only from bind, which has already checked every required view;
   * the constructor itself stores the references as given.
   */
  private GridMusicrowBannerOneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView banner1Title, @NonNull TextView banner2Content,
      @NonNull TextView banner2Title, @NonNull LinearLayout bannerContactUs,
      @NonNull TextView bannerContactUsLabel, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView featuredItemTitle,
      @Nullable RelativeLayout mainContainer, @NonNull RoundedImageView mriImage,
      @NonNull Button offerButton, @NonNull LinearLayout titleMainLayout,
      @NonNull LinearLayout usageContentLayout, @NonNull SeekBar usageProgress,
      @NonNull RelativeLayout usageProgressLayout, @NonNull TextView usageValue) {
    this.rootView = rootView;
    this.banner1Title = banner1Title;
    this.banner2Content = banner2Content;
    this.banner2Title = banner2Title;
    this.bannerContactUs = bannerContactUs;
    this.bannerContactUsLabel = bannerContactUsLabel;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.featuredItemTitle = featuredItemTitle;
    this.mainContainer = mainContainer;
    this.mriImage = mriImage;
    this.offerButton = offerButton;
    this.titleMainLayout = titleMainLayout;
    this.usageContentLayout = usageContentLayout;
    this.usageProgress = usageProgress;
    this.usageProgressLayout = usageProgressLayout;
    this.usageValue = usageValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root is left detached and
   * gets no layout parameters from a container.
   */
  @NonNull
  public static GridMusicrowBannerOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowBannerOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters for
    // the root, while attachment happens only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_musicrow_banner_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root containing the required IDs, whether inflated here or elsewhere; the root
   * itself must also be a RelativeLayout for the cast at the end.
   */
  @NonNull
  public static GridMusicrowBannerOneItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported after the block.
    int id;
    // The labeled block holds the success path. Each null lookup breaks out to the error code
    // below with id still set to the missing view, and the return inside the block means that code
    // runs only on failure. Lookups stop at the first missing view, so if both banner2Title and
    // usageValue were absent, the message would name only banner2Title.
    missingId: {
      id = R.id.banner1Title;
      TextView banner1Title = ViewBindings.findChildViewById(rootView, id);
      if (banner1Title == null) {
        break missingId;
      }

      id = R.id.banner2Content;
      TextView banner2Content = ViewBindings.findChildViewById(rootView, id);
      if (banner2Content == null) {
        break missingId;
      }

      id = R.id.banner2Title;
      TextView banner2Title = ViewBindings.findChildViewById(rootView, id);
      if (banner2Title == null) {
        break missingId;
      }

      id = R.id.bannerContactUs;
      LinearLayout bannerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (bannerContactUs == null) {
        break missingId;
      }

      id = R.id.bannerContactUsLabel;
      TextView bannerContactUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerContactUsLabel == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.featured_item_title;
      TextView featuredItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemTitle == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);

      // The mainContainer lookup never assigned id, so that view can never appear in the
      // missing-view message; reporting resumes with mri_image here.
      id = R.id.mri_image;
      RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
      if (mriImage == null) {
        break missingId;
      }

      id = R.id.offerButton;
      Button offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.titleMainLayout;
      LinearLayout titleMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMainLayout == null) {
        break missingId;
      }

      id = R.id.usageContentLayout;
      LinearLayout usageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageContentLayout == null) {
        break missingId;
      }

      id = R.id.usageProgress;
      SeekBar usageProgress = ViewBindings.findChildViewById(rootView, id);
      if (usageProgress == null) {
        break missingId;
      }

      id = R.id.usageProgressLayout;
      RelativeLayout usageProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageProgressLayout == null) {
        break missingId;
      }

      id = R.id.usageValue;
      TextView usageValue = ViewBindings.findChildViewById(rootView, id);
      if (usageValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new GridMusicrowBannerOneItemBinding((RelativeLayout) rootView, banner1Title,
          banner2Content, banner2Title, bannerContactUs, bannerContactUsLabel, bottomLayout,
          contentLayout, featuredItemTitle, mainContainer, mriImage, offerButton, titleMainLayout,
          usageContentLayout, usageProgress, usageProgressLayout, usageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
