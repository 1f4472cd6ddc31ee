/*
 * Assigns each @BindView field of NewMixAlertDialog by looking up its id under a root view, and
 * unbind sets them back to null. The one-argument constructor uses the dialog window's decor view
 * as the root, so it only finds the views after setContentView. ButterKnife.bind(this) in the
 * dialog's onCreate locates this class by name.
 */
package com.elrirel.ui.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMixAlertDialog_ViewBinding implements Unbinder {
   private NewMixAlertDialog target;

   @UiThread
   public NewMixAlertDialog_ViewBinding(NewMixAlertDialog target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public NewMixAlertDialog_ViewBinding(NewMixAlertDialog target, View source) {
      this.target = target;

      // Throws IllegalStateException, naming the field, if the id is missing or the view is not of
      // the expected type.
      target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
      target.new_mix_title = Utils.findRequiredViewAsType(source, R.id.new_mix_title, "field 'new_mix_title'", TextView.class);
      target.mixName = Utils.findRequiredViewAsType(source, R.id.mixName, "field 'mixName'", TextView.class);
      target.mixDuration = Utils.findRequiredViewAsType(source, R.id.mixDuration, "field 'mixDuration'", TextView.class);
      target.mixDetail = Utils.findRequiredViewAsType(source, R.id.mixDetail, "field 'mixDetail'", TextView.class);
      target.opmi_djname = Utils.findRequiredViewAsType(source, R.id.opmi_djname, "field 'opmi_djname'", TextView.class);
      target.opmi_dj_image = Utils.findRequiredViewAsType(source, R.id.opmi_dj_image, "field 'opmi_dj_image'", CircleImageView.class);
      target.opmi_image = Utils.findRequiredViewAsType(source, R.id.opmi_image, "field 'opmi_image'", RoundedImageView.class);
      target.mix_notification_title = Utils.findRequiredViewAsType(source, R.id.mix_notification_title, "field 'mix_notification_title'", TextView.class);
      target.buttonParentLayout = Utils.findRequiredViewAsType(source, R.id.buttonParentLayout, "field 'buttonParentLayout'", ViewGroup.class);
   }

   @Override
   public void unbind() {
      NewMixAlertDialog target = this.target;
      // Unbinding is allowed only once; because target is cleared first, a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.closeBtn = null;
      target.new_mix_title = null;
      target.mixName = null;
      target.mixDuration = null;
      target.mixDetail = null;
      target.opmi_djname = null;
      target.opmi_dj_image = null;
      target.opmi_image = null;
      target.mix_notification_title = null;
      target.buttonParentLayout = null;
   }
}
