/*
 * Feeds a RecyclerView with one row per Exercise from the list given to the constructor. Each row
 * shows the exercise name and its video thumbnail, which Picasso loads from the URL built by
 * Util.getImageUrl and scales to a square of musicrow_item_mix_width pixels.
 */
package com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Exercise;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExercisePreviewListAdapter extends RecyclerView.Adapter<ExercisePreviewViewHolder>{
    private List<Exercise> list;

    public ExercisePreviewListAdapter(List<Exercise> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ExercisePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExercisePreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_exercise_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExercisePreviewViewHolder holder, int position) {
        // position is used directly as a list index; RecyclerView keeps it below the size that
        // getItemCount reports.
        Exercise exercise = list.get(position);
        holder.name.setText(exercise.getName());
        Picasso.get()
                .load(Util.getImageUrl(exercise.getVideoThumbnail()))
                .resize(
                        holder.rootView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.musicrow_item_mix_width),
                        holder.rootView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.musicrow_item_mix_width)
                )
                .placeholder(R.drawable.placeholder_square)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
