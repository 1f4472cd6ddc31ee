/*
 * Holds the name and image views of one coach grid cell. ButterKnife fills them, and the item's
 * root view is kept so the adapter can read resources from it.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class CoachViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.coach_name) TextView name;
    @BindView(R.id.coach_image) ImageView image;
    /**
     * Set from itemView; the adapter uses it to get resources for the image size.
     */
    View rootView;

    public CoachViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }
}
