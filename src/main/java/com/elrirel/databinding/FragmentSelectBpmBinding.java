/*
 * Binds the fragment_select_bpm layout, a LinearLayout root holding a title and a subtitle
 * TextView. inflate builds the tree and passes its root to bind. bind finds both text views among
 * the root's descendants and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class FragmentSelectBpmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectBpmSubtitle;

  @NonNull
  public final TextView selectBpmTitle;

  private FragmentSelectBpmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectBpmSubtitle, @NonNull TextView selectBpmTitle) {
    this.rootView = rootView;
    this.selectBpmSubtitle = selectBpmSubtitle;
    this.selectBpmTitle = selectBpmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_bpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBpmBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is looked up before the title, so if both are absent the error names
    // select_bpm_subtitle.
    missingId: {
      id = R.id.select_bpm_subtitle;
      TextView selectBpmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBpmSubtitle == null) {
        break missingId;
      }

      id = R.id.select_bpm_title;
      TextView selectBpmTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBpmTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, even when both children were found.
      return new FragmentSelectBpmBinding((LinearLayout) rootView, selectBpmSubtitle,
          selectBpmTitle);
    }
    // id still holds the ID of the failed lookup, converted here into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
