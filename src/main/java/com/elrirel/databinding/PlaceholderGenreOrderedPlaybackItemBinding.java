/*
 * Binds the genre-ordered playback item layout: the root LinearLayout and twelve child views,
 * covering the mix image, DJ image and name, title, tags, icons and a preview area with its own
 * image and text. Inflation and direct binding share one path, since both inflate overloads finish
 * in bind. bind checks the twelve ids one by one, starting with img_preview and ending with
 * txt_preview, and builds the binding only when all are present, so every public field is
 * non-null. The first id whose lookup fails stops the search and is reported in the thrown
 * exception.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlaceholderGenreOrderedPlaybackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgProTag;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  @NonNull
  public final CircleImageView opmiDjImage;

  @NonNull
  public final TextView opmiDjname;

  @NonNull
  public final RoundedImageView opmiImage;

  @NonNull
  public final TextView opmiMixTitle;

  @NonNull
  public final TextView opmiTags;

  @NonNull
  public final ImageView trendingIcon;

  @NonNull
  public final TextView txtPreview;

  /**
   * Private, so the only way to obtain an instance is bind, which passes views it has already
   * checked for null.
   */
  private PlaceholderGenreOrderedPlaybackItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPreview, @NonNull ImageView imgProTag,
      @NonNull RelativeLayout layoutMixImage, @NonNull LinearLayout layoutPreview,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage,
      @NonNull TextView opmiMixTitle, @NonNull TextView opmiTags, @NonNull ImageView trendingIcon,
      @NonNull TextView txtPreview) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgProTag = imgProTag;
    this.layoutMixImage = layoutMixImage;
    this.layoutPreview = layoutPreview;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
    this.opmiMixTitle = opmiMixTitle;
    this.opmiTags = opmiTags;
    this.trendingIcon = trendingIcon;
    this.txtPreview = txtPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderGenreOrderedPlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderGenreOrderedPlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but false for attaching. Without the addView
    // below, the root would stay detached even when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_genre_ordered_playback_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderGenreOrderedPlaybackItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block: any null result breaks out to the error code after it, and
    // only the full success path returns from within. id always holds the lookup that was just
    // made, so the error names the right view.
    missingId: {
      // The check order fixes which id is reported when several are missing. For example, if
      // img_preview and txt_preview are both absent, the message names img_preview because it is
      // checked first.
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgProTag;
      ImageView imgProTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTag == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      id = R.id.opmi_dj_image;
      CircleImageView opmiDjImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjImage == null) {
        break missingId;
      }

      id = R.id.opmi_djname;
      TextView opmiDjname = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjname == null) {
        break missingId;
      }

      id = R.id.opmi_image;
      RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiImage == null) {
        break missingId;
      }

      id = R.id.opmi_mix_title;
      TextView opmiMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (opmiMixTitle == null) {
        break missingId;
      }

      id = R.id.opmi_tags;
      TextView opmiTags = ViewBindings.findChildViewById(rootView, id);
      if (opmiTags == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all twelve children were found.
      id = R.id.txt_preview;
      TextView txtPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPreview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException after all
      // lookups have passed.
      return new PlaceholderGenreOrderedPlaybackItemBinding((LinearLayout) rootView, imgPreview,
          imgProTag, layoutMixImage, layoutPreview, ogMixTitleLayout, opmiDjImage, opmiDjname,
          opmiImage, opmiMixTitle, opmiTags, trendingIcon, txtPreview);
    }
    // The message carries the full resource name of the missing view, for example
    // com.elrirel:id/txt_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
