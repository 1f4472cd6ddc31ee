/*
 * Binds sectioned search results under a DJ header layout and makes each header open that DJ's
 * info screen. The adapter keeps its own reference to the child-list map, so a header click can
 * find the first result in that section. From it, the click takes the DJ id and thumbnail, queues
 * a DJ tracking job, and pushes a DJInfoSearchFragment into searchContainer. Item binding follows
 * the general adapter but also handles results that have no mix.
 */
package com.elrirel.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.adapter.ListSectionAdapter;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.favorites.Favorite;
import com.elrirel.ui.main.music.djs.DJInfoSearchFragment;
import com.elrirel.util.BottomStripeTransformation;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class SearchResultsDJAdapter extends ListSectionAdapter<SearchResult> {
    /**
     * This is the same map passed to the superclass, keyed by header text, and only the header
     * click handler reads it.
     */
    HashMap<String, List<SearchResult>> data;

    public SearchResultsDJAdapter(List<Header> headers, HashMap<String, List<SearchResult>> childLists) {
        super(R.layout.grid_search_result, R.layout.list_section_header_dj, headers, childLists);
        this.data = childLists;
    }

    @Override
    protected void bindHeader(Header header, GridViewHolder holder, int position) {
        super.bindHeader(header, holder, position);
        holder.sectionName.setVisibility(header.isVisible() ? View.VISIBLE : View.GONE);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The section is looked up by header text, and its first result supplies the DJ
                // id. This requires that the section exists, is non-empty, and that its first
                // result has a mix.
                String djId = String.valueOf(data.get(header.getHeader()).get(0).getMix().getDjId());
                // Records the DJ view in the background before navigating.
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                DJInfoSearchFragment djInfoSearchFragment = DJInfoSearchFragment.newInstance();
                Bundle args = new Bundle();
                args.putString("DJ_ID", djId);
                args.putString("DJ_IMAGE", data.get(header.getHeader()).get(0).getMix().getThumbnail());
                args.putInt("KEY_REQ_CODE", 101);
                djInfoSearchFragment.setArguments(args);
                // The host (the main screen or SearchActivity) holds searchContainer.
                FragmentTransaction ft = ((FragmentActivity) holder.rootView.getContext()).getSupportFragmentManager().beginTransaction();
                // Using replace together with addToBackStack lets Back return to the results. The
                // cast requires the row's context to be a FragmentActivity.
                ft.replace(R.id.searchContainer, djInfoSearchFragment);

                ft.addToBackStack(null);
                ft.commit();
            }
        });
    }

    @Override
    protected void bindContent(SearchResult item, GridViewHolder holder, View view) {
        super.bindContent(item, holder, view);
        ButterKnife.bind(this, holder.rootView);

        if(holder.description != null) {
            // description is hidden for DJ results
            holder.description.setVisibility(item.getType() == Favorite.DJ ? View.GONE : View.VISIBLE);
            holder.description.setText(item.getDescription());
        }

        // For mix results, this overwrites the description set above with the mix tags. DJ results
        // keep their own description text, which is hidden anyway.
        if (holder.description != null && item.getMix() != null)
            holder.description.setText(item.getMix().getTags());
        if (holder.name != null)
            holder.name.setText(item.getTitle());
        if (holder.opmi_djname != null)
            holder.opmi_djname.setText(item.getDjTitle());
        // Only mix results get a background image. The DJ image below uses the result's own image
        // rather than the mix thumbnail, so it also shows for DJ results.
        if (holder.opmi_image != null && item.getMix() != null) {
            Picasso.get().load(Util.getImageUrl(item.getMix().getBackgroundImage())).transform(new BottomStripeTransformation()).resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size), ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size)).into(holder.opmi_image);
        }
        if (holder.opmi_dj_image != null)
            Picasso.get().load(Util.getImageUrl(item.getImage())).resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size), ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size)).into(holder.opmi_dj_image);
    }
}
