/*
 * Wraps the views of the dialog_edit_following_list_bottomsheet layout in one object, with a typed
 * field for each view. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing view tree straight to bind. bind looks up ten child
 * views by id in a fixed order and takes the root itself as searchBottomSheet. Only then does it
 * call the private constructor, so an instance exists only when every view was found. A missing
 * view stops the lookups at the first gap and raises NullPointerException naming that id.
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

public final class DialogEditFollowingListBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUnFollow;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutUnFollowList;

  @NonNull
  public final RoundedImageView listImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView noOfMixes;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  private DialogEditFollowingListBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUnFollow, @NonNull CircleImageView djImage,
      @NonNull ImageView dragIndicator, @NonNull RelativeLayout layoutMixImage,
      @NonNull LinearLayout layoutUnFollowList, @NonNull RoundedImageView listImage,
      @NonNull TextView listName, @NonNull TextView noOfMixes,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnFollow = btnUnFollow;
    this.djImage = djImage;
    this.dragIndicator = dragIndicator;
    this.layoutMixImage = layoutMixImage;
    this.layoutUnFollowList = layoutUnFollowList;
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
  public static DialogEditFollowingListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFollowingListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and never the parent.
    // When a parent is given it only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_edit_following_list_bottomsheet, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when a check breaks out of the labeled block, id still holds the
   * id that was not found. Views are checked in the listed order, so if several are missing only
   * the first is reported.
   */
  @NonNull
  public static DialogEditFollowingListBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // A view found under this id but of another class fails at this assignment with
      // ClassCastException rather than being reported as missing.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUnFollow;
      TextView btnUnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnFollow == null) {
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

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.layoutUnFollowList;
      LinearLayout layoutUnFollowList = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnFollowList == null) {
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

      // The root itself fills this field, taken by cast instead of by an id lookup. A root that is
      // not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogEditFollowingListBottomsheetBinding((LinearLayoutCompat) rootView, btnCancel,
          btnUnFollow, djImage, dragIndicator, layoutMixImage, layoutUnFollowList, listImage,
          listName, noOfMixes, ogMixTitleLayout, searchBottomSheet);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing noOfMixes view is reported under the full name of R.id.noOfMixes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
