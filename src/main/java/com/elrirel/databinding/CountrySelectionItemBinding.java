/*
 * Holds the checkbox and mytext views of the country_selection_item layout beneath a
 * RelativeLayout root. inflate inflates the layout and calls bind. bind finds both views by id,
 * throws NullPointerException naming the first one absent, and otherwise stores them in final
 * fields.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class CountrySelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so a view with this id of another class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView mytext;

  private CountrySelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView mytext) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.mytext = mytext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root to parent below only when requested; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.country_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a missing mytext leaves id at mytext's id for the
    // message below, and a missing checkbox stops the search before mytext is tried.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.mytext;
      TextView mytext = ViewBindings.findChildViewById(rootView, id);
      if (mytext == null) {
        break missingId;
      }

      return new CountrySelectionItemBinding((RelativeLayout) rootView, checkbox, mytext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
