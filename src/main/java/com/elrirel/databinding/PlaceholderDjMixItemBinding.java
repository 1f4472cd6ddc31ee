/*
 * Binds the DJ mix item layout: the root LinearLayout plus ten child views, among them images,
 * text views and three nested layouts that are bound as views in their own right. The inflate
 * overloads inflate the layout and hand the root to bind; bind can also take a root inflated
 * elsewhere. bind searches for each of the ten ids in turn and creates the binding only if every
 * lookup succeeds, so a caller never receives a binding with a null field. A layout lacking any of
 * the ids makes bind throw a NullPointerException naming the first absent one.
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

public final class PlaceholderDjMixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances are created only by bind after every view has been found non-null.
   */
  private PlaceholderDjMixItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProTag,
      @NonNull RelativeLayout layoutMixImage, @NonNull LinearLayout layoutPreview,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage,
      @NonNull TextView opmiMixTitle, @NonNull TextView opmiTags, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderDjMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderDjMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing false keeps the inflater from adding the
    // root, leaving attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.placeholder_dj_mix_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since it is used
      // directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderDjMixItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup jump straight to the error path below with one
    // break, skipping the constructor. Falling out of the block happens only via break, since the
    // successful path returns from inside it.
    missingId: {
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

      // Both og_mix_title_layout and layoutPreview are bound as plain LinearLayouts, so callers
      // can change their visibility or children but get no typed access to their contents.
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

      // The cast requires the bound root to be a LinearLayout; another root type throws
      // ClassCastException even though all ten children were found.
      return new PlaceholderDjMixItemBinding((LinearLayout) rootView, imgProTag, layoutMixImage,
          layoutPreview, ogMixTitleLayout, opmiDjImage, opmiDjname, opmiImage, opmiMixTitle,
          opmiTags, trendingIcon);
    }
    // getResourceName gives the package:type/entry form, for example com.elrirel:id/opmi_tags, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
