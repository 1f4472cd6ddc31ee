/*
 * Binds sectioned search results like the general search adapter, but with the BPM section header
 * layout, and hides header titles that are marked invisible. Items fill whichever of the tags,
 * title, DJ name and image views the holder has. Both images load at their natural size because no
 * resize is applied.
 */
package com.elrirel.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.adapter.ListSectionAdapter;
import com.elrirel.util.BottomStripeTransformation;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class SearchResultsBPMAdapter extends ListSectionAdapter<SearchResult> {

    public SearchResultsBPMAdapter(List<Header> headers, HashMap<String, List<SearchResult>> childLists) {
        super(R.layout.grid_search_result, R.layout.list_search_bpm_section_header, headers, childLists);
    }

    @Override
    protected void bindHeader(Header header, GridViewHolder holder, int position) {
        super.bindHeader(header, holder, position);
        holder.sectionName.setVisibility(header.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindContent(SearchResult item, GridViewHolder holder, View view) {
        super.bindContent(item, holder, view);
        ButterKnife.bind(this, holder.rootView);
        if(holder.description != null)
            holder.description.setText(item.getMix().getTags());
        if(holder.name != null)
            holder.name.setText(item.getTitle());
        if(holder.opmi_djname != null)
            holder.opmi_djname.setText(item.getDjTitle());
        if(holder.opmi_image != null)
            Picasso.get().load(Util.getImageUrl(item.getMix().getBackgroundImage())).transform(new BottomStripeTransformation()).into(holder.opmi_image);
        if(holder.opmi_dj_image != null)
            Picasso.get().load(Util.getImageUrl(item.getMix().getThumbnail())).into(holder.opmi_dj_image);
    }
}
