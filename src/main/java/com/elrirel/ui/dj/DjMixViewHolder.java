/*
 * Holder for one mix cell in DjMixSection. After GridViewHolder's setup, the constructor binds the
 * public view fields with ButterKnife, and DjMixSection writes to them directly.
 */
package com.elrirel.ui.dj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;

public class DjMixViewHolder extends GridViewHolder {
    @BindView(R.id.opmi_image)
    public ImageView opmi_image;
    @BindView(R.id.opmi_dj_image)
    public ImageView opmi_dj_image;
    @BindView(R.id.opmi_plays)
    public TextView opmi_plays;
    /**
     * This field is bound to opmi_tags, and DjMixSection fills it with the mix's tags.
     */
    @BindView(R.id.opmi_tags)
    public TextView description;
    @BindView(R.id.opmi_mix_title)
    public TextView opmi_mix_title;
    @BindView(R.id.opmi_djname)
    public TextView opmi_djname;


    public DjMixViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
