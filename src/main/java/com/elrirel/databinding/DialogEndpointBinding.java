/*
 * Gives typed access to the views of the dialog_endpoint layout: two text buttons, an EditText, an
 * image, a title, and two RadioGroups with five RadioButtons between them. The inflate methods
 * inflate the layout detached, optionally add it to a parent, and hand the root to bind. bind
 * finds each of the thirteen children by id before it builds the holder, so callers can read every
 * field without a null check. A missing id aborts with NullPointerException naming the first one
 * not found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogEndpointBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to RelativeLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final TextView buttonTwo;

  @NonNull
  public final EditText custom;

  @NonNull
  public final RadioButton dev;

  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final RadioButton http;

  @NonNull
  public final RadioButton https;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final RadioGroup protocol;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioGroup url;

  private DialogEndpointBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonOne,
      @NonNull TextView buttonTwo, @NonNull EditText custom, @NonNull RadioButton dev,
      @NonNull LinearLayout dialog, @NonNull RadioButton http, @NonNull RadioButton https,
      @NonNull ImageView logo, @NonNull RadioButton other, @NonNull RadioButton prod,
      @NonNull RadioGroup protocol, @NonNull TextView title, @NonNull RadioGroup url) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.custom = custom;
    this.dev = dev;
    this.dialog = dialog;
    this.http = http;
    this.https = https;
    this.logo = logo;
    this.other = other;
    this.prod = prod;
    this.protocol = protocol;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the layout is returned without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the returned view is always the inflated layout's root, which bind requires. The
    // parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_endpoint, parent, false);
    // A parent is required when attachToParent is true, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, from button_one to url, and id is overwritten
   * before each one. A break therefore leaves id on the first missing view, and later views are
   * not checked.
   */
  @NonNull
  public static DialogEndpointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_one;
      // If the view under this id is not a TextView, this assignment throws ClassCastException
      // instead of taking the missing-view path.
      TextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      TextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.custom;
      EditText custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.dev;
      RadioButton dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.dialog;
      LinearLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.http;
      RadioButton http = ViewBindings.findChildViewById(rootView, id);
      if (http == null) {
        break missingId;
      }

      id = R.id.https;
      RadioButton https = ViewBindings.findChildViewById(rootView, id);
      if (https == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.prod;
      RadioButton prod = ViewBindings.findChildViewById(rootView, id);
      if (prod == null) {
        break missingId;
      }

      id = R.id.protocol;
      RadioGroup protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      RadioGroup url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new DialogEndpointBinding((RelativeLayout) rootView, buttonOne, buttonTwo, custom, dev,
          dialog, http, https, logo, other, prod, protocol, title, url);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
