/*
 * Fills and clears the view fields of a SingleSessionWorkoutViewHolder: the constructor looks up
 * both views in the source view and assigns them, and unbind nulls them.
 */
package com.elrirel.ui.main.strength.main_screen.single_session;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SingleSessionWorkoutViewHolder_ViewBinding implements Unbinder {
    private SingleSessionWorkoutViewHolder target;

    @UiThread
    public SingleSessionWorkoutViewHolder_ViewBinding(SingleSessionWorkoutViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.workout_name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.workout_image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSessionWorkoutViewHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.image = null;
    }
}
