/*
 * Binds the activity_premium layout, with a FrameLayout root, to final fields for two guidelines,
 * two linear containers, a player surface, a background image, a back image and several text
 * views. inflate creates and optionally attaches the tree, then passes the root to bind. bind
 * resolves all twelve children in sequence and throws naming the first missing id. Unlike many
 * bindings, it exposes the root only through getRoot(), with no separate field for it.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); no public field aliases the root here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Guideline, which does not draw itself, yet bind still requires it and fails
   * if the layout drops it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Field names follow the ids directly, so linearLayout and linearLayout3 carry no meaning beyond
   * those ids.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView premiumAlreadyPremium;

  @NonNull
  public final ImageView premiumBack;

  @NonNull
  public final ImageView premiumBackgroundImage;

  @NonNull
  public final TextView premiumMoreOptions;

  @NonNull
  public final TextView premiumPrivacy;

  @NonNull
  public final TextView premiumStartTrial;

  /**
   * Typed as ExoPlayer's PlayerView, so the layout must declare that class under premium_surface,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView premiumSurface;

  @NonNull
  public final TextView premiumTerms;

  /**
   * Thirteen parameters, including six TextViews. Passing two same-typed views in swapped order
   * compiles but binds the wrong widgets, so the call in bind must keep this order.
   */
  private ActivityPremiumBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull TextView premiumAlreadyPremium,
      @NonNull ImageView premiumBack, @NonNull ImageView premiumBackgroundImage,
      @NonNull TextView premiumMoreOptions, @NonNull TextView premiumPrivacy,
      @NonNull TextView premiumStartTrial, @NonNull PlayerView premiumSurface,
      @NonNull TextView premiumTerms) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.premiumAlreadyPremium = premiumAlreadyPremium;
    this.premiumBack = premiumBack;
    this.premiumBackgroundImage = premiumBackgroundImage;
    this.premiumMoreOptions = premiumMoreOptions;
    this.premiumPrivacy = premiumPrivacy;
    this.premiumStartTrial = premiumStartTrial;
    this.premiumSurface = premiumSurface;
    this.premiumTerms = premiumTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so inflate returns the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out of this block
    // with id still set to the missing view's id.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches below the root but never returns the root itself, and returns
      // null when the id is absent.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.premium_already_premium;
      TextView premiumAlreadyPremium = ViewBindings.findChildViewById(rootView, id);
      if (premiumAlreadyPremium == null) {
        break missingId;
      }

      id = R.id.premium_back;
      ImageView premiumBack = ViewBindings.findChildViewById(rootView, id);
      if (premiumBack == null) {
        break missingId;
      }

      id = R.id.premium_background_image;
      ImageView premiumBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumBackgroundImage == null) {
        break missingId;
      }

      id = R.id.premium_more_options;
      TextView premiumMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (premiumMoreOptions == null) {
        break missingId;
      }

      id = R.id.premium_privacy;
      TextView premiumPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrivacy == null) {
        break missingId;
      }

      id = R.id.premium_start_trial;
      TextView premiumStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (premiumStartTrial == null) {
        break missingId;
      }

      id = R.id.premium_surface;
      PlayerView premiumSurface = ViewBindings.findChildViewById(rootView, id);
      if (premiumSurface == null) {
        break missingId;
      }

      id = R.id.premium_terms;
      TextView premiumTerms = ViewBindings.findChildViewById(rootView, id);
      if (premiumTerms == null) {
        break missingId;
      }

      // The root is cast only at this point, after all twelve lookups, so a non-FrameLayout root
      // passes every check and then throws ClassCastException.
      return new ActivityPremiumBinding((FrameLayout) rootView, guideline1, guideline2, linearLayout,
          linearLayout3, premiumAlreadyPremium, premiumBack, premiumBackgroundImage,
          premiumMoreOptions, premiumPrivacy, premiumStartTrial, premiumSurface, premiumTerms);
    }
    // For example, a layout that has everything up to premium_privacy but lacks
    // premium_start_trial yields a message ending in id/premium_start_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
