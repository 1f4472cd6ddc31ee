/*
 * Binds the program item layout: the root FrameLayout, a rounded image, a program_completed image
 * and a program_continue LinearLayout, all held in final fields. Inflating and binding an existing
 * view both reach bind, which finds the three ids in order and builds the binding only when all
 * are present, or else throws naming the first id missing.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlaceholderProgramItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView programCompleted;

  @NonNull
  public final LinearLayout programContinue;

  private PlaceholderProgramItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView programCompleted,
      @NonNull LinearLayout programContinue) {
    this.rootView = rootView;
    this.image = image;
    this.programCompleted = programCompleted;
    this.programContinue = programContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; the addView below handles
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderProgramItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it names the view that came back null,
    // e.g. R.id.program_continue when the first two were found.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.program_completed;
      ImageView programCompleted = ViewBindings.findChildViewById(rootView, id);
      if (programCompleted == null) {
        break missingId;
      }

      id = R.id.program_continue;
      LinearLayout programContinue = ViewBindings.findChildViewById(rootView, id);
      if (programContinue == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new PlaceholderProgramItemBinding((FrameLayout) rootView, image, programCompleted,
          programContinue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
