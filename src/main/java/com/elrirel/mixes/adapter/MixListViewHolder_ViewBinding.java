/*
 * Performs the ButterKnife lookups for MixListViewHolder. The constructor assigns the title and
 * share button from the source view, and unbind clears both once.
 */
package com.elrirel.mixes.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class MixListViewHolder_ViewBinding implements Unbinder {
  private MixListViewHolder target;

  public MixListViewHolder_ViewBinding(MixListViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
  }

  @Override
  public void unbind() {
    MixListViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shareButton = null;
  }
}
