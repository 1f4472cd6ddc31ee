/*
 * Extends the grid fragment's binding with the empty-message view. The superclass binds first.
 * unbind clears this class's field before super.unbind, so teardown runs in reverse order.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.main.music.BaseLoadGridFragment_ViewBinding;

public class FavoriteWorkoutsFragment_ViewBinding extends BaseLoadGridFragment_ViewBinding {
  private FavoriteWorkoutsFragment target;

  public FavoriteWorkoutsFragment_ViewBinding(FavoriteWorkoutsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView accepts any View type, since only visibility is changed.
    target.messageEmpty = Utils.findRequiredView(source, R.id.message_empty, "field 'messageEmpty'");
  }

  @Override
  public void unbind() {
    FavoriteWorkoutsFragment target = this.target;
    // A repeated unbind throws before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageEmpty = null;

    super.unbind();
  }
}
