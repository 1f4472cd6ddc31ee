/*
 * Queues a background SearchJob with group code 7 for each term, and reports that same code as its
 * grouping.
 */
package com.elrirel.ui.search;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.search.task.SearchJob;

public class SearchRecentFavoritesFragment extends BaseSearchFragment {
    @Override
    protected void loadData(String term) {
        ElriRelApplication.getJobManager().addJobInBackground(new SearchJob(term, 7));

    }

    @Override
    protected int getGroupBy() {
        return 7;
    }
}
