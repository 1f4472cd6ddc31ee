/*
 * Binds the activity_upgrade layout to typed fields, including a nested binding built from the
 * view with id toolbar. The two inflate overloads build the tree and pass its root to bind. bind
 * finds 15 views beneath the root in a fixed order and builds the instance only when all are
 * present; otherwise it throws with the name of the first missing id. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing. It is still
   * looked up as required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final LinearLayout processingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quarterly;

  @NonNull
  public final TextView title;

  /**
   * Holds a binding object, not a view. bind wraps the view found under R.id.toolbar with
   * WidgetToolbarCenteredTitleBinding.bind, and this object's fields give access to that view's
   * children.
   */
  @NonNull
  public final WidgetToolbarCenteredTitleBinding toolbar;

  @NonNull
  public final TextView upgradeAlreadyPremium;

  @NonNull
  public final LinearLayout upgradeDescription;

  @NonNull
  public final LinearLayout upgradeOptions;

  @NonNull
  public final TextView upgradePrivacy;

  @NonNull
  public final TextView upgradeTerms;

  @NonNull
  public final TextView yearly;

  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Guideline guideline2, @NonNull TextView message,
      @NonNull TextView monthly, @NonNull LinearLayout processingView,
      @NonNull ProgressBar progressBar, @NonNull TextView quarterly, @NonNull TextView title,
      @NonNull WidgetToolbarCenteredTitleBinding toolbar, @NonNull TextView upgradeAlreadyPremium,
      @NonNull LinearLayout upgradeDescription, @NonNull LinearLayout upgradeOptions,
      @NonNull TextView upgradePrivacy, @NonNull TextView upgradeTerms, @NonNull TextView yearly) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.guideline2 = guideline2;
    this.message = message;
    this.monthly = monthly;
    this.processingView = processingView;
    this.progressBar = progressBar;
    this.quarterly = quarterly;
    this.title = title;
    this.toolbar = toolbar;
    this.upgradeAlreadyPremium = upgradeAlreadyPremium;
    this.upgradeDescription = upgradeDescription;
    this.upgradeOptions = upgradeOptions;
    this.upgradePrivacy = upgradePrivacy;
    this.upgradeTerms = upgradeTerms;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Passing a non-null parent with false
   * lets the parent supply LayoutParams without attaching the root.
   */
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.processing_view;
      LinearLayout processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quarterly;
      TextView quarterly = ViewBindings.findChildViewById(rootView, id);
      if (quarterly == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // is missing and the call then throws.
      WidgetToolbarCenteredTitleBinding binding_toolbar = WidgetToolbarCenteredTitleBinding.bind(toolbar);

      id = R.id.upgrade_already_premium;
      TextView upgradeAlreadyPremium = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAlreadyPremium == null) {
        break missingId;
      }

      id = R.id.upgrade_description;
      LinearLayout upgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDescription == null) {
        break missingId;
      }

      id = R.id.upgrade_options;
      LinearLayout upgradeOptions = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptions == null) {
        break missingId;
      }

      id = R.id.upgrade_privacy;
      TextView upgradePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (upgradePrivacy == null) {
        break missingId;
      }

      id = R.id.upgrade_terms;
      TextView upgradeTerms = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTerms == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // binding_toolbar, not the raw toolbar View, goes into the constructor to match the field's
      // type. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityUpgradeBinding((ConstraintLayout) rootView, backgroundImage, guideline2,
          message, monthly, processingView, progressBar, quarterly, title, binding_toolbar,
          upgradeAlreadyPremium, upgradeDescription, upgradeOptions, upgradePrivacy, upgradeTerms,
          yearly);
    }
    // For example, if the upgrade_terms lookup returns null, id still holds R.id.upgrade_terms and
    // the message names <package>:id/upgrade_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
