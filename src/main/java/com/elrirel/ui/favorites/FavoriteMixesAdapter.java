/*
 * Binds favorite entries into a sectioned grid. Headers come from the given header list and rows
 * from a map of lists keyed by string, and both go to ListSectionAdapter with the grid_favorite
 * item layout and the list_section_header layout. Each row's icon, description and new tag depend
 * on the entry's type and its mix.
 */
package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.adapter.ListSectionAdapter;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.HashMap;
import java.util.List;

public class FavoriteMixesAdapter extends ListSectionAdapter<Favorite> {

    /**
     * Rebound to the current row's view at the start of every bindContent call, so it refers to
     * the row being bound only during that call.
     */
    @BindView(R.id.favorite_right_icon)
    ImageView ivIcon;

    public FavoriteMixesAdapter(List<BaseSectionAdapter.Header> headers, HashMap<String, List<Favorite>> itemsMap) {
        super(R.layout.grid_favorite, R.layout.list_section_header, headers, itemsMap);
    }

    @Override
    protected void bindHeader(BaseSectionAdapter.Header header, GridViewHolder baseViewHolder, int position) {
        super.bindHeader(header, baseViewHolder, position);
        // The superclass fills the header; this only hides the label of headers whose isVisible()
        // is false.
        baseViewHolder.sectionName.setVisibility(header.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindContent(Favorite item, GridViewHolder viewHolder, View headerView) {
        super.bindContent(item, viewHolder, headerView);
        ButterKnife.bind(this, viewHolder.rootView);

        // DJ entries get the arrow icon and no description; every other type shows its description
        // next to the favorites icon.
        ivIcon.setImageResource(item.getType() == Favorite.DJ ? R.drawable.icon_arrow_right : R.drawable.ic_action_icon_favorites3x);
        viewHolder.description.setVisibility(item.getType() == Favorite.DJ ? View.GONE : View.VISIBLE);
        viewHolder.description.setText(item.getDescription());
        viewHolder.description.setEnabled(LocalPreferences.isTrialOrPremium());
        if (item.getMix() != null) {
            // getNewUntilDate() counts seconds, and multiplying by 1000L gives long milliseconds:
            // 1,700,000,000 becomes 1,700,000,000,000, comparable with currentTimeMillis. When
            // getMix() is null, the tag is left as it was.
            boolean recentlyAdded = item.getMix().getNewUntilDate() * 1000L > System.currentTimeMillis();
            if (recentlyAdded) {
                viewHolder.imgNewTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgNewTag.setVisibility(View.GONE);
            }
        }
    }
}
