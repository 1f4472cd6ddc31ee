/*
 * Collects the thirteen views of the dialog_newmix_layout layout behind typed fields on a
 * ConstraintLayout root. The inflate methods inflate the layout detached, optionally add it to a
 * parent, and call bind. bind looks up twelve children by id in a fixed order, with the root cast
 * in as newMixAlertMainLayout partway through. Only when all twelve lookups succeed does it build
 * the holder. The first missing child ends the lookups and is named in a NullPointerException.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogNewmixLayoutBinding implements ViewBinding {
  /**
   * This is the same object as newMixAlertMainLayout, because both come from casting the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonParentLayout;

  @NonNull
  public final ImageView closeBtn;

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
  public final CircleImageView opmiDjImage;

  @NonNull
  public final TextView opmiDjname;

  @NonNull
  public final RoundedImageView opmiImage;

  private DialogNewmixLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonParentLayout, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout mainDjInfoLayout, @NonNull TextView mixDetail,
      @NonNull TextView mixDuration, @NonNull LinearLayoutCompat mixInfoLayout,
      @NonNull TextView mixName, @NonNull TextView mixNotificationTitle,
      @NonNull ConstraintLayout newMixAlertMainLayout, @NonNull TextView newMixTitle,
      @NonNull CircleImageView opmiDjImage, @NonNull TextView opmiDjname,
      @NonNull RoundedImageView opmiImage) {
    this.rootView = rootView;
    this.buttonParentLayout = buttonParentLayout;
    this.closeBtn = closeBtn;
    this.mainDjInfoLayout = mainDjInfoLayout;
    this.mixDetail = mixDetail;
    this.mixDuration = mixDuration;
    this.mixInfoLayout = mixInfoLayout;
    this.mixName = mixName;
    this.mixNotificationTitle = mixNotificationTitle;
    this.newMixAlertMainLayout = newMixAlertMainLayout;
    this.newMixTitle = newMixTitle;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewmixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewmixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself rather than the parent, which the
    // casts in bind depend on.
    View root = inflater.inflate(R.layout.dialog_newmix_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set just before each lookup, so on a break it names the missing view. Lookups stop at
   * the first gap, so with several views missing only the earliest in this order is reported.
   */
  @NonNull
  public static DialogNewmixLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.mainDjInfoLayout;
      // A view under this id that is not a ConstraintLayout fails here with ClassCastException
      // instead of taking the missing-view path.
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

      // The root fills this field by cast, with no lookup. id is not changed here, but no break
      // follows this line, so it cannot leak into the message. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout newMixAlertMainLayout = (ConstraintLayout) rootView;

      id = R.id.new_mix_title;
      TextView newMixTitle = ViewBindings.findChildViewById(rootView, id);
      if (newMixTitle == null) {
        break missingId;
      }

      id = R.id.opmi_dj_image;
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
      RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiImage == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups returned non-null. The root is cast again for
      // rootView and gives the same object as newMixAlertMainLayout.
      return new DialogNewmixLayoutBinding((ConstraintLayout) rootView, buttonParentLayout,
          closeBtn, mainDjInfoLayout, mixDetail, mixDuration, mixInfoLayout, mixName,
          mixNotificationTitle, newMixAlertMainLayout, newMixTitle, opmiDjImage, opmiDjname,
          opmiImage);
    }
    // Only a break gets here. getResourceName turns the id left by the failed lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
