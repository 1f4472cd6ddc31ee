/*
 * Binds one item_jump_back view tree, keeping its RelativeLayout root and six descendant views
 * found once at bind time. Both inflate methods delegate to bind, which either returns a fully
 * populated instance or throws with the first id it could not find.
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

public final class ItemJumpBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final RoundedImageView mixImage;

  @NonNull
  public final TextView mixName;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ItemJumpBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView genreName,
      @NonNull ImageView imgPlay, @NonNull RelativeLayout layoutMixImage,
      @NonNull RoundedImageView mixImage, @NonNull TextView mixName,
      @NonNull LinearLayout ogMixTitleLayout) {
    this.rootView = rootView;
    this.genreName = genreName;
    this.imgPlay = imgPlay;
    this.layoutMixImage = layoutMixImage;
    this.mixImage = mixImage;
    this.mixName = mixName;
    this.ogMixTitleLayout = ogMixTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJumpBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are dropped and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJumpBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, and bind must receive that root. Attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_jump_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJumpBackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Trace: if genreName is found but img_play is not, id has already been set to R.id.img_play
    // when findChildViewById returns null. The break leaves that id for the message, and
    // layoutMixImage onward are never searched.
    missingId: {
      id = R.id.genreName;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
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

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemJumpBackBinding((RelativeLayout) rootView, genreName, imgPlay, layoutMixImage,
          mixImage, mixName, ogMixTitleLayout);
    }
    // Reached only through a break, when id is the missing view's id; it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
