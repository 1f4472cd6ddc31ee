/*
 * Binds the dialog_twitter_email layout, whose root is a LinearLayout, to four typed child
 * references. inflate builds the tree and calls bind. bind looks up btnTwitterEmail, logo,
 * txtTwitterEmail and txtTwitterSignUp in that order, stopping at the first one absent. If all
 * four exist, the root is cast and the private constructor stores everything in final fields.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogTwitterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTwitterEmail;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText txtTwitterEmail;

  @NonNull
  public final TextView txtTwitterSignUp;

  /**
   * Private; bind is the only path here, so every field is guaranteed non-null.
   */
  private DialogTwitterEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTwitterEmail, @NonNull ImageView logo,
      @NonNull EditText txtTwitterEmail, @NonNull TextView txtTwitterSignUp) {
    this.rootView = rootView;
    this.btnTwitterEmail = btnTwitterEmail;
    this.logo = logo;
    this.txtTwitterEmail = txtTwitterEmail;
    this.txtTwitterSignUp = txtTwitterSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwitterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwitterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. Attaching is left to the
    // explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_twitter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwitterEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnTwitterEmail;
      // Each lookup searches below rootView for the given id. A null result jumps straight to the
      // throw, skipping the remaining lookups.
      Button btnTwitterEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitterEmail == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txtTwitterEmail;
      EditText txtTwitterEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtTwitterEmail == null) {
        break missingId;
      }

      id = R.id.txtTwitterSignUp;
      TextView txtTwitterSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtTwitterSignUp == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children are found. A root of any other
      // type throws ClassCastException here.
      return new DialogTwitterEmailBinding((LinearLayout) rootView, btnTwitterEmail, logo,
          txtTwitterEmail, txtTwitterSignUp);
    }
    // getResourceName converts the stored int id into its resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
