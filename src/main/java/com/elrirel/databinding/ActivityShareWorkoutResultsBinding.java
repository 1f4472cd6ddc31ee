/*
 * Binds the activity_share_workout_results layout to a RelativeLayout root and nine final fields:
 * a Toolbar, two TextViews titled as the toolbar title and the finish control, five ImageViews and
 * a LinearLayout. Either inflate overload builds the tree and passes its root to bind, which
 * resolves every ID in a fixed order before calling the private constructor. A binding therefore
 * exists only when all nine views were found, and each field keeps pointing at the tree it was
 * made from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityShareWorkoutResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareResultsDownload;

  @NonNull
  public final ImageView shareResultsFacebook;

  @NonNull
  public final TextView shareResultsFinish;

  @NonNull
  public final ImageView shareResultsInstagram;

  @NonNull
  public final LinearLayout shareResultsPhotoButtons;

  @NonNull
  public final ImageView shareResultsPhotoPreview;

  @NonNull
  public final ImageView shareResultsTwitter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  /**
   * bind is the only caller, so every argument reaching this constructor has already been checked
   * for null.
   */
  private ActivityShareWorkoutResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareResultsDownload, @NonNull ImageView shareResultsFacebook,
      @NonNull TextView shareResultsFinish, @NonNull ImageView shareResultsInstagram,
      @NonNull LinearLayout shareResultsPhotoButtons, @NonNull ImageView shareResultsPhotoPreview,
      @NonNull ImageView shareResultsTwitter, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.shareResultsDownload = shareResultsDownload;
    this.shareResultsFacebook = shareResultsFacebook;
    this.shareResultsFinish = shareResultsFinish;
    this.shareResultsInstagram = shareResultsInstagram;
    this.shareResultsPhotoButtons = shareResultsPhotoButtons;
    this.shareResultsPhotoPreview = shareResultsPhotoPreview;
    this.shareResultsTwitter = shareResultsTwitter;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container, so the root's size is decided
    // wherever getRoot() is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWorkoutResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent so that the layout root itself comes back for
    // bind to cast; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_share_workout_results, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on the next line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareWorkoutResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the error below.
    int id;
    // Only the first absent ID in this order is reported: if share_results_finish and toolbar were
    // both absent, the error would name share_results_finish.
    missingId: {
      id = R.id.share_results_download;
      // The lookup's result type follows the variable, so a view with this ID but of a class that
      // is not an ImageView throws ClassCastException here instead of the missing-view error.
      ImageView shareResultsDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsDownload == null) {
        break missingId;
      }

      id = R.id.share_results_facebook;
      ImageView shareResultsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsFacebook == null) {
        break missingId;
      }

      id = R.id.share_results_finish;
      TextView shareResultsFinish = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsFinish == null) {
        break missingId;
      }

      id = R.id.share_results_instagram;
      ImageView shareResultsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsInstagram == null) {
        break missingId;
      }

      id = R.id.share_results_photo_buttons;
      LinearLayout shareResultsPhotoButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsPhotoButtons == null) {
        break missingId;
      }

      id = R.id.share_results_photo_preview;
      ImageView shareResultsPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsPhotoPreview == null) {
        break missingId;
      }

      id = R.id.share_results_twitter;
      ImageView shareResultsTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsTwitter == null) {
        break missingId;
      }

      // The toolbar ID is also bound by ActivitySegmentsBinding; each binding searches only its
      // own root, so the two never see each other's view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title TextView is bound separately from the Toolbar, so setting text on it does not go
      // through the Toolbar's own title.
      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ActivityShareWorkoutResultsBinding((RelativeLayout) rootView, shareResultsDownload,
          shareResultsFacebook, shareResultsFinish, shareResultsInstagram, shareResultsPhotoButtons,
          shareResultsPhotoPreview, shareResultsTwitter, toolbar, toolbarCenteredTitle);
    }
    // getResourceName gives the package name, a colon, then the type and entry, such as
    // id/toolbar_centered_title, and the result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
