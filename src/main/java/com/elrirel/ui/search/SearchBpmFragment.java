/*
 * Extends BaseSearchBPMFragment; it queues a SearchJob with group value 1 and shows only results
 * whose group value is also 1.
 */
package com.elrirel.ui.search;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.search.task.SearchJob;

public class SearchBpmFragment extends BaseSearchBPMFragment {

    @Override
    protected void loadData(String searchTerm) {
        ElriRelApplication.getJobManager().addJobInBackground(new SearchJob(searchTerm, 1));
    }

    @Override
    protected int getGroupBy() {
        return 1;
    }
}
