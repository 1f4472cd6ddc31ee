/*
 * Holds the views of one adapter row. ButterKnife fills each annotated field from the item view at
 * construction. Every id is looked up as optional, so a field is null when the row's layout lacks
 * that view, which is why the adapter checks each field before use. rootView keeps the item view
 * itself for listeners, alpha and context.
 */
package com.elrirel.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class GridViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.section_name)
    public TextView sectionName;
    @BindView(R.id.see_all)
    public TextView seeAll;
    @BindView(R.id.bpm)
    public TextView bpm;
    @BindView(R.id.wide_header)
    public View wideHeader;
    @BindView(R.id.opmi_image)
    public ImageView opmi_image;
    @BindView(R.id.opmi_dj_image)
    public ImageView opmi_dj_image;
    @BindView(R.id.opmi_djname)
    public TextView opmi_djname;
    @BindView(R.id.trendingIcon)
    public ImageView trendingIcon;
    @BindView(R.id.imgNewTag)
    public TextView imgNewTag;
    @BindView(R.id.layoutPreview)
    public LinearLayout layoutPreview;
    public View rootView;

    public GridViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
