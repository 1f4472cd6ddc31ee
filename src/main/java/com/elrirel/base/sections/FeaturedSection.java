/*
 * Shows a carousel of featured entries in the footer of a sectioned RecyclerView section, under a
 * header with a fixed title string. The section reports one content item bound to an empty layout,
 * so the footer holds the real content. The constructor takes the carousel height. A zero height
 * is logged to Crashlytics and Timber but still kept. When the footer binds, the carousel gets
 * that height, and the featured list is handed over only after its next layout change.
 */
package com.elrirel.base.sections;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.tables.Featured;
import com.elrirel.ui.widget.FeaturedCarouselView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

import timber.log.Timber;

public class FeaturedSection extends Section {

    private int height;

    private List<Featured> featured;

    /**
     * One placeholder item is always reported, so the section has a content row even though that
     * row binds nothing.
     */
    private static final int ITEMS_TOTAL = 1;

    public FeaturedSection(int height, List<Featured> items) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.grid_genre_header)
                .footerResourceId(R.layout.widget_carousel_footer)
                .itemResourceId(R.layout.widget_empty)
                .build());
        // Zero is not rejected: it is recorded and stored, so the carousel would then be laid out
        // zero pixels tall.
        if (height == 0) {
            FirebaseCrashlytics.getInstance().log("height is 0!");
            Timber.w("height is 0!");
        }
        this.height = height;
        featured = items;
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new GridViewHolder(view);
    }

    /**
     * Nothing to bind here: the item layout is an empty widget, and the featured content is bound
     * in the footer.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        GridViewHolder footerHolder = (GridViewHolder) holder;
        final FeaturedCarouselView carouselView = footerHolder.rootView.findViewById(R.id.carousel);

        // The carousel fills the parent's width and takes the height given to the constructor.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height);
        carouselView.setLayoutParams(params);
        carouselView.requestLayout();
        // The items are set only once the carousel has been laid out at its new size. The listener
        // removes itself on the first layout change, so later layouts don't reset the items. Each
        // footer bind adds a fresh one-shot listener.
        carouselView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                carouselView.setFeaturedItems(featured);
                carouselView.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        GridViewHolder headerHolder = (GridViewHolder) holder;
        headerHolder.sectionName.setText(R.string.title_new_popular);
    }
}
