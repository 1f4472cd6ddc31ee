/*
 * Binds the activity_share_photo layout to a RelativeLayout root, five ImageViews, a LinearLayout
 * and the binding of an included overlay. Either inflate overload hands the new tree to bind,
 * which looks up each child by ID and wraps the overlay view in WidgetRunInfoOverlayBinding before
 * building the instance. The overlay's own views are therefore reached through sharePhotoOverlay,
 * not through fields here. A missing ID stops bind with an error naming that ID.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivitySharePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareDownload;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareInstagram;

  @NonNull
  public final LinearLayout sharePhotoButtons;

  /**
   * Holds the overlay's binding object rather than the overlay view, so code here reaches its
   * children through that binding.
   */
  @NonNull
  public final WidgetRunInfoOverlayBinding sharePhotoOverlay;

  @NonNull
  public final ImageView sharePhotoPreview;

  @NonNull
  public final ImageView shareTwitter;

  private ActivitySharePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareDownload, @NonNull ImageView shareFacebook,
      @NonNull ImageView shareInstagram, @NonNull LinearLayout sharePhotoButtons,
      @NonNull WidgetRunInfoOverlayBinding sharePhotoOverlay, @NonNull ImageView sharePhotoPreview,
      @NonNull ImageView shareTwitter) {
    this.rootView = rootView;
    this.shareDownload = shareDownload;
    this.shareFacebook = shareFacebook;
    this.shareInstagram = shareInstagram;
    this.sharePhotoButtons = sharePhotoButtons;
    this.sharePhotoOverlay = sharePhotoOverlay;
    this.sharePhotoPreview = sharePhotoPreview;
    this.shareTwitter = shareTwitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no layout params from a container; the caller sizes
    // it when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the layout root comes back, not parent; attaching, when asked for,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the error below.
    int id;
    // Lookups run top to bottom and the first absent ID is the one named in the error, even if
    // later ones are absent too.
    missingId: {
      id = R.id.share_download;
      ImageView shareDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareDownload == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      ImageView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      ImageView shareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.share_photo_buttons;
      LinearLayout sharePhotoButtons = ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoButtons == null) {
        break missingId;
      }

      id = R.id.share_photo_overlay;
      // Only the overlay's ID is checked here, so it is fetched as a plain View; its children are
      // resolved by WidgetRunInfoOverlayBinding.bind on the next line.
      View sharePhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoOverlay == null) {
        break missingId;
      }
      // This runs before share_photo_preview and share_twitter are looked up, so anything thrown
      // while binding the overlay surfaces before those two IDs are checked.
      WidgetRunInfoOverlayBinding binding_sharePhotoOverlay = WidgetRunInfoOverlayBinding.bind(sharePhotoOverlay);

      id = R.id.share_photo_preview;
      ImageView sharePhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoPreview == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      ImageView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySharePhotoBinding((RelativeLayout) rootView, shareDownload, shareFacebook,
          shareInstagram, sharePhotoButtons, binding_sharePhotoOverlay, sharePhotoPreview,
          shareTwitter);
    }
    // getResourceName gives the package name, a colon, then the type and entry, such as
    // id/share_twitter, and that name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
