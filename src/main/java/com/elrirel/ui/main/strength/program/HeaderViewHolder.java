/*
 * Holds one program header row's text, week label and collapse/expand icon, bound by ButterKnife,
 * plus the row view itself for callers that need it.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.program_workout_text)
    TextView text;
    @BindView(R.id.program_workout_week)
    TextView week;
    @BindView(R.id.program_workout_collapse_expand)
    ImageView collapseExpand;

    View rootView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }
}
