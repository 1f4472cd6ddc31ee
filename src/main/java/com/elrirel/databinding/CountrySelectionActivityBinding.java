/*
 * Binds the country_selection_activity layout, rooted in a MaterialCardView, to its btnCancel and
 * btnDone TextViews and its countryList RecyclerView. inflate inflates the layout and calls bind.
 * bind looks up the three children by id, throws NullPointerException naming the first absent one,
 * and otherwise builds the binding.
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

public final class CountrySelectionActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  /**
   * Only located here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView countryList;

  private CountrySelectionActivityBinding(@NonNull MaterialCardView rootView,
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
  public static CountrySelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached below just when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.country_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_cancel, btn_done, country_list, each setting id first. If btn_done is
    // absent, the message names btn_done and country_list is never searched.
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

      // The root must be a MaterialCardView, or this cast throws ClassCastException after the
      // lookups succeed.
      return new CountrySelectionActivityBinding((MaterialCardView) rootView, btnCancel, btnDone,
          countryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
