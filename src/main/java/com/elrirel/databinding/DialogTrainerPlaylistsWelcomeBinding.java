/*
 * Binds the dialog_trainer_playlists_welcome layout to its root RelativeLayout and two required
 * children. Inflation goes through bind, which checks btnGotIt and then dialog, and throws with
 * the first missing id. When both are found, bind casts the root and builds the binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogTrainerPlaylistsWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final CardView dialog;

  private DialogTrainerPlaylistsWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGotIt, @NonNull CardView dialog) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.dialog = dialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainerPlaylistsWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainerPlaylistsWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. Attachment happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trainer_playlists_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainerPlaylistsWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.dialog;
      CardView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last. A root of another type surfaces as ClassCastException,
      // not as the missing-view exception.
      return new DialogTrainerPlaylistsWelcomeBinding((RelativeLayout) rootView, btnGotIt, dialog);
    }
    // id still holds whichever of the two lookups returned null, btnGotIt taking precedence when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
