/*
 * Page that queues a SearchJob with group value 6 and returns 6 from getGroupBy, so only results
 * tagged 6 appear.
 */
package com.elrirel.ui.search;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.search.task.SearchJob;

public class SearchNewestFragment extends BaseSearchFragment {

    @Override
    protected void loadData(String searchTerm) {
        ElriRelApplication.getJobManager().addJobInBackground(new SearchJob(searchTerm, 6));
    }

    @Override
    protected int getGroupBy() {
        return 6;
    }
}
