/*
 * Sets CoachViewHolder's name and image fields from the item view, throwing if either view is
 * missing or of the wrong type. unbind nulls both fields and throws if called a second time.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class CoachViewHolder_ViewBinding implements Unbinder {
    private CoachViewHolder target;

    /**
     * There is no decor-view constructor here, because a holder always binds against its own item
     * view.
     */
    public CoachViewHolder_ViewBinding(CoachViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.coach_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is nulled first, to mark the binding as
        // cleared, before the fields are cleared.
        CoachViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.image = null;
    }
}
