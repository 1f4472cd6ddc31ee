/*
 * Binds the banner layout, a RelativeLayout root with 21 required descendants: TextViews,
 * ImageViews, LinearLayouts, two nested RelativeLayouts and a SeekBar. The inflate overloads build
 * the tree and pass its root to bind, which resolves each child in turn and constructs the binding
 * only when all 21 are present. Several views come in pairs with separate IDs (planName and
 * planName2, planProTag and planProTag2, layoutPlan and layoutPlan2), and each of a pair is
 * required on its own. The binding stores references only; text, images and progress are left to
 * callers.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class GridMusicrowRedesignBannerOneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerContactUs;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView elriRelProTag;

  @NonNull
  public final ImageView imgUsageInfo;

  /**
   * A RelativeLayout found below the root by ID; it is a different view from rootView because
   * findChildViewById never matches the root.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layoutElriRel;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPlan2;

  @NonNull
  public final LinearLayout layoutPlanDesc;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final TextView offerButton;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planName2;

  @NonNull
  public final ImageView planProTag;

  @NonNull
  public final ImageView planProTag2;

  @NonNull
  public final TextView textElriRelDesc;

  @NonNull
  public final TextView textPlanDesc;

  @NonNull
  public final LinearLayout usageContentLayout;

  @NonNull
  public final SeekBar usageProgress;

  @NonNull
  public final RelativeLayout usageProgressLayout;

  @NonNull
  public final TextView usageValue;

  /**
   * Private; bind is the only caller, and it passes 22 non-null references in the same order as
   * the fields.
   */
  private GridMusicrowRedesignBannerOneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerContactUs, @NonNull LinearLayout contentLayout,
      @NonNull ImageView elriRelProTag, @NonNull ImageView imgUsageInfo,
      @NonNull RelativeLayout layout1, @NonNull LinearLayout layoutElriRel,
      @NonNull LinearLayout layoutPlan, @NonNull LinearLayout layoutPlan2,
      @NonNull LinearLayout layoutPlanDesc, @NonNull TextView learnMoreText,
      @NonNull TextView offerButton, @NonNull TextView planName, @NonNull TextView planName2,
      @NonNull ImageView planProTag, @NonNull ImageView planProTag2,
      @NonNull TextView textElriRelDesc, @NonNull TextView textPlanDesc,
      @NonNull LinearLayout usageContentLayout, @NonNull SeekBar usageProgress,
      @NonNull RelativeLayout usageProgressLayout, @NonNull TextView usageValue) {
    this.rootView = rootView;
    this.bannerContactUs = bannerContactUs;
    this.contentLayout = contentLayout;
    this.elriRelProTag = elriRelProTag;
    this.imgUsageInfo = imgUsageInfo;
    this.layout1 = layout1;
    this.layoutElriRel = layoutElriRel;
    this.layoutPlan = layoutPlan;
    this.layoutPlan2 = layoutPlan2;
    this.layoutPlanDesc = layoutPlanDesc;
    this.learnMoreText = learnMoreText;
    this.offerButton = offerButton;
    this.planName = planName;
    this.planName2 = planName2;
    this.planProTag = planProTag;
    this.planProTag2 = planProTag2;
    this.textElriRelDesc = textElriRelDesc;
    this.textPlanDesc = textPlanDesc;
    this.usageContentLayout = usageContentLayout;
    this.usageProgress = usageProgress;
    this.usageProgressLayout = usageProgressLayout;
    this.usageValue = usageValue;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, narrowing the ViewBinding return
   * type from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowRedesignBannerOneItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root's layout_ attributes
    // unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowRedesignBannerOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens below so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.grid_musicrow_redesign_banner_one_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowRedesignBannerOneItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // After a break, id holds the one lookup that failed, so with 21 checks only the first absent
    // view in this order is reported.
    missingId: {
      id = R.id.bannerContactUs;
      // findChildViewById returns null both when the ID is absent and when rootView is not a
      // ViewGroup; in the latter case the first check already breaks out, reporting
      // bannerContactUs.
      TextView bannerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (bannerContactUs == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.elriRelProTag;
      ImageView elriRelProTag = ViewBindings.findChildViewById(rootView, id);
      if (elriRelProTag == null) {
        break missingId;
      }

      id = R.id.imgUsageInfo;
      ImageView imgUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgUsageInfo == null) {
        break missingId;
      }

      id = R.id.layout1;
      // Typed as RelativeLayout; a view with this ID of another class throws ClassCastException at
      // this assignment rather than breaking out.
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutElriRel;
      LinearLayout layoutElriRel = ViewBindings.findChildViewById(rootView, id);
      if (layoutElriRel == null) {
        break missingId;
      }

      id = R.id.layoutPlan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layoutPlan2;
      LinearLayout layoutPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan2 == null) {
        break missingId;
      }

      id = R.id.layoutPlanDesc;
      LinearLayout layoutPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanDesc == null) {
        break missingId;
      }

      id = R.id.learnMoreText;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.offerButton;
      TextView offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planName2;
      TextView planName2 = ViewBindings.findChildViewById(rootView, id);
      if (planName2 == null) {
        break missingId;
      }

      id = R.id.planProTag;
      ImageView planProTag = ViewBindings.findChildViewById(rootView, id);
      if (planProTag == null) {
        break missingId;
      }

      id = R.id.planProTag2;
      ImageView planProTag2 = ViewBindings.findChildViewById(rootView, id);
      if (planProTag2 == null) {
        break missingId;
      }

      id = R.id.textElriRelDesc;
      TextView textElriRelDesc = ViewBindings.findChildViewById(rootView, id);
      if (textElriRelDesc == null) {
        break missingId;
      }

      id = R.id.textPlanDesc;
      TextView textPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPlanDesc == null) {
        break missingId;
      }

      id = R.id.usageContentLayout;
      LinearLayout usageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageContentLayout == null) {
        break missingId;
      }

      id = R.id.usageProgress;
      // A SeekBar subclass is accepted here, since the cast checks assignability rather than the
      // exact class.
      SeekBar usageProgress = ViewBindings.findChildViewById(rootView, id);
      if (usageProgress == null) {
        break missingId;
      }

      id = R.id.usageProgressLayout;
      RelativeLayout usageProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageProgressLayout == null) {
        break missingId;
      }

      id = R.id.usageValue;
      TextView usageValue = ViewBindings.findChildViewById(rootView, id);
      if (usageValue == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new GridMusicrowRedesignBannerOneItemBinding((RelativeLayout) rootView, bannerContactUs,
          contentLayout, elriRelProTag, imgUsageInfo, layout1, layoutElriRel, layoutPlan,
          layoutPlan2, layoutPlanDesc, learnMoreText, offerButton, planName, planName2, planProTag,
          planProTag2, textElriRelDesc, textPlanDesc, usageContentLayout, usageProgress,
          usageProgressLayout, usageValue);
    }
    // Example: if only usageValue is absent, 20 lookups succeed, the last breaks out, and the
    // message ends with id/usageValue.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name, so the caller gets
    // no partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
