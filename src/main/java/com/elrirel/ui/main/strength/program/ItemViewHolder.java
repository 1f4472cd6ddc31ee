/*
 * Holds the views of one program list item (image, bpm, name, description, section name and wide
 * header) plus the item view, in public fields that code outside this package can read.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.bpm)
    public TextView bpm;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.section_name)
    public TextView sectionName;
    @BindView(R.id.wide_header)
    public View wideHeader;
    public View rootView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Any bound field may be left null when the inflated layout lacks that view, because the
        // binding lookups are optional.
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
