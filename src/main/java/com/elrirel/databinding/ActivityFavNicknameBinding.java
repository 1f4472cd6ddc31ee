/*
 * Wraps the fav-nickname layout, whose root is a LinearLayout, and holds typed references to its
 * five required children: a cancel image, a create text view, a nickname EditText and two more
 * text views. Both inflate methods end in bind, and callers may also call bind directly on a view
 * they already have; bind resolves every child once, and the binding then only hands out those
 * references.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityFavNicknameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers can use it without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favMixCancel;

  @NonNull
  public final TextView favMixCreate;

  @NonNull
  public final EditText favMixNickname;

  @NonNull
  public final TextView ralewayView6;

  @NonNull
  public final TextView ralewayView7;

  private ActivityFavNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favMixCancel, @NonNull TextView favMixCreate,
      @NonNull EditText favMixNickname, @NonNull TextView ralewayView6,
      @NonNull TextView ralewayView7) {
    this.rootView = rootView;
    this.favMixCancel = favMixCancel;
    this.favMixCreate = favMixCreate;
    this.favMixNickname = favMixNickname;
    this.ralewayView6 = ralewayView6;
    this.ralewayView7 = ralewayView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, so the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view explicitly below;
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_fav_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found and later views are never searched. For example, if fav_mix_create is absent, id is
    // R.id.fav_mix_create and the message ends in its resource name, of the form
    // package:id/fav_mix_create.
    missingId: {
      id = R.id.fav_mix_cancel;
      ImageView favMixCancel = ViewBindings.findChildViewById(rootView, id);
      if (favMixCancel == null) {
        break missingId;
      }

      id = R.id.fav_mix_create;
      TextView favMixCreate = ViewBindings.findChildViewById(rootView, id);
      if (favMixCreate == null) {
        break missingId;
      }

      id = R.id.fav_mix_nickname;
      EditText favMixNickname = ViewBindings.findChildViewById(rootView, id);
      if (favMixNickname == null) {
        break missingId;
      }

      id = R.id.ralewayView6;
      TextView ralewayView6 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView6 == null) {
        break missingId;
      }

      id = R.id.ralewayView7;
      TextView ralewayView7 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView7 == null) {
        break missingId;
      }

      return new ActivityFavNicknameBinding((LinearLayout) rootView, favMixCancel, favMixCreate,
          favMixNickname, ralewayView6, ralewayView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
