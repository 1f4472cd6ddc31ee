/*
 * Feeds a FilterRuleView with trainer options stacked vertically. Each option shows the trainer's
 * name and, when a thumbnail is set, a picture loaded through Picasso. The bound fields point at
 * whichever view createView inflated last, so bindView works only when it follows createView for
 * the same view, as FilterRuleView does.
 */
package com.elrirel.ui.main.coaching.filter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class TrainerAdapter implements FilterRuleViewAdapter {
    @BindView(R.id.filter_rule_trainer_name) TextView tvName;
    @BindView(R.id.filter_rule_trainer_picture) ImageView ivImage;

    String title;
    private ArrayList<FilterRule> trainers;

    public TrainerAdapter(String title, ArrayList<FilterRule> trainers) {
        this.title = title;
        this.trainers = trainers;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        return trainers.size();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.widget_filter_rule_trainer2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindView(View view, int index) {
        tvName.setText(trainers.get(index).getDescription());
        // Without a thumbnail, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(trainers.get(index).getThumbnailUrl()))
            Picasso.get()
                .load(Util.getImageUrl(trainers.get(index).getThumbnailUrl()))
                .into(ivImage);
    }

    @Override
    public FilterRule getItem(int id) {
        return trainers.get(id);
    }

    @Override
    public int getOrientation() {
        return LinearLayout.VERTICAL;
    }
}
