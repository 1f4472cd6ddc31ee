/*
 * Binds the forgot-password layout, whose root is a RelativeLayout, to five required children: a
 * LinearLayout, an email EditText, a logo image, a reset text view and a RelativeLayout named
 * login. Both inflate methods end in bind, which looks each child up once below the root and
 * throws a NullPointerException naming the first absent one. A returned binding therefore has
 * every field set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout forgotpasswordEditbox;

  @NonNull
  public final EditText forgotpasswordEmail;

  @NonNull
  public final ImageView forgotpasswordLogo;

  @NonNull
  public final TextView forgotpasswordReset;

  /**
   * A nested RelativeLayout found by lookup beneath the root, so it is a different view from
   * rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout login;

  private ActivityForgotpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout forgotpasswordEditbox, @NonNull EditText forgotpasswordEmail,
      @NonNull ImageView forgotpasswordLogo, @NonNull TextView forgotpasswordReset,
      @NonNull RelativeLayout login) {
    this.rootView = rootView;
    this.forgotpasswordEditbox = forgotpasswordEditbox;
    this.forgotpasswordEmail = forgotpasswordEmail;
    this.forgotpasswordLogo = forgotpasswordLogo;
    this.forgotpasswordReset = forgotpasswordReset;
    this.login = login;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout's own root rather than parent, which
    // is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can name whichever view was
    // absent. For example, a missing forgotpassword_email makes the message end in its resource
    // name, and login is never searched.
    missingId: {
      id = R.id.forgotpassword_editbox;
      LinearLayout forgotpasswordEditbox = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasswordEditbox == null) {
        break missingId;
      }

      id = R.id.forgotpassword_email;
      EditText forgotpasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotpassword_logo;
      ImageView forgotpasswordLogo = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasswordLogo == null) {
        break missingId;
      }

      id = R.id.forgotpassword_reset;
      TextView forgotpasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasswordReset == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      return new ActivityForgotpasswordBinding((RelativeLayout) rootView, forgotpasswordEditbox,
          forgotpasswordEmail, forgotpasswordLogo, forgotpasswordReset, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
