/*
 * Gives typed access to the widget_now_playing_header layout: a RelativeLayout root with a title
 * text view, an editable search field and three image buttons. A caller either inflates it or
 * passes an existing view to bind. bind resolves every child by id before the private constructor
 * runs, so all five public fields are set and non-null.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetNowPlayingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final ImageView nowPlayingButton;

  /**
   * Typed as EditText, so if the view under this id is some other class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView sideMenuButton;

  private WidgetNowPlayingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView navigationTitle, @NonNull ImageView nowPlayingButton,
      @NonNull EditText search, @NonNull ImageView searchButton,
      @NonNull ImageView sideMenuButton) {
    this.rootView = rootView;
    this.navigationTitle = navigationTitle;
    this.nowPlayingButton = nowPlayingButton;
    this.search = search;
    this.searchButton = searchButton;
    this.sideMenuButton = sideMenuButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowPlayingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowPlayingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_now_playing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowPlayingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view currently sought, which is
      // what the error after the block reports. For example, a layout that has the first three
      // views but lacks search_button breaks out with id equal to R.id.search_button.
      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.now_playing_button;
      ImageView nowPlayingButton = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingButton == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.side_menu_button;
      ImageView sideMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuButton == null) {
        break missingId;
      }

      return new WidgetNowPlayingHeaderBinding((RelativeLayout) rootView, navigationTitle,
          nowPlayingButton, search, searchButton, sideMenuButton);
    }
    // Reached only through a break, since every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
