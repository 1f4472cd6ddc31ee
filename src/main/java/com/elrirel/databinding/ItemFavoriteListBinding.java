/*
 * Binds one item_favorite_list view tree. It holds the LinearLayout root and typed references to
 * nine descendant views, each found once so later reads need no searching. Both inflate methods
 * end in bind, and bind can also be called on a view inflated elsewhere. bind succeeds only if all
 * nine ids are found under the root; otherwise it throws with the first missing id, and no
 * instance is made.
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

public final class ItemFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView djImage;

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

  @NonNull
  public final ImageView opmiArrowUp;

  @NonNull
  public final TextView txtOwner;

  /**
   * Private, so every instance comes out of bind after all nine lookups succeeded, and the
   * non-null annotations rest on that.
   */
  private ItemFavoriteListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView djImage,
      @NonNull RelativeLayout layoutFavoriteList, @NonNull RelativeLayout layoutMixImage,
      @NonNull RoundedImageView listImage, @NonNull TextView listName,
      @NonNull TextView noOfMixes, @NonNull LinearLayout ogMixTitleLayout,
      @NonNull ImageView opmiArrowUp, @NonNull TextView txtOwner) {
    this.rootView = rootView;
    this.djImage = djImage;
    this.layoutFavoriteList = layoutFavoriteList;
    this.layoutMixImage = layoutMixImage;
    this.listImage = listImage;
    this.listName = listName;
    this.noOfMixes = noOfMixes;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.opmiArrowUp = opmiArrowUp;
    this.txtOwner = txtOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent, while bind needs the layout's own root. A non-null parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it holds exactly the id that came back null.
    // Lookups run in this order, so only the first missing view is named.
    missingId: {
      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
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

      id = R.id.opmi_arrow_up;
      ImageView opmiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (opmiArrowUp == null) {
        break missingId;
      }

      id = R.id.txtOwner;
      TextView txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemFavoriteListBinding((LinearLayout) rootView, djImage, layoutFavoriteList,
          layoutMixImage, listImage, listName, noOfMixes, ogMixTitleLayout, opmiArrowUp, txtOwner);
    }
    // getResourceName turns the int id into its package-qualified name, so a missing listName, for
    // example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
