/*
 * Binds the widget_loading_dj_grid layout into a parent that the caller supplies, rather than into
 * a root of its own. inflate adds the layout's content to parent and then binds parent itself, so
 * getRoot returns that parent. bind looks up five required children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetLoadingDjGridBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reloadButton;

  private WidgetLoadingDjGridBinding(@NonNull View rootView, @NonNull RelativeLayout error,
      @NonNull TextView errorMessage, @NonNull RecyclerView grid, @NonNull ProgressBar progress,
      @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.error = error;
    this.errorMessage = errorMessage;
    this.grid = grid;
    this.progress = progress;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingDjGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, before inflating, because the content can only be added to
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent, so parent is what gets bound.
    inflater.inflate(R.layout.widget_loading_dj_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoadingDjGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id holding that view's id; if all five are found the
    // method returns from inside the block.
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

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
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

      return new WidgetLoadingDjGridBinding(rootView, error, errorMessage, grid, progress,
          reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
