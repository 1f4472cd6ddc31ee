/*
 * Binds the workout name and image views of one adapter row into the holder's fields. The lookups
 * are required, so the row layout must contain both ids with matching types. unbind nulls both
 * fields and throws if the bindings were already cleared.
 */
package com.elrirel.ui.main.strength.main_screen.see_all;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SeeAllStrengthWorkoutAdapter$SingleSessionWorkoutViewHolder_ViewBinding implements Unbinder {
    private SeeAllStrengthWorkoutAdapter.SingleSessionWorkoutViewHolder target;

    @UiThread
    public SeeAllStrengthWorkoutAdapter$SingleSessionWorkoutViewHolder_ViewBinding(SeeAllStrengthWorkoutAdapter.SingleSessionWorkoutViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.workout_name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.workout_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        SeeAllStrengthWorkoutAdapter.SingleSessionWorkoutViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.image = null;
    }
}
