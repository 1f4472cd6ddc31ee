/*
 * Builds a typed holder for the grid_ordered_playback_mix_redesign_item layout, whose root is a
 * LinearLayout with thirteen required child views. Both inflate overloads lead to bind, which
 * looks up each child by id in a fixed order and stores them in final public fields. The holder is
 * created only through bind, so any instance has every field set. If a view is missing, bind
 * throws before an instance exists, naming the first id it could not find.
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

/**
 * Holds one set of view references per inflated item; it keeps no other state, so each inflated
 * root needs its own instance.
 */
public final class GridOrderedPlaybackMixRedesignItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgNewTag;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout layout1;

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
   * Private, so bind is the only path to an instance, and it calls this only after all thirteen
   * lookups succeeded.
   */
  private GridOrderedPlaybackMixRedesignItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgNewTag, @NonNull ImageView imgPreview, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layoutMixImage, @NonNull LinearLayout layoutPreview,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage,
      @NonNull TextView opmiMixTitle, @NonNull TextView opmiTags, @NonNull ImageView trendingIcon,
      @NonNull TextView txtPreview) {
    this.rootView = rootView;
    this.imgNewTag = imgNewTag;
    this.imgPreview = imgPreview;
    this.layout1 = layout1;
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
  public static GridOrderedPlaybackMixRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gives the root no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOrderedPlaybackMixRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so the root gets layout params
    // suited to that container. Attaching is done separately on the next lines, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.grid_ordered_playback_mix_redesign_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so callers must supply a non-null parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere; it fails with ClassCastException if that
   * root is not a LinearLayout.
   */
  @NonNull
  public static GridOrderedPlaybackMixRedesignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before its search, so a break leaves id holding the view that failed.
    // The checks run in field order: if opmi_tags and trendingIcon were both absent, opmi_tags
    // would be reported because it is checked first.
    missingId: {
      id = R.id.imgNewTag;
      TextView imgNewTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTag == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      id = R.id.txt_preview;
      TextView txtPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPreview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast fixes the root type
      // that getRoot declares.
      return new GridOrderedPlaybackMixRedesignItemBinding((LinearLayout) rootView, imgNewTag,
          imgPreview, layout1, layoutMixImage, layoutPreview, ogMixTitleLayout, opmiDjImage,
          opmiDjname, opmiImage, opmiMixTitle, opmiTags, trendingIcon, txtPreview);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
