/*
 * Turns a list of mixes into RecyclerView rows showing cover art, DJ avatar, names, tags and
 * optional popular and new badges. Each row's click goes to one listener supplied by the owning
 * screen, carrying the row's mix object. Images load asynchronously through Picasso into views
 * bound by ButterKnife in MixViewHolder.
 */
package com.elrirel.ui.main.music.mixes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.response.musicrow.MusicRowItemMix;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.MixImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAllMixListAdapter extends RecyclerView.Adapter<ViewAllMixListAdapter.MixViewHolder> {

    private List<MusicRowItemMix> list;

    private OnClickListener clickListener;
    public static OnClickListener OnClickListener;

    public ViewAllMixListAdapter(List<MusicRowItemMix> list, OnClickListener clickListener) {
        // The list is kept by reference, so the caller's list is the one rows are read from; there
        // is no copy or change notification here.
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public MixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MixViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_redesign_mix_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MixViewHolder holder, int position) {
        final MusicRowItemMix musicRowItem = list.get(position);
        holder.mri_dj_name.setText(musicRowItem.getDjName());
        holder.mri_name.setText(musicRowItem.getMixTitle());
        // The tag list's string form is title-cased, then a leading "[" and trailing "]" are
        // stripped before display.
        holder.mri_genre_name_plays.setText(Util.removeSurrounding(Util.toTitleCaseWithSpaces(musicRowItem.getTagsList().toString()),"[","]"));
        // The listener is reset on every bind so a recycled row reports the mix now shown, not the
        // one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(musicRowItem);
            }
        });

        // Both images are resized to square sizes from dimension resources, and a placeholder
        // shows while loading. Picasso ties each request to its ImageView, so a recycled row gets
        // the new image.
        Picasso.get()
                .load(Util.getImageUrl(musicRowItem.getItemImage()))
                .transform(new MixImageOverlay())
                .placeholder(R.drawable.placeholder_square)
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.take_photo_shoot),
                         holder.rootView.getResources().getDimensionPixelSize(R.dimen.take_photo_shoot))
                .into(holder.mri_image);
        Picasso.get()
                .load(Util.getImageUrl(musicRowItem.getItemDjImage()))
                .transform(new FeaturedImageOverlay())
                .placeholder(R.drawable.user_avatar_background)
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter),
                         holder.rootView.getResources().getDimensionPixelSize(R.dimen.musicrow_item_dj_diameter))
                .into(holder.mri_dj_image);

        // Code for adding popular and new tags
        if (musicRowItem.getIs_trending() == 1) {
            holder.imgPopular.setVisibility(View.VISIBLE);
        } else {
            holder.imgPopular.setVisibility(View.GONE);

        }
        // newUntilDate is multiplied by 1000 to turn seconds into milliseconds, and the long
        // literal keeps the product in long arithmetic. E.g. a value of 100 becomes 100000 ms,
        // which is compared with the current time.
        if((musicRowItem.getNewUntilDate()*1000L) > System.currentTimeMillis()) {
            holder.imgNewTag.setVisibility(View.VISIBLE);
        } else{
            holder.imgNewTag.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MixViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mri_image)
        ImageView mri_image;
        @BindView(R.id.mri_dj_image)
        ImageView mri_dj_image;
        @BindView(R.id.mri_dj_name)
        TextView mri_dj_name;
        @BindView(R.id.mri_name)
        TextView mri_name;
        @BindView(R.id.mri_genre_name_plays)
        TextView mri_genre_name_plays;

        @BindView(R.id.imgNewTag)
        TextView imgNewTag;
        @BindView(R.id.imgPopular)
        ImageView imgPopular;

        /**
         * Kept so onBindViewHolder can reach Resources for the image sizes.
         */
        View rootView;

        public MixViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields before rootView is stored; every listed
            // id must exist in the row layout.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The owning screen implements this to react to a tapped mix.
     */
    public interface OnClickListener {
        void onClick(MusicRowItemMix musicRowItem);
    }
}
