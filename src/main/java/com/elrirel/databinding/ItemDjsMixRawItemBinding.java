/*
 * Gives typed access to the nine child views of the item_djs_mix_raw_item layout under a
 * ConstraintLayout root. The fields and lookup order match ItemDjMixBinding, with trendingIcon
 * added as a ninth required child and checked last. inflate builds the tree and passes the root to
 * bind. bind returns an instance only when all nine children are found, and otherwise throws
 * naming the first one missing.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDjsMixRawItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this same
   * reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPlays;

  @NonNull
  public final ImageView opmiArrowUp;

  /**
   * bind's assignment casts the lookup result to CircleImageView, so another view class under this
   * ID throws ClassCastException.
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
  public final TextView opmiPlays;

  @NonNull
  public final TextView opmiTags;

  /**
   * The one child not required by ItemDjMixBinding; a tree lacking it fails bind here even if the
   * other eight are present.
   */
  @NonNull
  public final ImageView trendingIcon;

  /**
   * Called only from bind, after all nine lookups returned non-null.
   */
  private ItemDjsMixRawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPlays, @NonNull ImageView opmiArrowUp,
      @NonNull CircleImageView opmiDjImage, @NonNull TextView opmiDjname,
      @NonNull RoundedImageView opmiImage, @NonNull TextView opmiMixTitle,
      @NonNull TextView opmiPlays, @NonNull TextView opmiTags, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.layoutPlays = layoutPlays;
    this.opmiArrowUp = opmiArrowUp;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
    this.opmiMixTitle = opmiMixTitle;
    this.opmiPlays = opmiPlays;
    this.opmiTags = opmiTags;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjsMixRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjsMixRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; the addView
    // below attaches and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_djs_mix_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjsMixRawItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookups follow constructor parameter order, and id is reassigned before each one so a
      // break leaves it on the failing child.
      id = R.id.layoutPlays;
      LinearLayout layoutPlays = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlays == null) {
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

      id = R.id.opmi_plays;
      TextView opmiPlays = ViewBindings.findChildViewById(rootView, id);
      if (opmiPlays == null) {
        break missingId;
      }

      id = R.id.opmi_tags;
      TextView opmiTags = ViewBindings.findChildViewById(rootView, id);
      if (opmiTags == null) {
        break missingId;
      }

      // Example: a tree built for item_dj_mix passes the first eight lookups, then breaks here
      // with id equal to R.id.trendingIcon.
      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDjsMixRawItemBinding((ConstraintLayout) rootView, layoutPlays, opmiArrowUp,
          opmiDjImage, opmiDjname, opmiImage, opmiMixTitle, opmiPlays, opmiTags, trendingIcon);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
