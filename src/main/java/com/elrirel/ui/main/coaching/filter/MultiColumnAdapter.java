/*
 * Lists FilterRules in a RecyclerView as radio buttons with a single, optional selection tracked
 * by position. Tapping a row selects it, or clears it if it is already selected, and then every
 * row is rebound so only the selected one shows as checked. getFilterRule and setFilterRule read
 * and set that selection as a FilterRule.
 */
package com.elrirel.ui.main.coaching.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrirel.R;

class MultiColumnAdapter extends RecyclerView.Adapter<MultiColumnAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private FilterRule[] items;
    /**
     * Null means no option is selected.
     */
    private Integer selectedPosotion;

    public MultiColumnAdapter(Context context, FilterRule[] rules) {
        this.inflater = LayoutInflater.from(context);
        this.items = rules;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a RadioButton.
        RadioButton itemView = (RadioButton) inflater.inflate(R.layout.widget_filter_rule_text, null);
        ButterKnife.bind(this, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(selectedPosotion != null && position == selectedPosotion, items[position].description, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time because the position passed to
                // onBindViewHolder may be stale. Example: with 2 selected, tapping row 2 gives
                // null and tapping row 4 gives 4.
                selectedPosotion = selectedPosotion == null || selectedPosotion != holder.getAdapterPosition() ? holder.getAdapterPosition() : null;
                // A full rebind is needed so the previously checked row gets unchecked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }


    public FilterRule getFilterRule() {
        return selectedPosotion == null ? null : items[selectedPosotion];
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(RadioButton itemView) {
            super(itemView);
        }

        public void bind(boolean isSelected, String description, View.OnClickListener listener) {
            // The listener and checked state are set on every bind because holders are reused for
            // other positions.
            itemView.setOnClickListener(listener);
            ((RadioButton) itemView).setChecked(isSelected);
            ((TextView) itemView).setText(description);
        }
    }

    /**
     * A null rule leaves the current selection unchanged, as does a value that no item has.
     */
    public void setFilterRule(FilterRule rule) {
        if (rule == null)
            return;
        for (int i = 0; i < getItemCount(); i++) {
            if (items[i].getValue() == rule.getValue()) {
                selectedPosotion = i;
                notifyDataSetChanged();
                return;
            }
        }
    }
}
