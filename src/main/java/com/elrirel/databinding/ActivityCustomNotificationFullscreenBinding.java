/*
 * Holds typed references to the views of the activity_custom_notification_fullscreen layout, whose
 * root must be a ScrollView. Either inflate overload inflates the layout and hands the root to
 * bind, or a caller can pass an already inflated root to bind directly. bind looks up nineteen
 * descendant views by id in a fixed order. It either builds the binding from all of them or throws
 * on the first one it cannot find, so an instance never holds a null view field. Beyond these
 * final references the instance keeps no state.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCustomNotificationFullscreenBinding implements ViewBinding {
  /**
   * The layout root, which is private and exposed only through getRoot; bind casts the passed view
   * to ScrollView, so a root of another type fails with ClassCastException once the lookups
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields below are set only by bind, after each lookup returned non-null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout buttonParentLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView customNotificationBackground;

  @NonNull
  public final LinearLayout customNotificationButtonsWrapper;

  @NonNull
  public final LinearLayout customNotificationButtonsWrapper1;

  @NonNull
  public final TextView customNotificationMessage;

  @NonNull
  public final TextView customNotificationTitle;

  @NonNull
  public final ConstraintLayout mainDjInfoLayout;

  @NonNull
  public final TextView mixDetail;

  @NonNull
  public final TextView mixDuration;

  @NonNull
  public final LinearLayoutCompat mixInfoLayout;

  @NonNull
  public final TextView mixName;

  @NonNull
  public final TextView mixNotificationTitle;

  @NonNull
  public final ConstraintLayout newMixAlertMainLayout;

  @NonNull
  public final TextView newMixTitle;

  @NonNull
  public final FrameLayout normalNotificationLayout;

  @NonNull
  public final CircleImageView opmiDjImage;

  @NonNull
  public final TextView opmiDjname;

  @NonNull
  public final RoundedImageView opmiImage;

  /**
   * Private, so bind is the only way to create an instance; the constructor just stores each
   * reference in the field of the same name.
   */
  private ActivityCustomNotificationFullscreenBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonParentLayout, @NonNull ImageView closeBtn,
      @NonNull ImageView customNotificationBackground,
      @NonNull LinearLayout customNotificationButtonsWrapper,
      @NonNull LinearLayout customNotificationButtonsWrapper1,
      @NonNull TextView customNotificationMessage, @NonNull TextView customNotificationTitle,
      @NonNull ConstraintLayout mainDjInfoLayout, @NonNull TextView mixDetail,
      @NonNull TextView mixDuration, @NonNull LinearLayoutCompat mixInfoLayout,
      @NonNull TextView mixName, @NonNull TextView mixNotificationTitle,
      @NonNull ConstraintLayout newMixAlertMainLayout, @NonNull TextView newMixTitle,
      @NonNull FrameLayout normalNotificationLayout, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage) {
    this.rootView = rootView;
    this.buttonParentLayout = buttonParentLayout;
    this.closeBtn = closeBtn;
    this.customNotificationBackground = customNotificationBackground;
    this.customNotificationButtonsWrapper = customNotificationButtonsWrapper;
    this.customNotificationButtonsWrapper1 = customNotificationButtonsWrapper1;
    this.customNotificationMessage = customNotificationMessage;
    this.customNotificationTitle = customNotificationTitle;
    this.mainDjInfoLayout = mainDjInfoLayout;
    this.mixDetail = mixDetail;
    this.mixDuration = mixDuration;
    this.mixInfoLayout = mixInfoLayout;
    this.mixName = mixName;
    this.mixNotificationTitle = mixNotificationTitle;
    this.newMixAlertMainLayout = newMixAlertMainLayout;
    this.newMixTitle = newMixTitle;
    this.normalNotificationLayout = normalNotificationLayout;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind; for both inflate overloads that is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityCustomNotificationFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must attach it itself, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotificationFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_custom_notification_fullscreen, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNotificationFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.buttonParentLayout;
      // findChildViewById searches only the root's descendants, so an id carried by the root view
      // itself would not be found here.
      LinearLayout buttonParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonParentLayout == null) {
        // Leaves the labeled block with id still holding R.id.buttonParentLayout, so the code
        // after the block reports this view; every lookup below repeats this pattern.
        break missingId;
      }

      // Lookups run in field order, and only the first absent view is named; with both closeBtn
      // and mixName missing, the message names closeBtn and mixName is never searched.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.custom_notification_background;
      ImageView customNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationBackground == null) {
        break missingId;
      }

      id = R.id.custom_notification_buttons_wrapper;
      LinearLayout customNotificationButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.custom_notification_buttons_wrapper1;
      LinearLayout customNotificationButtonsWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationButtonsWrapper1 == null) {
        break missingId;
      }

      id = R.id.custom_notification_message;
      TextView customNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationMessage == null) {
        break missingId;
      }

      id = R.id.custom_notification_title;
      TextView customNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationTitle == null) {
        break missingId;
      }

      id = R.id.mainDjInfoLayout;
      ConstraintLayout mainDjInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDjInfoLayout == null) {
        break missingId;
      }

      id = R.id.mixDetail;
      TextView mixDetail = ViewBindings.findChildViewById(rootView, id);
      if (mixDetail == null) {
        break missingId;
      }

      id = R.id.mixDuration;
      TextView mixDuration = ViewBindings.findChildViewById(rootView, id);
      if (mixDuration == null) {
        break missingId;
      }

      id = R.id.mixInfoLayout;
      LinearLayoutCompat mixInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixInfoLayout == null) {
        break missingId;
      }

      id = R.id.mixName;
      TextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      id = R.id.mix_notification_title;
      TextView mixNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mixNotificationTitle == null) {
        break missingId;
      }

      id = R.id.newMixAlertMainLayout;
      ConstraintLayout newMixAlertMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMixAlertMainLayout == null) {
        break missingId;
      }

      id = R.id.new_mix_title;
      TextView newMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (newMixTitle == null) {
        break missingId;
      }

      id = R.id.normalNotificationLayout;
      FrameLayout normalNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalNotificationLayout == null) {
        break missingId;
      }

      id = R.id.opmi_dj_image;
      // The variable's type drives the generic result of findChildViewById, so a view under this
      // id that is not a CircleImageView fails with ClassCastException instead of a missing-id
      // error.
      CircleImageView opmiDjImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjImage == null) {
        break missingId;
      }

      id = R.id.opmi_djname;
      TextView opmiDjname = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjname == null) {
        break missingId;
      }

      id = R.id.opmi_image;
      // Same typing rule as above: the view under opmi_image must be a RoundedImageView, or the
      // assignment throws ClassCastException.
      RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast to ScrollView comes
      // after them, so a root of the wrong type that also lacks a child still reports the missing
      // id first.
      return new ActivityCustomNotificationFullscreenBinding((ScrollView) rootView,
          buttonParentLayout, closeBtn, customNotificationBackground,
          customNotificationButtonsWrapper, customNotificationButtonsWrapper1,
          customNotificationMessage, customNotificationTitle, mainDjInfoLayout, mixDetail,
          mixDuration, mixInfoLayout, mixName, mixNotificationTitle, newMixAlertMainLayout,
          newMixTitle, normalNotificationLayout, opmiDjImage, opmiDjname, opmiImage);
    }
    // getResourceName gives the full resource name, so a missing closeBtn reports "Missing
    // required view with ID: com.elrirel:id/closeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and it propagates
    // straight to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
