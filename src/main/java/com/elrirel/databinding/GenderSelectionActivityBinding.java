/*
 * Binds the gender_selection_activity layout, whose root is a MaterialCardView, to three typed
 * fields: two text buttons and a RecyclerView. Inflating goes through bind, which looks up each
 * child in turn and throws on the first missing one, so a returned binding has all three fields
 * set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.card.MaterialCardView;

public final class GenderSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView countryList;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private GenderSelectionActivityBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDone, @NonNull RecyclerView countryList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if any, only supplies layout params, and the
    // separate addView below does the attaching.
    View root = inflater.inflate(R.layout.gender_selection_activity, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectionActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView; otherwise it throws
      // ClassCastException.
      return new GenderSelectionActivityBinding((MaterialCardView) rootView, btnCancel, btnDone,
          countryList);
    }
    // Reached only through a break; id names the first view not found, for example R.id.btn_done
    // when btn_cancel exists but btn_done does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
