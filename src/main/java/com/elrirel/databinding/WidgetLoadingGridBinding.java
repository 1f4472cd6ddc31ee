/*
 * Binds the widget_loading_grid layout, which is inflated directly into a caller's parent. After
 * inflate, the parent itself is passed to bind and kept as the root, so getRoot returns the
 * caller's own view group. bind finds five required children in a fixed order and throws a
 * NullPointerException naming the first id that is absent.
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

public final class WidgetLoadingGridBinding implements ViewBinding {
  /**
   * Whatever view bind received; when built through inflate it is the parent passed in.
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

  private WidgetLoadingGridBinding(@NonNull View rootView, @NonNull RelativeLayout error,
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

  /**
   * Needs a non-null parent because the content is added to it and parent is what gets bound; null
   * is rejected before any inflation.
   */
  @NonNull
  public static WidgetLoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loading_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoadingGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here with id left at the failing view's id, and the lookups after
    // it are skipped.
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

      return new WidgetLoadingGridBinding(rootView, error, errorMessage, grid, progress,
          reloadButton);
    }
    // Example: if progress is the first view not found, id is R.id.progress and the message ends
    // with id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
