/*
 * Gives typed, non-null references to the views of the activity_standby layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * eight children by id and stores the root itself as main, and it throws on the first child it
 * cannot find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * The constructor is private, so instances come only from bind, after every child has been found.
 */
public final class ActivityStandbyBinding implements ViewBinding {
  /**
   * Same object as main, reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconFavorite;

  /**
   * Not looked up: bind casts the root into this field, so main and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final TextView startWorko;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private ActivityStandbyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull TextView description,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView iconFavorite,
      @NonNull RelativeLayout main, @NonNull RelativeLayout networkLayout,
      @NonNull TextView startWorko, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.description = description;
    this.headerLayout = headerLayout;
    this.iconFavorite = iconFavorite;
    this.main = main;
    this.networkLayout = networkLayout;
    this.startWorko = startWorko;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against one.
   */
  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and passed to
    // bind. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_standby, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break it names the missing view.
    int id;
    missingId: {
      // Ids in snake_case, such as button_try_again, fill camelCase fields.
      id = R.id.button_try_again;
      // A view with this id but a class other than Button fails with ClassCastException on this
      // assignment, not with the missing-view error.
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      AppCompatImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups have already run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.network_layout;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.start_worko;
      TextView startWorko = ViewBindings.findChildViewById(rootView, id);
      if (startWorko == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityStandbyBinding((RelativeLayout) rootView, buttonTryAgain, description,
          headerLayout, iconFavorite, main, networkLayout, startWorko, title, webView);
    }
    // Example: if webView is the only absent view, all earlier lookups pass, id is R.id.webView,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
