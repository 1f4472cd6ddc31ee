/*
 * Shows genres as rows with a title, check mark, pro tag and image, toggles selection on tap, and
 * narrows the rows by a search string. The adapter keeps its own copy of the full list and a
 * filtered copy that the rows are drawn from. Both lists hold the same MyGenre objects, so a
 * selection toggled while filtered is seen in the full list that getSelectedGenres reads. A dirty
 * flag records whether any row was tapped.
 */
package com.elrirel.ui.main.music.mixes.edit_my_genres;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.databinding.GridEditMyGenresItemBinding;
import com.elrirel.model.response.user.MyGenre;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenreViewHolder> {
    /**
     * Rows currently displayed; each filter call replaces this list with a new one instead of
     * editing it in place.
     */
    private List<MyGenre> filteredGenres;
    /**
     * Copy of the caller's list, so adding or removing items there later does not change the
     * genres shown here; the elements themselves are shared.
     */
    private final List<MyGenre> allGenres;

    private final OnGenreClickListener listener;
    /**
     * Set by any tap and never reset, so it means "touched", not "differs from the starting
     * selection".
     */
    private boolean isDirty = false;

    public GenresAdapter(List<MyGenre> allGenres, OnGenreClickListener listener) {
        this.allGenres = new ArrayList<>(allGenres);
        this.filteredGenres = new ArrayList<>(allGenres);
        this.listener = listener;
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridEditMyGenresItemBinding binding = GridEditMyGenresItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new GenreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        holder.bind(filteredGenres.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredGenres.size();
    }

    public interface OnGenreClickListener {
        void onGenreSelected(MyGenre genre);
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        private final GridEditMyGenresItemBinding binding;

        public GenreViewHolder(GridEditMyGenresItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final MyGenre genre) {
            binding.emgiGenre.setText(genre.getTitle());
            if (genre.getSelected()) {
                binding.emgiCheckbox.setImageResource(R.drawable.icon_check_redesign);
            } else {
                binding.emgiCheckbox.setImageResource(R.drawable.icon_uncheck_redesign);
            }

            if (genre.getHas_icon()){
                binding.imgProTag.setVisibility(View.VISIBLE);
            } else {
                binding.imgProTag.setVisibility(View.GONE);
            }

            // Selection is stored on the MyGenre object itself, and the row is then rebound to
            // redraw the check icon.
            binding.getRoot().setOnClickListener(v -> {
                isDirty = true;
                genre.setSelected(!genre.getSelected());
                notifyItemChanged(getAdapterPosition());
                listener.onGenreSelected(genre);
            });


            // Picasso resizes the image to a square whose side is the genre height dimension and
            // applies the overlay. With no image, the pending request is cancelled and the view
            // cleared, so a recycled row does not show the previous genre's picture.
            if(!TextUtils.isEmpty(genre.getImage())) {
                Picasso.get()
                        .load(Util.getImageUrl(genre.getImage()))
                        .transform(new FeaturedImageOverlay())
                        .resize(binding.getRoot().getResources().getDimensionPixelSize(com.elrirel.R.dimen.musicrow_item_genre_wide_redesign_height),
                                binding.getRoot().getResources().getDimensionPixelSize(com.elrirel.R.dimen.musicrow_item_genre_wide_redesign_height)).placeholder(com.elrirel.R.drawable.placeholder_square)
                        .into(binding.emgiImage);
            } else {
                Picasso.get().cancelRequest(binding.emgiImage);
                binding.emgiImage.setImageDrawable(null);
            }
        }
    }
    public boolean isDirty() {
        return isDirty;
    }
    /**
     * Keeps titles containing the text, ignoring case, e.g. "ho" keeps "House" and "Deep House".
     * Empty text restores the full list, and the whole list is redrawn afterwards.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            filteredGenres = new ArrayList<>(allGenres);
        } else {
            filteredGenres = new ArrayList<>();
            for (MyGenre item : allGenres) {
                if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    filteredGenres.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the full list rather than the filtered one, so selections hidden by the current search
     * are still included; ids come back in list order.
     */
    public List<String> getSelectedGenres() {
        final List<String> ids = new ArrayList<>();
        for (MyGenre item : allGenres) {
            if (item.getSelected()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }
}
