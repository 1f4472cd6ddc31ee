/*
 * Assigns CoachListActivity's coaches and parentLayout fields from the source view. The lookup
 * throws if either view is missing or of the wrong type. unbind nulls both fields and then calls
 * the base binding; calling it a second time throws.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class CoachListActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private CoachListActivity target;

    public CoachListActivity_ViewBinding(CoachListActivity target) {
        // With no root given, the window's decor view is used, so both ids are looked up in the
        // whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public CoachListActivity_ViewBinding(CoachListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.coaches = Utils.findRequiredViewAsType(source, R.id.coach_list_list, "field 'coaches'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is nulled first, to mark the binding as
        // cleared, before the fields are reset.
        CoachListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coaches = null;
        target.parentLayout = null;

        super.unbind();
    }
}
