/*
 * Binds the fragment_welcome_pro_three layout, a ConstraintLayout root holding a Button, two
 * ImageViews and a LinearLayoutCompat. The inflate methods create the tree and hand its root to
 * bind. bind requires all four children and keeps them in final public fields; otherwise it throws
 * a NullPointerException naming the first missing ID. The four IDs are the same constants the one
 * and two variants use, and each lookup is resolved only under the root passed in.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentWelcomeProThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextBanner;

  @NonNull
  public final ImageView imageData;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ImageView winnerIcon;

  private FragmentWelcomeProThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextBanner, @NonNull ImageView imageData,
      @NonNull LinearLayoutCompat infoLayout, @NonNull ImageView winnerIcon) {
    this.rootView = rootView;
    this.btnNextBanner = btnNextBanner;
    this.imageData = imageData;
    this.infoLayout = infoLayout;
    this.winnerIcon = winnerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeProThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeProThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_pro_three, parent, false);
    // With attachToParent true the root is added to parent as its last child, so parent must not
    // be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeProThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNextBanner;
      Button btnNextBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBanner == null) {
        break missingId;
      }

      id = R.id.imageData;
      ImageView imageData = ViewBindings.findChildViewById(rootView, id);
      if (imageData == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.winnerIcon;
      ImageView winnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (winnerIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentWelcomeProThreeBinding((ConstraintLayout) rootView, btnNextBanner,
          imageData, infoLayout, winnerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
