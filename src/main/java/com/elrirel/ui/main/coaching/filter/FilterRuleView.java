/*
 * Shows one filter category as a title above a RadioGroup whose options come from a
 * FilterRuleViewAdapter, allowing at most one option to be chosen, or none. setAdapter builds the
 * options and gives each child its adapter index as its view id. getFilter and select translate
 * between that id and a FilterRule through the adapter. Children need not be RadioButtons but must
 * be Checkable, so the view keeps their checked state in step with the group by hand. A touch on
 * the checked option clears it.
 */
package com.elrirel.ui.main.coaching.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class FilterRuleView extends LinearLayout implements View.OnTouchListener {
    private FilterRuleViewAdapter adapter;

    @BindView(R.id.filter_rule_title) TextView tvTitle;
    @BindView(R.id.filter_rule_children) RadioGroup rgChildren;

    public FilterRuleView(Context context) {
        this(context, null);
    }

    public FilterRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before ButterKnife.bind so that tvTitle and
        // rgChildren can be found.
        inflate(context, R.layout.widget_filter_rule, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before getFilter or select, which both use the adapter.
     */
    public void setAdapter(FilterRuleViewAdapter adapter) {
        this.adapter = adapter;

        // Removing the old children lets setAdapter be called again to replace the options.
        rgChildren.removeAllViews();
        rgChildren.setOrientation(adapter.getOrientation());
        tvTitle.setText(adapter.getTitle());

        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.createView(LayoutInflater.from(getContext()));
            // The view id is the adapter index, so getFilter and select can pass a child's id
            // straight to adapter.getItem. Index 0 is valid because the group reports no selection
            // as -1.
            child.setId(i);
            child.setOnTouchListener(this);

            // CompoundButtons are checked by the RadioGroup itself; other Checkable children need
            // this click handler.
            if (!(child instanceof CompoundButton)) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clear unchecks everything, so the toggle below turns the tapped child
                        // on, while check records its id in the group for getFilter.
                        clear();
                        rgChildren.check(v.getId());
                        ((Checkable) v).toggle();
                    }
                });
            }
            // Weight 1 gives every option an equal share of the group's length.
            child.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1));

            // bindView is called right after createView for the same child, an order
            // TrainerAdapter relies on.
            adapter.bindView(child, i);
            rgChildren.addView(child);
        }
    }

    /**
     * Unchecks each child directly, because RadioGroup updates only its RadioButton children
     * itself.
     */
    private void clear() {
        for (int i = 0; i < rgChildren.getChildCount(); i ++) {
            ((Checkable) rgChildren.getChildAt(i)).setChecked(false);
        }
    }

    // Touching the already checked child clears the selection.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so no click follows that would check the option
        // again.
        if (event.getAction() == MotionEvent.ACTION_DOWN && rgChildren.getCheckedRadioButtonId() == v.getId()) {
            rgChildren.clearCheck();
            clear();
            return true;
        } else {
            return false;
        }
    }

    public FilterRule getFilter() {
        // -1 means nothing is checked.
        if (rgChildren.getCheckedRadioButtonId() < 0)
            return null;
        // The found child's id is its adapter index; for example, checked id 2 returns
        // adapter.getItem(2).
        return adapter.getItem(rgChildren.findViewById(rgChildren.getCheckedRadioButtonId()).getId());
    }

    /**
     * A null rule clears the selection. Otherwise the first Checkable child whose item has the
     * same value is selected; if none matches, the current selection stays.
     */
    public void select(FilterRule rule) {
        if (rule == null) {
            rgChildren.clearCheck();
            clear();
        } else {
            for (int i = 0; i < rgChildren.getChildCount(); i++) {
                if (rule.getValue() == adapter.getItem(rgChildren.getChildAt(i).getId()).getValue() && rgChildren.getChildAt(i) instanceof Checkable) {
                    rgChildren.clearCheck();
                    clear();
                    rgChildren.check(rgChildren.getChildAt(i).getId());
                    ((Checkable) rgChildren.getChildAt(i)).setChecked(true);
                    return;
                }
            }
        }
    }
}
