/*
 * Wraps one inflated grid_edit_organize_favorite layout and exposes its ten child views as final
 * typed fields: images, two text labels, drag and menu icons, and their containing layouts.
 * inflate builds the tree and delegates to bind. bind looks each child up by id in the same order
 * the fields are declared, and the private constructor runs only after all ten are found, so no
 * field is null on a live instance. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource. A layout edit that removes or renames one of these ids
 * therefore fails at bind time, not at first use.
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

public final class GridEditOrganizeFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView iconDrag;

  @NonNull
  public final ImageView iconMenu;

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

  private GridEditOrganizeFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView djImage, @NonNull ImageView iconDrag, @NonNull ImageView iconMenu,
      @NonNull ImageView imgFollowing, @NonNull RelativeLayout layoutFavoriteList,
      @NonNull RelativeLayout layoutMixImage, @NonNull RoundedImageView listImage,
      @NonNull TextView listName, @NonNull TextView noOfMixes,
      @NonNull LinearLayout ogMixTitleLayout) {
    this.rootView = rootView;
    this.djImage = djImage;
    this.iconDrag = iconDrag;
    this.iconMenu = iconMenu;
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
  public static GridEditOrganizeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridEditOrganizeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root itself. Attachment happens only
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_edit_organize_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridEditOrganizeFavoriteBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a null result followed by break leaves id
    // pointing at the failed view. For example, if djImage through layoutMixImage resolve but
    // listImage does not, id equals R.id.listImage when the throw runs.
    missingId: {
      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.iconDrag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException for any root
      // that is not a LinearLayout.
      return new GridEditOrganizeFavoriteBinding((LinearLayout) rootView, djImage, iconDrag,
          iconMenu, imgFollowing, layoutFavoriteList, layoutMixImage, listImage, listName,
          noOfMixes, ogMixTitleLayout);
    }
    // getResourceName gives the full "package:type/entry" form, so an absent container would
    // produce a message ending in id/og_mix_title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
