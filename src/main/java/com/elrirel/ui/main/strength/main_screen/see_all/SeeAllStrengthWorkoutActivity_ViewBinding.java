/*
 * Binds the activity's grid, root layout and title view from the given root into its fields, then
 * chains to the base binding. Each lookup is required, so a missing or wrongly typed view throws
 * at once. unbind clears the fields and then the base bindings, and a second call throws.
 */
package com.elrirel.ui.main.strength.main_screen.see_all;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class SeeAllStrengthWorkoutActivity_ViewBinding extends BaseActivity2_ViewBinding {
    private SeeAllStrengthWorkoutActivity target;

    @UiThread
    public SeeAllStrengthWorkoutActivity_ViewBinding(SeeAllStrengthWorkoutActivity target) {
        // The window's decor view serves as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeeAllStrengthWorkoutActivity_ViewBinding(SeeAllStrengthWorkoutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.genreList = Utils.findRequiredViewAsType(source, R.id.genre_list, "field 'genreList'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
        target.genreName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'genreName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAllStrengthWorkoutActivity target = this.target;
        // The target is cleared first, so a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.genreList = null;
        target.parentLayout = null;
        target.genreName = null;

        super.unbind();
    }
}
