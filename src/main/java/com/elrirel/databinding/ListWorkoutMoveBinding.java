/*
 * Gives typed access to the list_workout_move layout: an ImageView and a TextView inside a
 * RelativeLayout root. Callers get an instance only through inflate or bind. inflate builds the
 * views from the layout and passes the root to bind, which finds both children by id and throws if
 * either is absent.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListWorkoutMoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moveImage;

  @NonNull
  public final TextView moveTitle;

  private ListWorkoutMoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView moveImage,
      @NonNull TextView moveTitle) {
    this.rootView = rootView;
    this.moveImage = moveImage;
    this.moveTitle = moveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWorkoutMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, which keeps the three-argument overload from
    // calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWorkoutMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_workout_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWorkoutMoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.move_image;
      // findChildViewById searches beneath rootView, so the root itself is never matched by this
      // id.
      ImageView moveImage = ViewBindings.findChildViewById(rootView, id);
      if (moveImage == null) {
        break missingId;
      }

      id = R.id.move_title;
      TextView moveTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveTitle == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null. The cast requires the root to be a
      // RelativeLayout.
      return new ListWorkoutMoveBinding((RelativeLayout) rootView, moveImage, moveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
