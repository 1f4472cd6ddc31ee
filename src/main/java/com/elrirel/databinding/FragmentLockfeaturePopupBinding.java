/*
 * Binds the lock-feature popup layout, a ConstraintLayout root with a button and a
 * LinearLayoutCompat info area. inflate builds the tree from the layout resource and hands the
 * root to bind. bind looks up both children in order, throws at the first one that is absent, and
 * otherwise creates the binding through the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentLockfeaturePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextBanner;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  /**
   * Private so that bind is the only way in, which means both view fields are non-null.
   */
  private FragmentLockfeaturePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextBanner, @NonNull LinearLayoutCompat infoLayout) {
    this.rootView = rootView;
    this.btnNextBanner = btnNextBanner;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockfeaturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockfeaturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after an unattached inflate so that bind receives the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lockfeature_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockfeaturePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names btnNextBanner and the
      // infoLayout lookup never runs.
      id = R.id.btnNextBanner;
      Button btnNextBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBanner == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // The layout must use the androidx LinearLayoutCompat under this id, or the assignment
      // throws ClassCastException.
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentLockfeaturePopupBinding((ConstraintLayout) rootView, btnNextBanner,
          infoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
