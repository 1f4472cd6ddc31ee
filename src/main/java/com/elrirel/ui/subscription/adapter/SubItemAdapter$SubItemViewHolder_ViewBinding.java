/*
 * Connects a SubItemAdapter row holder to the seven views of its purchase item layout: a card, a
 * selectable container, a check image and four text views. The constructor looks each view up by
 * id and assigns it to the holder; unbind() drops all seven references and can be called only
 * once.
 */
package com.elrirel.ui.subscription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SubItemAdapter$SubItemViewHolder_ViewBinding implements Unbinder {
  private SubItemAdapter.SubItemViewHolder target;

  @UiThread
  public SubItemAdapter$SubItemViewHolder_ViewBinding(SubItemAdapter.SubItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the inflated layout or has another view
    // type, the call fails here rather than leaving a null field for bindData to hit later.
    target.titlePrize = Utils.findRequiredViewAsType(source, R.id.titlePrize, "field 'titlePrize'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.subTextTitle = Utils.findRequiredViewAsType(source, R.id.subTextTitle, "field 'subTextTitle'", TextView.class);
    target.itemMainSelectionArea = Utils.findRequiredViewAsType(source, R.id.itemMainSelectionArea, "field 'itemMainSelectionArea'", LinearLayoutCompat.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
    target.itemSelectionCheck = Utils.findRequiredViewAsType(source, R.id.itemSelectionCheck, "field 'itemSelectionCheck'", ImageView.class);
    target.titlePrizeScratched = Utils.findRequiredViewAsType(source, R.id.titlePrizeScratched, "field 'titlePrizeScratched'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubItemAdapter.SubItemViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the released views be collected even if the holder itself stays
    // referenced.
    target.titlePrize = null;
    target.titleText = null;
    target.subTextTitle = null;
    target.itemMainSelectionArea = null;
    target.itemCardView = null;
    target.itemSelectionCheck = null;
    target.titlePrizeScratched = null;
  }
}
