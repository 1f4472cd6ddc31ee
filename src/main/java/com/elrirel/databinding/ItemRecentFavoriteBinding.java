/*
 * Binds one item_recent_favorite view tree, holding the LinearLayout root and five looked-up
 * children, with the root also exposed as favoriteItem. The inflate methods build the tree and
 * pass its root to bind, which fills every field or throws on the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final TextView djName;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout favoriteItem;

  @NonNull
  public final TextView mixDesc;

  @NonNull
  public final RoundedImageView mixImage;

  @NonNull
  public final TextView mixName;

  /**
   * Private; instances exist only after bind has found djImage, djName, mixDesc, mixImage and
   * mixName.
   */
  private ItemRecentFavoriteBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView djImage,
      @NonNull TextView djName, @NonNull LinearLayout favoriteItem, @NonNull TextView mixDesc,
      @NonNull RoundedImageView mixImage, @NonNull TextView mixName) {
    this.rootView = rootView;
    this.djImage = djImage;
    this.djName = djName;
    this.favoriteItem = favoriteItem;
    this.mixDesc = mixDesc;
    this.mixImage = mixImage;
    this.mixName = mixName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. Attachment, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so the break carries the failing id. The first
    // null in the order djImage, djName, mixDesc, mixImage, mixName is the one reported.
    missingId: {
      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.djName;
      TextView djName = ViewBindings.findChildViewById(rootView, id);
      if (djName == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below the root. id
      // still holds djName's id here, which is harmless because no break follows before id is
      // reassigned.
      LinearLayout favoriteItem = (LinearLayout) rootView;

      id = R.id.mixDesc;
      TextView mixDesc = ViewBindings.findChildViewById(rootView, id);
      if (mixDesc == null) {
        break missingId;
      }

      id = R.id.mixImage;
      RoundedImageView mixImage = ViewBindings.findChildViewById(rootView, id);
      if (mixImage == null) {
        break missingId;
      }

      id = R.id.mixName;
      TextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      return new ItemRecentFavoriteBinding((LinearLayout) rootView, djImage, djName, favoriteItem,
          mixDesc, mixImage, mixName);
    }
    // For example, a layout without mixDesc gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
