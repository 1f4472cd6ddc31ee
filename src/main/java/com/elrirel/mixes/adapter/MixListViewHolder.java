/*
 * Row holder for a mix list item that binds the title text and share button by ID through
 * ButterKnife and keeps the row's root view.
 */
package com.elrirel.mixes.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.twotoasters.sectioncursoradapter.adapter.viewholder.ViewHolder;

@SuppressWarnings("unused")
class MixListViewHolder extends ViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.share_button)
    View shareButton;

    View rootView;

    public MixListViewHolder(View rootView) {
        super(rootView);
        // ButterKnife.bind fills title and shareButton and fails if either ID is missing from the
        // row.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
    }

}
