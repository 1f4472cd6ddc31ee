/*
 * Wraps one inflated copy of the dialog_organize_favorite_menu_bottomsheet layout and holds its
 * required views as final fields. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent. Only when every lookup succeeds does
 * it call the private constructor, so a built instance never holds a null view. The root is stored
 * twice: as rootView for getRoot and as the public searchBottomSheet field.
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
 * The constructor is private, so bind is the only way to create an instance, and each field is set
 * once and never reassigned.
 */
public final class DialogOrganizeFavoriteMenuBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. If the root is not a LinearLayoutCompat, bind throws ClassCastException
   * instead of reaching the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopyToAnotherList;

  @NonNull
  public final TextView btnCreateNickName;

  @NonNull
  public final TextView btnDownloadMix;

  @NonNull
  public final TextView btnMoveToAnotherList;

  @NonNull
  public final TextView btnRemoveFromFavorites;

  @NonNull
  public final TextView btnRemoveFromList;

  @NonNull
  public final TextView btnShareWithFriends;

  /**
   * bind assigns each lookup to the declared type, so the layout must declare djImage as a
   * CircleImageView and mixImage as a RoundedImageView.
   */
  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout layoutCopyToAnotherList;

  @NonNull
  public final LinearLayout layoutCreateNickName;

  @NonNull
  public final LinearLayout layoutDownloadMix;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutMoveToAnotherList;

  @NonNull
  public final LinearLayout layoutRemoveFromFavorites;

  @NonNull
  public final LinearLayout layoutRemoveFromList;

  @NonNull
  public final LinearLayout layoutShareWithFriends;

  @NonNull
  public final TextView mixDesc;

  @NonNull
  public final RoundedImageView mixImage;

  @NonNull
  public final TextView mixName;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  private DialogOrganizeFavoriteMenuBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnClose, @NonNull TextView btnCopyToAnotherList,
      @NonNull TextView btnCreateNickName, @NonNull TextView btnDownloadMix,
      @NonNull TextView btnMoveToAnotherList, @NonNull TextView btnRemoveFromFavorites,
      @NonNull TextView btnRemoveFromList, @NonNull TextView btnShareWithFriends,
      @NonNull CircleImageView djImage, @NonNull ImageView dragIndicator,
      @NonNull LinearLayout layoutCopyToAnotherList, @NonNull LinearLayout layoutCreateNickName,
      @NonNull LinearLayout layoutDownloadMix, @NonNull RelativeLayout layoutMixImage,
      @NonNull LinearLayout layoutMoveToAnotherList, @NonNull LinearLayout layoutRemoveFromFavorites,
      @NonNull LinearLayout layoutRemoveFromList, @NonNull LinearLayout layoutShareWithFriends,
      @NonNull TextView mixDesc, @NonNull RoundedImageView mixImage, @NonNull TextView mixName,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopyToAnotherList = btnCopyToAnotherList;
    this.btnCreateNickName = btnCreateNickName;
    this.btnDownloadMix = btnDownloadMix;
    this.btnMoveToAnotherList = btnMoveToAnotherList;
    this.btnRemoveFromFavorites = btnRemoveFromFavorites;
    this.btnRemoveFromList = btnRemoveFromList;
    this.btnShareWithFriends = btnShareWithFriends;
    this.djImage = djImage;
    this.dragIndicator = dragIndicator;
    this.layoutCopyToAnotherList = layoutCopyToAnotherList;
    this.layoutCreateNickName = layoutCreateNickName;
    this.layoutDownloadMix = layoutDownloadMix;
    this.layoutMixImage = layoutMixImage;
    this.layoutMoveToAnotherList = layoutMoveToAnotherList;
    this.layoutRemoveFromFavorites = layoutRemoveFromFavorites;
    this.layoutRemoveFromList = layoutRemoveFromList;
    this.layoutShareWithFriends = layoutShareWithFriends;
    this.mixDesc = mixDesc;
    this.mixImage = mixImage;
    this.mixName = mixName;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.searchBottomSheet = searchBottomSheet;
  }

  /**
   * Returns the very root that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout_ attributes of the root do not become LayoutParams,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static DialogOrganizeFavoriteMenuBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrganizeFavoriteMenuBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach set returns the
    // parent rather than the layout root, and bind needs the layout root. A non-null parent still
    // lets the root's layout_ attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.dialog_organize_favorite_menu_bottomsheet, parent, false);
    // Attaches by hand after inflating, and parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child is required: the method succeeds only if all 22 child lookups return a view
   * and the root casts to LinearLayoutCompat.
   */
  @NonNull
  public static DialogOrganizeFavoriteMenuBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw at the
    // end, and id always holds the id of the lookup tried last.
    missingId: {
      id = R.id.btnClose;
      // The return type of findChildViewById is inferred from the variable, so a view with this id
      // but another class fails here with ClassCastException instead of taking the missing branch.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopyToAnotherList;
      // Lookups run in this order and stop at the first null. For example, if btnClose is found
      // but btnCopyToAnotherList is not, id is R.id.btnCopyToAnotherList, the exception names that
      // view, and no later view is checked.
      TextView btnCopyToAnotherList = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToAnotherList == null) {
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

      id = R.id.btnMoveToAnotherList;
      TextView btnMoveToAnotherList = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToAnotherList == null) {
        break missingId;
      }

      id = R.id.btnRemoveFromFavorites;
      TextView btnRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.btnRemoveFromList;
      TextView btnRemoveFromList = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromList == null) {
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

      id = R.id.layoutCopyToAnotherList;
      LinearLayout layoutCopyToAnotherList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyToAnotherList == null) {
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

      id = R.id.layoutMoveToAnotherList;
      LinearLayout layoutMoveToAnotherList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveToAnotherList == null) {
        break missingId;
      }

      id = R.id.layoutRemoveFromFavorites;
      LinearLayout layoutRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.layoutRemoveFromList;
      LinearLayout layoutRemoveFromList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveFromList == null) {
        break missingId;
      }

      id = R.id.layoutShareWithFriends;
      LinearLayout layoutShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWithFriends == null) {
        break missingId;
      }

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

      // The resource id is og_mix_title_layout with underscores while the field is camelCase, so
      // the error message for this view shows the underscored name.
      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view exception.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      // The same root reference is passed twice, once as rootView and once as searchBottomSheet.
      return new DialogOrganizeFavoriteMenuBottomsheetBinding((LinearLayoutCompat) rootView,
          btnClose, btnCopyToAnotherList, btnCreateNickName, btnDownloadMix, btnMoveToAnotherList,
          btnRemoveFromFavorites, btnRemoveFromList, btnShareWithFriends, djImage, dragIndicator,
          layoutCopyToAnotherList, layoutCreateNickName, layoutDownloadMix, layoutMixImage,
          layoutMoveToAnotherList, layoutRemoveFromFavorites, layoutRemoveFromList,
          layoutShareWithFriends, mixDesc, mixImage, mixName, ogMixTitleLayout, searchBottomSheet);
    }
    // getResourceName returns the package-qualified name, so a missing mixImage gives "Missing
    // required view with ID: com.elrirel:id/mixImage".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a caller that catches this exception has no views to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
