/*
 * Gives typed, non-null access to every view with an ID in the
 * dialog_default_favorite_menu_bottomsheet layout. Both inflate overloads end in bind, which looks
 * up each child by ID and throws a NullPointerException at the first one it cannot find; otherwise
 * it passes all the views to the private constructor. The LinearLayoutCompat root is held twice,
 * privately behind getRoot and publicly as searchBottomSheet.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind can create an instance, because the constructor is private; each of the 20 fields is
 * final and assigned once.
 */
public final class DialogDefaultFavoriteMenuBottomsheetBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAddToList;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCreateNickName;

  @NonNull
  public final TextView btnDownloadMix;

  @NonNull
  public final TextView btnRemoveFromFavorites;

  @NonNull
  public final TextView btnShareWithFriends;

  /**
   * Declared as a CircleImageView from the hdodenhof library, so bind throws ClassCastException if
   * the view under this ID is of another class.
   */
  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout layoutAddToList;

  @NonNull
  public final LinearLayout layoutCreateNickName;

  @NonNull
  public final LinearLayout layoutDownloadMix;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutRemoveFromFavorites;

  @NonNull
  public final LinearLayout layoutShareWithFriends;

  @NonNull
  public final TextView mixDesc;

  /**
   * A RoundedImageView from the makeramen library, looked up with the same typed cast as djImage.
   */
  @NonNull
  public final RoundedImageView mixImage;

  @NonNull
  public final TextView mixName;

  /**
   * Filled from the ID og_mix_title_layout.
   */
  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because the child
   * search never returns the root itself.
   */
  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  /**
   * Stores what bind passes without checking it; bind has already rejected any null.
   */
  private DialogDefaultFavoriteMenuBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAddToList, @NonNull TextView btnClose, @NonNull TextView btnCreateNickName,
      @NonNull TextView btnDownloadMix, @NonNull TextView btnRemoveFromFavorites,
      @NonNull TextView btnShareWithFriends, @NonNull CircleImageView djImage,
      @NonNull ImageView dragIndicator, @NonNull LinearLayout layoutAddToList,
      @NonNull LinearLayout layoutCreateNickName, @NonNull LinearLayout layoutDownloadMix,
      @NonNull RelativeLayout layoutMixImage, @NonNull LinearLayout layoutRemoveFromFavorites,
      @NonNull LinearLayout layoutShareWithFriends, @NonNull TextView mixDesc,
      @NonNull RoundedImageView mixImage, @NonNull TextView mixName,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnAddToList = btnAddToList;
    this.btnClose = btnClose;
    this.btnCreateNickName = btnCreateNickName;
    this.btnDownloadMix = btnDownloadMix;
    this.btnRemoveFromFavorites = btnRemoveFromFavorites;
    this.btnShareWithFriends = btnShareWithFriends;
    this.djImage = djImage;
    this.dragIndicator = dragIndicator;
    this.layoutAddToList = layoutAddToList;
    this.layoutCreateNickName = layoutCreateNickName;
    this.layoutDownloadMix = layoutDownloadMix;
    this.layoutMixImage = layoutMixImage;
    this.layoutRemoveFromFavorites = layoutRemoveFromFavorites;
    this.layoutShareWithFriends = layoutShareWithFriends;
    this.mixDesc = mixDesc;
    this.mixImage = mixImage;
    this.mixName = mixName;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultFavoriteMenuBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultFavoriteMenuBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns this layout's root rather than parent;
    // parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_default_favorite_menu_bottomsheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultFavoriteMenuBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labelled block with one break while id still holds the failed
    // ID; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a layout lacking both
      // btnClose and mixName reports only btnClose.
      id = R.id.btnAddToList;
      // findChildViewById searches only the descendants of rootView, and its generic result is
      // cast to TextView here.
      TextView btnAddToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreateNickName;
      TextView btnCreateNickName = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNickName == null) {
        break missingId;
      }

      id = R.id.btnDownloadMix;
      TextView btnDownloadMix = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMix == null) {
        break missingId;
      }

      id = R.id.btnRemoveFromFavorites;
      TextView btnRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.btnShareWithFriends;
      TextView btnShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWithFriends == null) {
        break missingId;
      }

      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.layoutAddToList;
      LinearLayout layoutAddToList = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToList == null) {
        break missingId;
      }

      id = R.id.layoutCreateNickName;
      LinearLayout layoutCreateNickName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateNickName == null) {
        break missingId;
      }

      id = R.id.layoutDownloadMix;
      LinearLayout layoutDownloadMix = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadMix == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.layoutRemoveFromFavorites;
      LinearLayout layoutRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.layoutShareWithFriends;
      LinearLayout layoutShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWithFriends == null) {
        break missingId;
      }

      // Example: without mixDesc, the first 14 lookups succeed, id becomes R.id.mixDesc, the break
      // fires, and mixImage, mixName and og_mix_title_layout are never searched.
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

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat; this can only happen
      // after all 18 child lookups have passed.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogDefaultFavoriteMenuBottomsheetBinding((LinearLayoutCompat) rootView,
          btnAddToList, btnClose, btnCreateNickName, btnDownloadMix, btnRemoveFromFavorites,
          btnShareWithFriends, djImage, dragIndicator, layoutAddToList, layoutCreateNickName,
          layoutDownloadMix, layoutMixImage, layoutRemoveFromFavorites, layoutShareWithFriends,
          mixDesc, mixImage, mixName, ogMixTitleLayout, searchBottomSheet);
    }
    // getResourceName gives the full name, in the form "com.elrirel:id/btnClose", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns, so a caller never receives a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
