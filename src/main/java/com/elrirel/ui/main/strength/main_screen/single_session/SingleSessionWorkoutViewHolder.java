/*
 * Holds the name text and image of one workout card, bound by ButterKnife from the inflated item
 * view, plus the item view itself so the adapter can reach its resources.
 */
package com.elrirel.ui.main.strength.main_screen.single_session;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

class SingleSessionWorkoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.workout_name)
    TextView name;
    @BindView(R.id.workout_image)
    ImageView image;
    View rootView;

    public SingleSessionWorkoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }
}
