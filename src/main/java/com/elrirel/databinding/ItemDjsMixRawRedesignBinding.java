/*
 * Gives typed access to the eleven child views of the item_djs_mix_raw_redesign layout under a
 * LinearLayout root. Compared with ItemDjsMixRawItemBinding it drops the plays container and plays
 * text, and adds a text tag view and three container layouts. inflate builds the tree and passes
 * the root to bind. bind returns an instance holding all eleven, or throws naming the first one
 * missing.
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

public final class ItemDjsMixRawRedesignBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so bind's assignment throws ClassCastException if the view under this ID is of
   * another class.
   */
  @NonNull
  public final TextView imgNewTag;

  /**
   * layout1, layoutMixImage and ogMixTitleLayout are container layouts that bind requires just
   * like the leaf views.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  @NonNull
  public final ImageView opmiArrowUp;

  /**
   * Cast to CircleImageView at bind's assignment, like the RoundedImageView further down.
   */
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
   * Called only from bind, after all eleven lookups returned non-null.
   */
  private ItemDjsMixRawRedesignBinding(@NonNull LinearLayout rootView, @NonNull TextView imgNewTag,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout layoutMixImage,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull ImageView opmiArrowUp,
      @NonNull CircleImageView opmiDjImage, @NonNull TextView opmiDjname,
      @NonNull RoundedImageView opmiImage, @NonNull TextView opmiMixTitle,
      @NonNull TextView opmiTags, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.imgNewTag = imgNewTag;
    this.layout1 = layout1;
    this.layoutMixImage = layoutMixImage;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.opmiArrowUp = opmiArrowUp;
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
  public static ItemDjsMixRawRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjsMixRawRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_djs_mix_raw_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjsMixRawRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookups follow constructor parameter order, and id is set before each one so the code
      // after the block can report the child that was not found.
      id = R.id.imgNewTag;
      TextView imgNewTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTag == null) {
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

      // Example: if imgNewTag, layout1 and layoutMixImage are found but og_mix_title_layout is
      // not, id stays R.id.og_mix_title_layout and the seven later IDs are never looked up.
      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      id = R.id.opmi_arrow_up;
      ImageView opmiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (opmiArrowUp == null) {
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

      // Last required child; reaching the constructor call below means all eleven lookups
      // succeeded.
      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemDjsMixRawRedesignBinding((LinearLayout) rootView, imgNewTag, layout1,
          layoutMixImage, ogMixTitleLayout, opmiArrowUp, opmiDjImage, opmiDjname, opmiImage,
          opmiMixTitle, opmiTags, trendingIcon);
    }
    // Reached only through a break, so id holds a child ID that was not found, turned into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
