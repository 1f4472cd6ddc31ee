/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, 1.x/2.x API):
 * not served by Maven Central (published on JitPack only). Written from the app's callers; only the
 * members they use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a {@link SectionedRecyclerViewAdapter}: an optional header, the content items and an
 * optional footer. Subclasses supply the item count, the view holders and the binding; header and
 * footer holders default to plain holders that bind nothing.
 */
public abstract class Section {

    private final Integer itemResourceId;
    private final Integer headerResourceId;
    private final Integer footerResourceId;

    private boolean hasHeader;
    private boolean hasFooter;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
        this.footerResourceId = sectionParameters.footerResourceId;
        this.hasHeader = headerResourceId != null;
        this.hasFooter = footerResourceId != null;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    final boolean hasHeader() {
        return hasHeader;
    }

    final boolean hasFooter() {
        return hasFooter;
    }

    final Integer getItemResourceId() {
        return itemResourceId;
    }

    final Integer getHeaderResourceId() {
        return headerResourceId;
    }

    final Integer getFooterResourceId() {
        return footerResourceId;
    }

    /**
     * Rows this section takes in the adapter: header, content items and footer.
     */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // nothing to bind by default
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // nothing to bind by default
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
