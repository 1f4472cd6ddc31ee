/*
 * A grid section listing one DJ's mixes, using item_dj_mix_header and item_dj_mix. Each item is a
 * DjMixViewHolder filled from the mix at its position together with the DJ shared by all items,
 * and the images are loaded through Picasso.
 */
package com.elrirel.ui.dj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.tables.Mix;
import com.elrirel.util.BottomStripeTransformation;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DjMixSection extends GridSection<Mix> {
    private final DjInfoResponse.Dj currentDj;
    /**
     * This is the same list handed to the superclass, and position indexes it directly.
     */
    private final List<Mix> items;


    public DjMixSection(BaseSectionAdapter.Header<Mix> header, DjInfoResponse.Dj currentDj, List<Mix> items, int... imageIds) {
        super(R.layout.item_dj_mix_header, R.layout.item_dj_mix, header, items, imageIds);
        this.currentDj = currentDj;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new DjMixViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindItemViewHolder(holder, position);
        // The name says header, but this is the item holder created by getItemViewHolder.
        DjMixViewHolder headerHolder = (DjMixViewHolder) holder;
        // Plays is stored as a string and parsed as a long, so a null or non-numeric value throws
        // here, and the shortened count is followed by " replays".
        headerHolder.opmi_plays.setText(new StringBuilder().append(Util.getShortenedQuantity(Long.parseLong(items.get(position).getPlays()))).append(" replays").toString());

        // The tag list is comma separated, and a space is added after each comma, so
        // "house,techno" becomes "house, techno".
        headerHolder.description.setText(items.get(position).getTagsList().replace(",", ", "));
        headerHolder.opmi_djname.setText(currentDj.getName());
        headerHolder.opmi_mix_title.setText(items.get(position).getTitle());
        // Every item shows the same DJ thumbnail, resized to a square of ordered_dj_image_size on
        // both sides.
        Picasso.get().load(Util.getImageUrl(currentDj.getThumbnail())).resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size),
                ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size)
        ).into(headerHolder.opmi_dj_image);

        // The mix background is resized to a square of ordered_mix_image_size and then passed
        // through BottomStripeTransformation before display.
        Picasso.get().load(Util.getImageUrl(items.get(position).getBackgroundImage()))
                .resize(ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size),
                        ElriRelApplication.Instance().getResources().getDimensionPixelSize(R.dimen.ordered_mix_image_size)
                )
                .transform(new BottomStripeTransformation())
                .into(headerHolder.opmi_image);
    }


}
