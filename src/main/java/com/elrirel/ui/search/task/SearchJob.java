package com.elrirel.ui.search.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.persistence.MixesDAO;
import com.elrirel.persistence.SearchResultsDAO;
import com.elrirel.ui.search.event.SearchPerformedEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Searches the mixes for a term and posts the results grouped the way one search tab shows them.
 * The server is asked once per term: its answer replaces the stored search results, and the other
 * tabs read the same rows.
 */
public class SearchJob extends BaseJob {

    public static final int BPM = 1;
    public static final int DJ = 2;
    public static final int GENRE = 3;
    public static final int AZ = 4;
    public static final int RECENTLY_ADDED = 5;
    public static final int NEWEST = 6;
    public static final int RECENT_FAVORITES = 7;

    private final String term;
    private final int groupBy;

    public SearchJob(String term, int groupBy) {
        super("SearchJob" + groupBy); // one queued search per tab: a shared id dropped the other tabs' searches
        this.term = term;
        this.groupBy = groupBy;
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgUnknownError;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        SearchResultsDAO searchResults = ElriRelDB.searchResults();
        if (searchResults.getCountByTerm(term) == 0) {
            Timber.d("searching the server for \"%s\"", term);
            searchResults.addToDatabase(ElriRelApplication.Instance().getDataHelper().search(term), term);
        }

        MixesDAO.ResultSearch result;
        switch (groupBy) {
            case BPM:
                result = searchResults.getSearchResultsByBpm();
                break;
            case DJ:
                result = searchResults.getAllSearchResultsDj(term);
                break;
            case GENRE:
                result = searchResults.getMixSearchResultsByGenre();
                break;
            case AZ:
                result = searchResults.getAllSearchResultsAZ(term);
                break;
            case RECENTLY_ADDED:
                result = searchResults.getMixSearhResultsRecentlyAdded();
                break;
            case NEWEST:
                result = searchResults.getAllSearchResultsNewest(term);
                break;
            case RECENT_FAVORITES:
                result = searchResults.getAllSearchResultsRecentFavorites(term);
                break;
            default:
                throw new IllegalArgumentException("unknown group by " + groupBy);
        }

        EventBus.getDefault().post(new SearchPerformedEvent(result, groupBy, term));
        return !result.getHeaders().isEmpty();
    }
}
