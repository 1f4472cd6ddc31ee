/*
 * Renders workout items for a sectioned grid. The base adapter gets the item and section layouts,
 * the headers and a map of workout lists keyed by string. For each item, bindContent points the
 * three text fields at that item's views, fills them from the workout and sends taps to the
 * listener given at construction. The bound fields are shared and overwritten on every bind, so
 * they only hold the row being bound at that moment.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.response.workout.Workout;

import java.util.HashMap;
import java.util.List;

public class CoachWorkoutsAdapter extends GridSectionAdapter<Workout> {

    public interface OnClickListener {
        void onClick(Workout workout);
    }

    private OnClickListener onClickListener;

    @BindView(R.id.coach_workout_item_name) TextView workoutName;
    @BindView(R.id.coach_workout_item_minutes_and_claories) TextView minutesAndCalories;
    @BindView(R.id.coach_workout_item_intensity) TextView intensity;

    public CoachWorkoutsAdapter(List<BaseSectionAdapter.Header> headers, HashMap<String, List<Workout>> childData, OnClickListener onClickListener) {
        super(R.layout.list_coach_workout_item, R.layout.list_coach_workout_section, headers, childData);

        this.onClickListener = onClickListener;
    }

    @Override
    protected void bindContent(final Workout workout, GridViewHolder holder, View parent) {
        super.bindContent(workout, holder, parent);

        // Binding is redone on every call so the fields point into this holder's views; without it
        // the text would be written into whichever row was bound before.
        ButterKnife.bind(this, holder.rootView);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The workout captured at bind time is passed, so a recycled row reports its
                // newest item; a null listener from the constructor throws here on tap.
                onClickListener.onClick(workout);
            }
        });

        workoutName.setText(workout.getName());
        // For example, time 30 and calories 250 give "30 minutes | 250 calories"; %d needs
        // integral values, otherwise String.format throws IllegalFormatConversionException.
        minutesAndCalories.setText(String.format("%d minutes | %d calories",
                workout.getTime(), workout.getCaloriesBurned()));
        intensity.setText(intensity.getContext().getString(R.string.intensity,
                workout.getIntensity()));
    }
}
