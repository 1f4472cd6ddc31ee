/*
 * Binds one item_remove_favorite_list view tree: the LinearLayout root plus nine children, among
 * them a check box, each found once by id. Both inflate overloads end in bind, which can also be
 * used on a view inflated elsewhere. bind either returns an instance with every field non-null or
 * throws with the name of the first child missing in its lookup order.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRemoveFavoriteListBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView imgFollowing;

  @NonNull
  public final RelativeLayout layoutFavoriteList;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final RoundedImageView listImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView noOfMixes;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * Private: bind is the only caller, so each argument has already been checked for null.
   */
  private ItemRemoveFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull CircleImageView djImage,
      @NonNull ImageView imgFollowing, @NonNull RelativeLayout layoutFavoriteList,
      @NonNull RelativeLayout layoutMixImage, @NonNull RoundedImageView listImage,
      @NonNull TextView listName, @NonNull TextView noOfMixes,
      @NonNull LinearLayout ogMixTitleLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.djImage = djImage;
    this.imgFollowing = imgFollowing;
    this.layoutFavoriteList = layoutFavoriteList;
    this.layoutMixImage = layoutMixImage;
    this.listImage = listImage;
    this.listName = listName;
    this.noOfMixes = noOfMixes;
    this.ogMixTitleLayout = ogMixTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, not parent. When attachToParent is
    // true the root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_remove_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveFavoriteListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the view just found
    // missing. checkBox is searched first, so if checkBox and listName are both absent, only
    // checkBox is named.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.imgFollowing;
      ImageView imgFollowing = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowing == null) {
        break missingId;
      }

      id = R.id.layoutFavoriteList;
      RelativeLayout layoutFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteList == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.listImage;
      RoundedImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.noOfMixes;
      TextView noOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (noOfMixes == null) {
        break missingId;
      }

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here
      // rather than going through the missing-id path.
      return new ItemRemoveFavoriteListBinding((LinearLayout) rootView, checkBox, djImage,
          imgFollowing, layoutFavoriteList, layoutMixImage, listImage, listName, noOfMixes,
          ogMixTitleLayout);
    }
    // Turns the failing int id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
