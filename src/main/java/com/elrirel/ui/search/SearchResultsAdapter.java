/*
 * Binds sectioned search results into grid rows, using the search-result item layout and the plain
 * section header layout, and hides a header's title when that header is marked invisible. Each
 * item fills only the views its holder has: tags, title, DJ name, and two images that Picasso
 * loads at sizes read from dimension resources.
 */
package com.elrirel.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.adapter.ListSectionAdapter;
import com.elrirel.util.BottomStripeTransformation;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class SearchResultsAdapter extends ListSectionAdapter<SearchResult> {

    public SearchResultsAdapter(List<BaseSectionAdapter.Header> headers, HashMap<String, List<SearchResult>> childLists) {
        super(R.layout.grid_search_result, R.layout.list_section_header, headers, childLists);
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
        // Each view is null-checked, so a holder without that view skips it instead of throwing.
        if (holder.description != null)
            holder.description.setText(item.getMix().getTags());
        if (holder.name != null)
            holder.name.setText(item.getTitle());
        if (holder.opmi_djname != null)
            holder.opmi_djname.setText(item.getDjTitle());
        if (holder.opmi_image != null) {
            // The mix background gets the bottom-stripe transform and is resized to a square of
            // ordered_mix_image_size pixels. The DJ image below uses the mix thumbnail at
            // ordered_dj_image_size.
            Picasso.get().load(Util.getImageUrl(item.getMix().getBackgroundImage())).transform(new BottomStripeTransformation()).resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size), ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size)).into(holder.opmi_image);
        }
        if (holder.opmi_dj_image != null)
            Picasso.get().load(Util.getImageUrl(item.getMix().getThumbnail())).resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size), ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size)).into(holder.opmi_dj_image);
    }
}
