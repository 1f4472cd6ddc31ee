/*
 * Holds the link between a SubInfoAdapter row holder and its answer text view: the constructor
 * looks the view up in the row layout and assigns it, and unbind() clears it again.
 */
package com.elrirel.ui.subscription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SubInfoAdapter$SubInfoViewHolder_ViewBinding implements Unbinder {
  private SubInfoAdapter.SubInfoViewHolder target;

  @UiThread
  public SubInfoAdapter$SubInfoViewHolder_ViewBinding(SubInfoAdapter.SubInfoViewHolder target, View source) {
    this.target = target;

    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubInfoAdapter.SubInfoViewHolder target = this.target;
    // Unbinding is one-shot: the first call clears target, so any later call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerText = null;
  }
}
