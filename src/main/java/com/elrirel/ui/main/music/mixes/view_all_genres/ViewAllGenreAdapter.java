/*
 * Turns a list of MusicRowItemGenre into grid cells built from grid_musicrow_redesign_item. Each
 * cell shows a description, a title, cover art and a DJ image, loaded by Picasso. Every cell click
 * passes the item, together with the title given to the constructor, to the OnClickListener.
 */
package com.elrirel.ui.main.music.mixes.view_all_genres;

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
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.MixImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAllGenreAdapter extends RecyclerView.Adapter<ViewAllGenreAdapter.GenreViewHolder> {

    /**
     * The caller's list is kept by reference and not copied, so any change to it needs a matching
     * notify call.
     */
    private List<MusicRowItemGenre> list;
    private String rawTitle;
    private OnClickListener clickListener;

   public static OnClickListener OnClickListener;

    public ViewAllGenreAdapter(List<MusicRowItemGenre> list,String rawTitle,OnClickListener clickListener) {
        this.list = list;
        this.rawTitle = rawTitle;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        return new GenreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_musicrow_redesign_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int i) {
        // The item is typed as its supertype MusicRowItem. The click below casts it back, which
        // works because every element comes from a List<MusicRowItemGenre>.
        final MusicRowItem musicRowItem = list.get(i);
        holder.mri_genre_name.setText(musicRowItem.getDescriptionItem());
        holder.mri_name.setText(musicRowItem.getItemTitle());

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick((MusicRowItemGenre) musicRowItem,rawTitle);
            }
        });
        // The cover art is resized to a square whose width and height are both the
        // redesign_musicrow_item_size dimension. The placeholder is shown until the image loads.
        Picasso.get()
                .load(Util.getImageUrl(musicRowItem.getItemImage()))
                .transform(new MixImageOverlay())
                .placeholder(R.drawable.placeholder_square)
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.redesign_musicrow_item_size), holder.rootView.getResources().getDimensionPixelSize(R.dimen.redesign_musicrow_item_size))
                .into(holder.mri_image);

        // The DJ image has no placeholder and is resized to the musicrow_item_dj_diameter
        // dimension on both sides.
        Picasso.get()
                .load(Util.getImageUrl(musicRowItem.getItemDjImage()))
                .transform(new FeaturedImageOverlay())
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter),holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter))
                .into(holder.mri_dj_image);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    public interface OnClickListener {
        void onClick(MusicRowItemGenre item, String rawTitle);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    class GenreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mri_image)
        ImageView mri_image;
        @BindView(R.id.mri_dj_image)
        ImageView mri_dj_image;
        @BindView(R.id.mri_genre_name)
        TextView mri_genre_name;
        @BindView(R.id.mri_name)
        TextView mri_name;

        View rootView;

        public GenreViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call the four annotated fields hold their views. rootView is used only to
            // reach resources for the image sizes.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
