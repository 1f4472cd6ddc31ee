/*
 * Binds the dialog_share_playlist_bottomsheet layout to typed view references, one final field per
 * required view. The inflate overloads create the view tree and delegate to bind. bind resolves
 * eleven child ids in a fixed order before casting the root. Any missing child aborts the whole
 * bind with an exception naming that id, so a partially filled instance never exists. The root is
 * exposed twice, as getRoot and as shareFavoriteListBottomSheet, and both return the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSharePlaylistBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final LinearLayout layoutCopyLink;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMessages;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RoundedImageView listImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView noOfMixes;

  /**
   * Not a child view. bind assigns the root itself here, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout shareFavoriteListBottomSheet;

  /**
   * Only bind calls this, and only once all twelve view references are non-null.
   */
  private DialogSharePlaylistBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull CircleImageView djImage,
      @NonNull ImageView dragIndicator, @NonNull LinearLayout layoutCopyLink,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutMessages,
      @NonNull RelativeLayout layoutMixImage, @NonNull LinearLayout layoutMore,
      @NonNull RoundedImageView listImage, @NonNull TextView listName, @NonNull TextView noOfMixes,
      @NonNull ConstraintLayout shareFavoriteListBottomSheet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.djImage = djImage;
    this.dragIndicator = dragIndicator;
    this.layoutCopyLink = layoutCopyLink;
    this.layoutEmail = layoutEmail;
    this.layoutMessages = layoutMessages;
    this.layoutMixImage = layoutMixImage;
    this.layoutMore = layoutMore;
    this.listImage = listImage;
    this.listName = listName;
    this.noOfMixes = noOfMixes;
    this.shareFavoriteListBottomSheet = shareFavoriteListBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; nothing is added to any container until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means bind always
    // receives the layout's own root. With attachToRoot true, inflate would return the parent
    // instead. attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_share_playlist_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlaylistBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Each step sets id before the lookup so that a break leaves the failing id behind. If
      // layoutEmail were the first missing view, id would still equal R.id.layoutEmail when
      // control reaches the throw.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.layoutCopyLink;
      LinearLayout layoutCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyLink == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMessages;
      LinearLayout layoutMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessages == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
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

      // The cast happens only after all eleven children are found. A root of another type
      // therefore throws ClassCastException only when the children are all present.
      ConstraintLayout shareFavoriteListBottomSheet = (ConstraintLayout) rootView;

      return new DialogSharePlaylistBottomsheetBinding((ConstraintLayout) rootView, btnCancel,
          djImage, dragIndicator, layoutCopyLink, layoutEmail, layoutMessages, layoutMixImage,
          layoutMore, listImage, listName, noOfMixes, shareFavoriteListBottomSheet);
    }
    // The thrown type is NullPointerException, so callers catching a layout mismatch must catch
    // that type rather than an inflation exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
