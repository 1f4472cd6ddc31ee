/*
 * Supplies the four duration options for the filter screen, pairing each FilterData duration
 * constant with a label from string resources so the chosen value matches the buckets in
 * FilterData.isDurationSatisfied.
 */
package com.elrirel.ui.main.coaching.filter;

import com.elrirel.R;

public class FilterWorkoutActivity extends BaseFilterWorkoutActivity {
    @Override
    protected FilterRule[] getFilterDurationValues() {
        return new FilterRule[]{
            new FilterRule(FilterData.DUR_SHORT, getString(R.string.duration_short)),
            new FilterRule(FilterData.DUR_MEDIUM, getString(R.string.duration_medium)),
            new FilterRule(FilterData.DUR_LONG, getString(R.string.duration_long)),
            new FilterRule(FilterData.DUR_XLONG, getString(R.string.duration_xlong))
        };
    }
}
