/*
 * Gives typed access to the eight child views of the item_dj_mix layout under a ConstraintLayout
 * root, including a CircleImageView and a RoundedImageView from external image libraries. inflate
 * creates the tree and passes the root to bind. bind finds each child by ID and returns an
 * instance holding all eight, or throws for the first one missing. ItemDjsMixRawItemBinding
 * repeats the same fields and lookup order and adds one more icon.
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

public final class ItemDjMixBinding implements ViewBinding {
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
   * The generic lookup result is cast to CircleImageView when bind assigns it, so a view of
   * another class under this ID throws ClassCastException there.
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
   * Called only from bind, after every lookup returned non-null.
   */
  private ItemDjMixBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutPlays,
      @NonNull ImageView opmiArrowUp, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage,
      @NonNull TextView opmiMixTitle, @NonNull TextView opmiPlays, @NonNull TextView opmiTags) {
    this.rootView = rootView;
    this.layoutPlays = layoutPlays;
    this.opmiArrowUp = opmiArrowUp;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
    this.opmiMixTitle = opmiMixTitle;
    this.opmiPlays = opmiPlays;
    this.opmiTags = opmiTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjMixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching; the addView below attaches and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dj_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjMixBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Children are checked in constructor parameter order, and id is set before each lookup so
      // the code after the block can name the one that failed.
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

      // Example: with opmi_plays absent, the six earlier lookups pass, id becomes R.id.opmi_plays,
      // the break skips opmi_tags, and the message names opmi_plays.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDjMixBinding((ConstraintLayout) rootView, layoutPlays, opmiArrowUp,
          opmiDjImage, opmiDjname, opmiImage, opmiMixTitle, opmiPlays, opmiTags);
    }
    // Reached only through a break, so id holds the ID of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
