/*
 * Defines a list section with at most one row. It shows a see-more item when its flag is set and
 * nothing otherwise, with empty header and footer layouts. Tapping the row forwards to the
 * Callback passed in at construction.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class SeeMoreSection extends Section {

    private boolean seeMoreVisible;
    private Callback callback;

    public SeeMoreSection(boolean seeMoreVisible, Callback callback) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.widget_empty)
                .footerResourceId(R.layout.widget_empty)
                .itemResourceId(R.layout.widget_see_more)
                .build());

        this.seeMoreVisible = seeMoreVisible;
        this.callback = callback;
    }

    @Override
    public int getContentItemsTotal() {
        return seeMoreVisible ? 1 : 0;  // The number of items in this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SeeMoreSection.ViewHolder(view);  // The made ItemViewHolder
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is ignored because at most one item exists. The callback is called without
        // a null check, so a visible row needs a non-null callback.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSeeMoreClick();
            }
        });
    }

    /**
     * Only updates the flag that getContentItemsTotal reads. The adapter is not notified here, so
     * the list changes only after the caller refreshes it.
     */
    public void setSeeMoreVisible(boolean seeMoreVisible) {
        this.seeMoreVisible = seeMoreVisible;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface Callback {

        void onSeeMoreClick();
    }
}
