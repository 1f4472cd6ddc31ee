/*
 * Wraps a RelativeLayout header that contains one TextView, exposed as seeAll. Both inflate paths
 * lead into bind, which finds that text view by id beneath the root. If it is missing, bind throws
 * a NullPointerException naming its id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetCoachesHeaderBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView seeAll;

  private WidgetCoachesHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.seeAll = seeAll;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_coaches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's descendants are searched, so a view with this id elsewhere in the window
      // is not found.
      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new WidgetCoachesHeaderBinding((RelativeLayout) rootView, seeAll);
    }
    // Reports the id by its resource name, which here ends in id/see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
