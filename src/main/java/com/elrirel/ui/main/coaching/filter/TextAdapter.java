/*
 * Feeds a FilterRuleView with text options laid out horizontally, one per FilterRule, using each
 * rule's description as its label.
 */
package com.elrirel.ui.main.coaching.filter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrirel.R;

class TextAdapter implements FilterRuleViewAdapter {
    private final String title;
    private final FilterRule[] items;

    public TextAdapter(String title, FilterRule[] items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The same layout is a RadioButton in MultiColumnAdapter, which satisfies both the
        // TextView cast and FilterRuleView's Checkable use.
        return inflater.inflate(R.layout.widget_filter_rule_text, null);
    }

    @Override
    public void bindView(View view, int index) {
        ((TextView) view).setText(items[index].getDescription());
        // INVISIBLE rather than GONE keeps an empty option's slot, so the remaining options keep
        // their positions and widths.
        view.setVisibility(TextUtils.isEmpty(items[index].getDescription()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public FilterRule getItem(int id) {
        // id is the option's index, as FilterRuleView assigns it.
        return items[id];
    }

    @Override
    public int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }
}
