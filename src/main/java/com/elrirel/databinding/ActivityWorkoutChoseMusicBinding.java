/*
 * Gives typed access to the views of the activity_workout_chose_music layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the four required children by ID and constructs the instance only when all of them are found;
 * otherwise it throws with the resource name of the first missing ID. The fields are final, so a
 * binding never changes after construction.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityWorkoutChoseMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseMusicMoreOptions;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private ActivityWorkoutChoseMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseMusicMoreOptions, @NonNull ImageButton favorites,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.chooseMusicMoreOptions = chooseMusicMoreOptions;
    this.favorites = favorites;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutChoseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it always returns the layout root itself and parent
    // only supplies layout params; attaching is done by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workout_chose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutChoseMusicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, and the
    // code after the block reports that ID.
    missingId: {
      id = R.id.choose_music_more_options;
      TextView chooseMusicMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (chooseMusicMoreOptions == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      return new ActivityWorkoutChoseMusicBinding((RelativeLayout) rootView, chooseMusicMoreOptions,
          favorites, toolbar, toolbarCenteredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
