/*
 * Extends BaseSearchDjFragment; it queues a SearchJob with group value 2 and shows only results
 * whose group value is also 2.
 */
package com.elrirel.ui.search;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.search.task.SearchJob;

public class SearchDjFragment extends BaseSearchDjFragment {

    @Override
    protected void loadData(String searchTerm) {
        ElriRelApplication.getJobManager().addJobInBackground(new SearchJob(searchTerm, 2));
    }

    @Override
    protected int getGroupBy() {
        return 2;
    }
}
