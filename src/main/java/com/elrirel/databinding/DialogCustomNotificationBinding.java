/*
 * Binds a notification dialog layout rooted in a RelativeLayout and exposes twenty required child
 * views, among them text views, several layout containers, close images, and a CircleImageView and
 * a RoundedImageView from third-party libraries. Callers inflate it, optionally attached to a
 * parent, or bind an existing tree; either way bind resolves every child by ID under the root in a
 * fixed order. The first child not found aborts binding with a NullPointerException naming that
 * ID, so a binding is only returned with every field set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class DialogCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView imgClose;

  /**
   * A ConstraintLayout child, distinct from the RelativeLayout root; both ConstraintLayout fields
   * here are looked up by ID rather than taken from the root.
   */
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

  /**
   * Required like every other field, so a layout without this ID cannot be bound at all.
   */
  @NonNull
  public final FrameLayout normalNotificationLayout;

  @NonNull
  public final CircleImageView opmiDjImage;

  @NonNull
  public final TextView opmiDjname;

  @NonNull
  public final RoundedImageView opmiImage;

  /**
   * Private: instances come only from bind, which passes each argument after a successful lookup,
   * so no field is null.
   */
  private DialogCustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonParentLayout, @NonNull ImageView closeBtn,
      @NonNull ImageView customNotificationBackground,
      @NonNull LinearLayout customNotificationButtonsWrapper,
      @NonNull LinearLayout customNotificationButtonsWrapper1,
      @NonNull TextView customNotificationMessage, @NonNull TextView customNotificationTitle,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout mainDjInfoLayout,
      @NonNull TextView mixDetail, @NonNull TextView mixDuration,
      @NonNull LinearLayoutCompat mixInfoLayout, @NonNull TextView mixName,
      @NonNull TextView mixNotificationTitle, @NonNull ConstraintLayout newMixAlertMainLayout,
      @NonNull TextView newMixTitle, @NonNull FrameLayout normalNotificationLayout,
      @NonNull CircleImageView opmiDjImage, @NonNull TextView opmiDjname,
      @NonNull RoundedImageView opmiImage) {
    this.rootView = rootView;
    this.buttonParentLayout = buttonParentLayout;
    this.closeBtn = closeBtn;
    this.customNotificationBackground = customNotificationBackground;
    this.customNotificationButtonsWrapper = customNotificationButtonsWrapper;
    this.customNotificationButtonsWrapper1 = customNotificationButtonsWrapper1;
    this.customNotificationMessage = customNotificationMessage;
    this.customNotificationTitle = customNotificationTitle;
    this.imgClose = imgClose;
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

  /**
   * Returns the RelativeLayout the binding was created from, the same view that inflate produced
   * or that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and the caller must
   * place it.
   */
  @NonNull
  public static DialogCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added by hand below, so the inflate call returns the
    // new root rather than parent.
    View root = inflater.inflate(R.layout.dialog_custom_notification, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomNotificationBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing child view can be reported by name.
    int id;
    // The labeled block is the single exit for all lookups: each step stores its ID before
    // searching, and a null result breaks out with id still holding that ID.
    missingId: {
      // Lookups run in the order of the constructor's parameters; when several children are
      // missing, only the first in this order is reported, e.g. with both closeBtn and imgClose
      // absent the message names closeBtn.
      id = R.id.buttonParentLayout;
      LinearLayout buttonParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonParentLayout == null) {
        break missingId;
      }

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

      // The two wrapper lookups use different IDs; swapping them in the layout would bind each
      // field to the other view with no error as long as both are LinearLayouts.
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

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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
      // The generic lookup result is cast to LinearLayoutCompat on assignment, so the view with
      // this ID must be of that type.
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
      // The lookup result is cast to CircleImageView on assignment, so a view with this ID of
      // another type throws ClassCastException rather than the missing-view exception.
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
      // Last lookup; a missing opmi_image is reported only after all nineteen earlier children
      // were found.
      RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiImage == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogCustomNotificationBinding((RelativeLayout) rootView, buttonParentLayout,
          closeBtn, customNotificationBackground, customNotificationButtonsWrapper,
          customNotificationButtonsWrapper1, customNotificationMessage, customNotificationTitle,
          imgClose, mainDjInfoLayout, mixDetail, mixDuration, mixInfoLayout, mixName,
          mixNotificationTitle, newMixAlertMainLayout, newMixTitle, normalNotificationLayout,
          opmiDjImage, opmiDjname, opmiImage);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
