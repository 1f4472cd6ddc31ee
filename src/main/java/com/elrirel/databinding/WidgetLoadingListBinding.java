/*
 * Binds the widget_loading_list layout, whose content is inflated into a parent supplied by the
 * caller, and exposes a ListView along with four other required children. inflate binds the parent
 * itself, so getRoot returns it. bind looks the children up in a fixed order, throwing a
 * NullPointerException that names the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetLoadingListBinding implements ViewBinding {
  /**
   * Set to the parent when created through inflate, since bind is given parent rather than a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reloadButton;

  private WidgetLoadingListBinding(@NonNull View rootView, @NonNull RelativeLayout error,
      @NonNull TextView errorMessage, @NonNull ListView list, @NonNull ProgressBar progress,
      @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.error = error;
    this.errorMessage = errorMessage;
    this.list = list;
    this.progress = progress;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; the inflater's return value is not needed because
    // parent is bound next.
    inflater.inflate(R.layout.widget_loading_list, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoadingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup exits the block with id still holding the failing id; success returns from
    // inside, so the code after the block is only the failure path.
    missingId: {
      id = R.id.error;
      RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new WidgetLoadingListBinding(rootView, error, errorMessage, list, progress,
          reloadButton);
    }
    // For example, a missing list view leaves id at R.id.list and gives a message ending in
    // id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
