/*
 * Supplies a RecyclerView with one card per workout, showing its name and a square image with an
 * overlay, and reports taps on the image to a listener the caller passes in. Each bind reads the
 * workout at the given position from the list given to the constructor. That list is the only
 * source of items, and the listener is the only way clicks leave the adapter.
 */
package com.elrirel.ui.main.strength.main_screen.single_session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Workout;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SingleSessionWorkoutListAdapter extends RecyclerView.Adapter<SingleSessionWorkoutViewHolder> {
    /**
     * Held by reference, not copied; a null list is treated as empty everywhere in this adapter.
     */
    private List<Workout> list;
    /**
     * May be null; taps on an image are then ignored.
     */
    private SingleSessionWorkoutListAdapter.OnClickListener clickListener;

    public interface OnClickListener {
        void onClick(Workout workout);
    }


    public SingleSessionWorkoutListAdapter(List<Workout> list, SingleSessionWorkoutListAdapter.OnClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SingleSessionWorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new SingleSessionWorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_session_workout_redesign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingleSessionWorkoutViewHolder holder, int position) {
        // Guards against a null list, an out-of-range position or a null entry; in those cases the
        // holder keeps whatever it showed before.
        if (list == null || position < 0 || position >= list.size())
            return;

        Workout workout = list.get(position);
        if (workout == null)
            return;

        holder.name.setText(workout.getName());
        // A new listener on each bind captures this position's workout, so a recycled holder
        // reports the workout it now shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(workout);
            }
        });

        // The same dimension is passed as both width and height, so the image is resized to a
        // square; the placeholder shows until loading ends.
        Picasso.get()
                .load(Util.getImageUrl(workout.getImage()))
                .transform(new FeaturedImageOverlay())
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width),
                        holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width))
                .placeholder(R.drawable.placeholder_square)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, matching the guard in onBindViewHolder.
        return list == null ? 0 : list.size();
    }
}
