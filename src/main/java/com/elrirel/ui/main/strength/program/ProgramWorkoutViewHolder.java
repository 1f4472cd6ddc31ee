/*
 * Holds the name, image and completed-marker views of one workout row, binding them with
 * ButterKnife in the constructor. It also keeps the row's root view, which the adapter uses to
 * read dimension resources.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class ProgramWorkoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.program_workout_name)
    TextView name;

    @BindView(R.id.program_workout_image)
    ImageView image;

    @BindView(R.id.program_workout_completed)
    ImageView imageCompleted;

    /**
     * Same view as itemView, kept under its own name for resource lookups in onBindViewHolder.
     */
    View rootView;

    public ProgramWorkoutViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }
}
