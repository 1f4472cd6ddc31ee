/*
 * Connects BaseCustomNotificationActivity's view fields to views inside a root view, looking each
 * one up by resource id after the base class's own binding. Required lookups fail when a view is
 * missing, while optional ones leave the field null. The close view gets a click handler only if
 * the layout has one. unbind clears every field and the close listener, and it can run only once
 * per binding.
 */
package com.elrirel.ui.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseCustomNotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseCustomNotificationActivity target;

  private View customCloseView;

  public BaseCustomNotificationActivity_ViewBinding(
    BaseCustomNotificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCustomNotificationActivity_ViewBinding(final BaseCustomNotificationActivity target,
                                                    View source) {
    // The base class binds its own fields first, and the fields declared by this activity follow.
    super(target, source);

    this.target = target;

    // Optional lookups return null instead of failing; the quoted field name is used only to
    // describe a mismatch in an error.
    target.ivBackground =
      Utils.findOptionalViewAsType(source, R.id.custom_notification_background, "field 'ivBackground'", ImageView.class);
    target.tvTitle =
      Utils.findOptionalViewAsType(source, R.id.custom_notification_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the id is absent from the layout or the view has the wrong type,
    // which is why every subclass layout must include these views.
    target.tvMessage =
      Utils.findRequiredViewAsType(source, R.id.custom_notification_message, "field 'tvMessage'", TextView.class);
    target.vgButtonsWrapper =
      Utils.findRequiredViewAsType(source, R.id.custom_notification_buttons_wrapper, "field 'vgButtonsWrapper'", ViewGroup.class);

    target.vgButtonsWrapper1 =
            Utils.findRequiredViewAsType(source, R.id.custom_notification_buttons_wrapper1, "field 'vgButtonsWrapper1'", ViewGroup.class);


    target.normalNotificationLayout = Utils.findRequiredViewAsType(source, R.id.normalNotificationLayout, "field 'normalNotificationLayout'", ViewGroup.class);
    target.newMixAlertMainLayout = Utils.findRequiredViewAsType(source, R.id.newMixAlertMainLayout, "field 'newMixAlertMainLayout'", ViewGroup.class);
    target.mix_notification_title = Utils.findRequiredViewAsType(source, R.id.mix_notification_title, "field 'mix_notification_title'", TextView.class);
    target.buttonParentLayout = Utils.findRequiredViewAsType(source, R.id.buttonParentLayout, "field 'buttonParentLayout'", ViewGroup.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.new_mix_title = Utils.findRequiredViewAsType(source, R.id.new_mix_title, "field 'new_mix_title'", TextView.class);
    target.mixName = Utils.findRequiredViewAsType(source, R.id.mixName, "field 'mixName'", TextView.class);
    target.mixDuration = Utils.findRequiredViewAsType(source, R.id.mixDuration, "field 'mixDuration'", TextView.class);
    target.mixDetail = Utils.findRequiredViewAsType(source, R.id.mixDetail, "field 'mixDetail'", TextView.class);
    target.opmi_djname = Utils.findRequiredViewAsType(source, R.id.opmi_djname, "field 'opmi_djname'", TextView.class);
    target.opmi_dj_image = Utils.findRequiredViewAsType(source, R.id.opmi_dj_image, "field 'opmi_dj_image'", CircleImageView.class);
    target.opmi_image = Utils.findRequiredViewAsType(source, R.id.opmi_image, "field 'opmi_image'", RoundedImageView.class);

    // The close view is found directly and may be missing; keeping it in customCloseView lets
    // unbind detach the listener later.
    View view =
      source.findViewById(R.id.custom_notification_close);
    if (view != null) {
      customCloseView = view;
      // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
      // double tap calls onCloseClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCloseClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // twice.
    BaseCustomNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.vgButtonsWrapper = null;
    target.vgButtonsWrapper1 = null;
    target.normalNotificationLayout = null;
    target.newMixAlertMainLayout = null;
    target.mix_notification_title = null;
    target.buttonParentLayout = null;
    target.closeBtn = null;
    target.new_mix_title = null;
    target.mixName = null;
    target.mixDuration = null;
    target.mixDetail = null;
    target.opmi_djname = null;
    target.opmi_dj_image = null;
    target.opmi_image = null;

    // The listener is detached only when a close view was found at bind time.
    if (customCloseView != null) {
      customCloseView.setOnClickListener(null);
      customCloseView = null;
    }

    // The base class's fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
