/*
 * Binds the activity_create_account layout, a ScrollView holding first name, last name, email,
 * password and confirmation fields, a logo, a container for the edit boxes, a create layout and
 * two text views. inflate builds the view tree and hands its root to bind. bind fetches the ten
 * required views by id and either constructs the binding or throws, naming the first id it did not
 * find. Every field is final and set once in the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alreadyRegistered;

  @NonNull
  public final EditText confirmPassword;

  /**
   * This is a RelativeLayout, not a Button, so any click listener is set on the layout itself.
   */
  @NonNull
  public final RelativeLayout create;

  @NonNull
  public final LinearLayout createAccountEditbox;

  @NonNull
  public final ImageView createAccountLogo;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText password;

  /**
   * Five of the ten views are EditText. The positional order in the call from bind is the only
   * thing that ties each of them to its id.
   */
  private ActivityCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyRegistered, @NonNull EditText confirmPassword,
      @NonNull RelativeLayout create, @NonNull LinearLayout createAccountEditbox,
      @NonNull ImageView createAccountLogo, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull TextView loginText, @NonNull EditText password) {
    this.rootView = rootView;
    this.alreadyRegistered = alreadyRegistered;
    this.confirmPassword = confirmPassword;
    this.create = create;
    this.createAccountEditbox = createAccountEditbox;
    this.createAccountLogo = createAccountLogo;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loginText = loginText;
    this.password = password;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and parent only supplies layout
    // params. Attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. That is checked only by the cast at the end, after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // For example, if the first lookup fails, id stays R.id.already_registered and that name is
    // reported; the later views are not examined.
    missingId: {
      id = R.id.already_registered;
      TextView alreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegistered == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.create;
      RelativeLayout create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.create_account_editbox;
      LinearLayout createAccountEditbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEditbox == null) {
        break missingId;
      }

      id = R.id.create_account_logo;
      ImageView createAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLogo == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new ActivityCreateAccountBinding((ScrollView) rootView, alreadyRegistered,
          confirmPassword, create, createAccountEditbox, createAccountLogo, email, firstName,
          lastName, loginText, password);
    }
    // getResourceName turns the last recorded id into its full resource name for the message.
    // Because of this throw, bind never returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
