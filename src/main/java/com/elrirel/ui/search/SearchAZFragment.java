/*
 * Page that queues a SearchJob with group value 4 and returns 4 from getGroupBy, so only results
 * tagged 4 appear.
 */
package com.elrirel.ui.search;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.search.task.SearchJob;

public class SearchAZFragment extends BaseSearchFragment {

    @Override
    protected void loadData(String searchTerm) {
        ElriRelApplication.getJobManager().addJobInBackground(new SearchJob(searchTerm, 4));
    }

    @Override
    protected int getGroupBy() {
        return 4;
    }
}
