/*
 * Links one grid cell's four views to the fields of a ViewAllGenreAdapter.GenreViewHolder by
 * resource id. The constructor takes the cell's inflated view, and unbind() sets the fields back
 * to null.
 */
package com.elrirel.ui.main.music.mixes.view_all_genres;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ViewAllGenreAdapter$GenreViewHolder_ViewBinding implements Unbinder {
    private ViewAllGenreAdapter.GenreViewHolder target;

    public ViewAllGenreAdapter$GenreViewHolder_ViewBinding(ViewAllGenreAdapter.GenreViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if grid_musicrow_redesign_item lacks the id or the view has a
        // different type.
        target.mri_image = Utils.findRequiredViewAsType(source, R.id.mri_image, "field 'mri_image'", ImageView.class);
        target.mri_dj_image = Utils.findRequiredViewAsType(source, R.id.mri_dj_image, "field 'mri_dj_image'", ImageView.class);
        target.mri_genre_name = Utils.findRequiredViewAsType(source, R.id.mri_genre_name, "field 'mri_genre_name'", TextView.class);
        target.mri_name = Utils.findRequiredViewAsType(source, R.id.mri_name, "field 'mri_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewAllGenreAdapter.GenreViewHolder target = this.target;
        // Once a binding has been cleared, calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mri_image = null;
        target.mri_dj_image = null;
        target.mri_genre_name = null;
        target.mri_name = null;
    }
}
