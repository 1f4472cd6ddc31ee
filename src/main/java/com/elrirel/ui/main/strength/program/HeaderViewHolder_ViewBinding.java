/*
 * Assigns and clears HeaderViewHolder's three view fields: the constructor finds each one by id in
 * the source view, and unbind nulls them.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    @UiThread
    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // All three lookups are required: a missing view or a view of another type throws, with
        // the quoted field name in the message.
        target.text = Utils.findRequiredViewAsType(source, R.id.program_workout_text, "field 'text'", TextView.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.program_workout_week, "field 'week'", TextView.class);
        target.collapseExpand = Utils.findRequiredViewAsType(source, R.id.program_workout_collapse_expand, "field 'collapseExpand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderViewHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.week = null;
        target.collapseExpand = null;
    }
}
