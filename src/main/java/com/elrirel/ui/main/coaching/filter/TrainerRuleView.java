/*
 * A checkable frame view that inflates the trainer rule layout into itself, flips its checked flag
 * on every click and exposes that flag as the platform checked drawable state, so state-list
 * drawables in the layout can show whether the rule is selected.
 */
package com.elrirel.ui.main.coaching.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class TrainerRuleView extends FrameLayout implements Checkable, View.OnClickListener {

    @BindView(R.id.filter_rule_trainer_name)
    TextView tvTrainerName;
    @BindView(R.id.filter_rule_trainer_picture)
    ImageView ivTrainerPicture;

    /**
     * Single-entry state array that is merged into the drawable state while the view is checked.
     */
    private final static int[] CheckedStateSet = {android.R.attr.state_checked};
    private boolean checked;
    private FilterRuleViewAdapter adapter;

    public TrainerRuleView(final Context context) {
        this(context, null);
    }

    public TrainerRuleView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainerRuleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before ButterKnife.bind, which looks up the name and
        // picture views among the new children.
        inflate(context, R.layout.widget_filter_rule_trainer, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;
        // Makes the platform call onCreateDrawableState again; without it, backgrounds keep
        // showing the old state until some other refresh happens.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void onClick(final View view) {
        toggle();
    }

    @Override
    protected int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is reserved so the merged checked state fits in the returned array.
        final int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CheckedStateSet);
        }
        return states;
    }
}
