/*
 * Feeds a RecyclerView with a list of workouts, one square tile each, showing the name and the
 * image. Taps on a tile's image are forwarded to the click listener given in the constructor. The
 * list is held as given and may be null, in which case the adapter shows nothing.
 */
package com.elrirel.ui.main.strength.main_screen.see_all;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.tables.Workout;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SeeAllStrengthWorkoutAdapter extends RecyclerView.Adapter<SeeAllStrengthWorkoutAdapter.SingleSessionWorkoutViewHolder> {

    public static OnClickListener OnClickListener;
    private List<Workout> list;
    private OnClickListener clickListener;
    public interface OnClickListener {
        void onClick(Workout workout );
    }

    public SeeAllStrengthWorkoutAdapter(List<Workout> list, OnClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public SingleSessionWorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleSessionWorkoutViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_single_session_workout_redesign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingleSessionWorkoutViewHolder holder, int position) {
        // This guards against a null list, an out-of-range position and null entries before
        // anything is bound.
        if (list != null && position >= 0 && position < list.size()) {
            final Workout workout = list.get(position);
            if (workout == null) {
                return;
            }
            holder.name.setText(workout.getName());

            // Only the image is clickable, not the whole row. The listener is looked up at click
            // time and skipped when null.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SeeAllStrengthWorkoutAdapter.this.clickListener != null) {
                        SeeAllStrengthWorkoutAdapter.this.clickListener.onClick(workout);
                    }
                }
            });

            // The image is resized to a square that uses the same dimension for width and height,
            // overlaid, and shown with the square placeholder until it loads.
            Picasso.get().load(Util.getImageUrl(workout.getImage()))
                    .transform(new FeaturedImageOverlay())
                    .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width), holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_default_redesign_width))
                    .placeholder(R.drawable.placeholder_square)
                    .into(holder.image);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the bound views plus the row root, which is used to read the tile size from resources.
     */
    class SingleSessionWorkoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.workout_image)
        ImageView image;
        @BindView(R.id.workout_name)
        TextView name;
        View rootView;

        public SingleSessionWorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
