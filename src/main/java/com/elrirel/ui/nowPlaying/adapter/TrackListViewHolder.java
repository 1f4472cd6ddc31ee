/*
 * Holds one track row's title and artist views, bound at construction, plus the row's root view
 * used for click handling; setColor tints both texts with the same colour.
 */
package com.elrirel.ui.nowPlaying.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class TrackListViewHolder {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.artist) TextView artist;
    View rootView;

    public TrackListViewHolder(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void setColor(int color) {
        title.setTextColor(color);
        artist.setTextColor(color);
    }
}
