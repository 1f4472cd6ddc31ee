/*
 * Supplies a FilterRuleView with its title, option count, layout orientation and one view per
 * option, which the view creates and then binds by index; getItem takes that same index back to
 * the option's FilterRule.
 */
package com.elrirel.ui.main.coaching.filter;

import android.view.LayoutInflater;
import android.view.View;

public interface FilterRuleViewAdapter {
    String getTitle();
    int getCount();
    View createView(LayoutInflater inflater);
    void bindView(View view, int index);
    FilterRule getItem(int id);
    int getOrientation();
}
