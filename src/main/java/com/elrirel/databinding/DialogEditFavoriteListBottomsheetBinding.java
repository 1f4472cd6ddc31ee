/*
 * Gives typed, non-null access to the views of the dialog_edit_favorite_list_bottomsheet layout,
 * whose root is a LinearLayoutCompat. Either inflate overload leads to bind, which searches the
 * tree under the root for 16 IDs in a fixed order. It returns a binding only when all of them are
 * present; the first absent ID ends the search with a NullPointerException naming it. The root is
 * stored twice, privately behind getRoot and publicly as searchBottomSheet, and both refer to one
 * object.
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
 * Created only by bind through the private constructor; each of its 18 fields is final.
 */
public final class DialogEditFavoriteListBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as searchBottomSheet.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDeleteAllMixes;

  @NonNull
  public final TextView btnDeleteList;

  @NonNull
  public final TextView btnMoveAllMixesTo;

  @NonNull
  public final TextView btnRenameList;

  /**
   * A CircleImageView from the hdodenhof library; bind throws ClassCastException if the view under
   * this ID is of another class.
   */
  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout layoutDeleteAllMixes;

  @NonNull
  public final LinearLayout layoutDeleteList;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutMoveAllMixesTo;

  @NonNull
  public final LinearLayout layoutRenameList;

  /**
   * A RoundedImageView from the makeramen library, looked up with the same typed cast as djImage.
   */
  @NonNull
  public final RoundedImageView listImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView noOfMixes;

  /**
   * Filled from the ID og_mix_title_layout.
   */
  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * Obtained by casting the root, because the child search in bind never returns the root itself.
   */
  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  /**
   * Stores what bind passes without checking it; bind has already rejected any null.
   */
  private DialogEditFavoriteListBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDeleteAllMixes,
      @NonNull TextView btnDeleteList, @NonNull TextView btnMoveAllMixesTo,
      @NonNull TextView btnRenameList, @NonNull CircleImageView djImage,
      @NonNull ImageView dragIndicator, @NonNull LinearLayout layoutDeleteAllMixes,
      @NonNull LinearLayout layoutDeleteList, @NonNull RelativeLayout layoutMixImage,
      @NonNull LinearLayout layoutMoveAllMixesTo, @NonNull LinearLayout layoutRenameList,
      @NonNull RoundedImageView listImage, @NonNull TextView listName,
      @NonNull TextView noOfMixes, @NonNull LinearLayout ogMixTitleLayout,
      @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAllMixes = btnDeleteAllMixes;
    this.btnDeleteList = btnDeleteList;
    this.btnMoveAllMixesTo = btnMoveAllMixesTo;
    this.btnRenameList = btnRenameList;
    this.djImage = djImage;
    this.dragIndicator = dragIndicator;
    this.layoutDeleteAllMixes = layoutDeleteAllMixes;
    this.layoutDeleteList = layoutDeleteList;
    this.layoutMixImage = layoutMixImage;
    this.layoutMoveAllMixesTo = layoutMoveAllMixesTo;
    this.layoutRenameList = layoutRenameList;
    this.listImage = listImage;
    this.listName = listName;
    this.noOfMixes = noOfMixes;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params stay unset and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns this layout's root rather than parent;
    // parent, if given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_edit_favorite_list_bottomsheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogEditFavoriteListBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failed ID; the
    // block ends in a return, so the code after it runs only on failure.
    missingId: {
      // Order matters, because only the first missing ID is reported: a layout lacking both
      // btnCancel and listName reports btnCancel.
      id = R.id.btnCancel;
      // The search covers only the descendants of rootView, and its result is cast to TextView.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeleteAllMixes;
      TextView btnDeleteAllMixes = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAllMixes == null) {
        break missingId;
      }

      id = R.id.btnDeleteList;
      TextView btnDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteList == null) {
        break missingId;
      }

      id = R.id.btnMoveAllMixesTo;
      TextView btnMoveAllMixesTo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveAllMixesTo == null) {
        break missingId;
      }

      id = R.id.btnRenameList;
      TextView btnRenameList = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameList == null) {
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

      id = R.id.layoutDeleteAllMixes;
      LinearLayout layoutDeleteAllMixes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAllMixes == null) {
        break missingId;
      }

      id = R.id.layoutDeleteList;
      LinearLayout layoutDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteList == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.layoutMoveAllMixesTo;
      LinearLayout layoutMoveAllMixesTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveAllMixesTo == null) {
        break missingId;
      }

      id = R.id.layoutRenameList;
      LinearLayout layoutRenameList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenameList == null) {
        break missingId;
      }

      id = R.id.listImage;
      RoundedImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      // Example: without listName, the first 13 lookups succeed, id is set to R.id.listName, the
      // break fires, and noOfMixes and og_mix_title_layout are never checked.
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat; this can only happen
      // after all 16 child lookups have passed.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogEditFavoriteListBottomsheetBinding((LinearLayoutCompat) rootView, btnCancel,
          btnDeleteAllMixes, btnDeleteList, btnMoveAllMixesTo, btnRenameList, djImage, dragIndicator,
          layoutDeleteAllMixes, layoutDeleteList, layoutMixImage, layoutMoveAllMixesTo,
          layoutRenameList, listImage, listName, noOfMixes, ogMixTitleLayout, searchBottomSheet);
    }
    // The message carries the full resource name, such as "com.elrirel:id/listName", so a renamed
    // or removed ID in the layout can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    // The method returns a binding only from inside the block, so reaching this line always ends
    // in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
