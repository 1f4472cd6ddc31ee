/*
 * Binds a layout rooted in a FrameLayout that holds one required ImageView, exposed as
 * bufferingLogo. inflate builds the view tree without attaching it, attaches it only on request,
 * then hands it to bind. bind looks the child up under the root and casts the root to FrameLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogBufferingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bufferingLogo;

  private DialogBufferingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bufferingLogo) {
    this.rootView = rootView;
    this.bufferingLogo = bufferingLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBufferingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBufferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout parameters; adding is done
    // separately so that bind runs on the new root, not on parent.
    View root = inflater.inflate(R.layout.dialog_buffering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBufferingBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.buffering_logo;
      ImageView bufferingLogo = ViewBindings.findChildViewById(rootView, id);
      if (bufferingLogo == null) {
        break missingId;
      }

      return new DialogBufferingBinding((FrameLayout) rootView, bufferingLogo);
    }
    // Reached only by break when the lookup returned null; the ID is turned into its resource name
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
