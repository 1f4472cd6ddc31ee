/*
 * Binds one item_subscription_info view tree: the ConstraintLayout root, one ImageView and one
 * TextView found by id, and the root again as the public relativeLayout field. bind returns a
 * complete instance or throws with the missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ItemSubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerText;

  /**
   * Alias of the root view; getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ItemSubscriptionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerImage, @NonNull TextView answerText,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerText = answerText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not parent, reaches bind. addView then attaches
    // it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // answer_image is checked before answer_text, and id is set before each check, so a break
    // reports the first one missing.
    missingId: {
      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // No lookup: findChildViewById searches only below the root, so the root itself is taken by
      // cast.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ItemSubscriptionInfoBinding((ConstraintLayout) rootView, answerImage, answerText,
          relativeLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
