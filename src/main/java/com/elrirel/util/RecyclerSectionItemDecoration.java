package com.elrirel.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration for lists grouped into sections; SectionCallback tells where a section starts and
 * what its header is.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
