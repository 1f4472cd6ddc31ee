/*
 * Feeds a list of workout items into a RecyclerView grid. Each cell inflates a workout layout,
 * shows the item's title and description, and loads its image with Picasso. On tap, it calls the
 * listener given at construction with that item and the rawTitle the adapter was built with. The
 * list is used as given and must be non-null, since getItemCount reads its size.
 */
package com.elrirel.ui.main.music.mixes.view_all_workout;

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
import com.elrirel.model.response.musicrow.MusicRowItemWorkout;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAllWorkoutAdapter extends RecyclerView.Adapter<ViewAllWorkoutAdapter.GenreViewHolder> {
    private List<MusicRowItemWorkout> list;
    private String rawTitle;
    private OnClickListener clickListener;

    public ViewAllWorkoutAdapter(List<MusicRowItemWorkout> list,String rawTitle, OnClickListener clickListener) {
        this.list = list;
        this.rawTitle = rawTitle;
        this.clickListener = clickListener;
    }

    public static OnClickListener OnClickListener;

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewAllWorkoutAdapter.GenreViewHolder(layoutInflater.inflate(R.layout.grid_musicrow_workout_redesign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GenreViewHolder holder, final int position) {
        final MusicRowItemWorkout musicRowItem = list.get(position);
        holder.workout_desc.setText(musicRowItem.getDescriptionItem());
        holder.workout_name.setText(musicRowItem.getItemTitle());

        // The listener captures this binding's item, so a recycled holder reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(musicRowItem,rawTitle);
            }
        });

        // The URL comes from Util.getImageUrl, and the placeholder shows while the image loads.
        // The bitmap is resized to a square whose side is the redesign_musicrow_item_size
        // dimension, then the overlay transform is applied before it is drawn into the image view.
        Picasso.get()
                .load(Util.getImageUrl(musicRowItem.getItemImage()))
                .transform(new FeaturedImageOverlay())
                .placeholder(R.drawable.placeholder_square)
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.redesign_musicrow_item_size), holder.rootView.getResources().getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                .into(holder.workout_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GenreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.workout_image)
        ImageView workout_image;
        @BindView(R.id.workout_name)
        TextView workout_name;
        @BindView(R.id.workout_desc)
        TextView workout_desc;
        /**
         * Kept so onBindViewHolder can read dimension resources through the row's context.
         */
        View rootView;

        public GenreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    /**
     * rawTitle is the adapter's fixed title, the same for every item.
     */
    public interface OnClickListener {
        void onClick(MusicRowItemWorkout list, String rawTitle);
    }
}
