/*
 * Holds the name text and image views of one exercise row, which ButterKnife.bind fills from the
 * item view, and keeps that item view so the adapter can reach its context and resources.
 */
package com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class ExercisePreviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.exercise_name)
    TextView name;

    @BindView(R.id.exercise_image)
    ImageView image;

    View rootView;

    public ExercisePreviewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }
}
