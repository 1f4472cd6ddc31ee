package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

/**
 * Created by ButterKnife.bind in FavoriteMixesAdapter.bindContent for the row being bound; it
 * points the adapter's icon field at that row's icon.
 */
public class FavoriteMixesAdapter_ViewBinding implements Unbinder {
  private FavoriteMixesAdapter target;

  public FavoriteMixesAdapter_ViewBinding(FavoriteMixesAdapter target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException if the row layout lacks the icon.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.favorite_right_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteMixesAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
