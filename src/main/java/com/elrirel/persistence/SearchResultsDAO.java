/*
 * Stores a search response as flat SearchResult rows in one greenDAO table, then reads them back
 * grouped for display. addToDatabase must run first; every reader queries the whole table rather
 * than one term, so the rows it sees are whatever the last insert left. Each reader returns a
 * MixesDAO.ResultSearch made of an ordered header list plus a map from header text to that
 * section's items. Grouped readers build a new section each time the sort key changes between
 * consecutive rows, so the grouping depends on the query's ORDER BY. Flat readers put all items
 * under the single DUMMY_HEADER key.
 */
package com.elrirel.persistence;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.SearchResponse;
import com.elrirel.model.tables.SearchResult;
import com.elrirel.model.tables.SearchResultDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class SearchResultsDAO {

    private static final String NOBPM = "0";
    private static final int BPM_DEFAULT = 0;
    private static final String UNKNOWN_GENRE = "";
    /**
     * Taken from the application-wide DaoSession when the object is built, so that session must
     * already exist.
     */
    private final SearchResultDao dao;

    /**
     * Header text and map key for views shown as a single section.
     */
    private static final String DUMMY_HEADER = "dummy";

    public SearchResultsDAO() {
        dao = ElriRelApplication.getDaoSession().getSearchResultDao();
    }

    /**
     * Returns only rows whose SearchTerm column matches the given term exactly.
     */
    public List<SearchResult> getSearchResultsByTerm(String term) {
        return dao.queryBuilder().where(SearchResultDao.Properties.SearchTerm.eq(term)).list();
    }

    public long getCountByTerm(String term) {
        return dao.queryBuilder().where(SearchResultDao.Properties.SearchTerm.eq(term)).count();
    }

    /**
     * Removes every row for every term, not only the current one.
     */
    public void clearResults() {
        dao.deleteAll();
    }

    public void addToDatabase(final SearchResponse response, final String term) {

        // runInTx commits the clear and all inserts together; if any step throws, greenDAO rolls
        // back the transaction and the earlier rows remain.
        dao.getSession().runInTx(() -> {

            // The clear runs before the null check, so a null response still clears through the
            // object returned by ElriRelDB.searchResults().
            ElriRelDB.searchResults().clearResults();
            if (response == null) {
                return;
            }

            // Each MixesItem contributes its genre to every mix nested in it, so one mix listed
            // under two genres gives two rows with the same id.
            for (SearchResponse.MixesItem mixesItem : response.getMixes()) {
                for (SearchResponse.Mix mix : mixesItem.getMixes()) {

                    ArrayList<String> mixTags = mix.getMixTags();
                    // Tags are joined into one column below, for example ["deep", "house"] becomes
                    // "Deep, House".
                    mixTags = capitalizeAllWords(mixTags);
                    SearchResult searchResult = new SearchResult(
                            mix.getId(),
                            term,
                            mixesItem.getGenre(),
                            mix.getDj(),
                            mix.getDjName(),
                            mix.getDjId(),
                            mix.getEnable(),
                            mix.getNewuntildate(),
                            mix.getTitle(),
                            mix.getPopular(),
                            mix.getIsFavorite(),
                            mix.getBpm(),
                            TextUtils.join(", ", mixTags),
                            mix.getDjImageUrl(),
                            mix.getBackgroundImage(),
                            mix.getPlays(),
                            mix.getFavorites(),
                            mix.getFavoriteId());

                    // Plain insert, not insert-or-replace, so a duplicate primary key would throw
                    // and abort the whole transaction.
                    dao.insert(searchResult);
                }
            }
        });
    }

    /**
     * Uppercases only the first character of each tag and leaves the rest unchanged. Tags must be
     * non-empty, because charAt(0) throws on an empty string.
     */
    public ArrayList<String> capitalizeAllWords(ArrayList<String> mixTags) {
        return (ArrayList<String>) mixTags.stream().map(s -> {
            return Character.toUpperCase(s.charAt(0)) + s.substring(1);
        }).collect(Collectors.toList());
    }

    /**
     * Newest first, on the assumption that a higher Id means a more recently added row.
     */
    public MixesDAO.ResultSearch getMixSearhResultsRecentlyAdded() {
        return getSearhResultsSorted(SearchResultDao.Properties.Id, false);
    }

    /**
     * Sorts the whole table on one column and returns it as a single DUMMY_HEADER section. When
     * there are no rows it returns an empty header list and an empty map.
     */
    private MixesDAO.ResultSearch getSearhResultsSorted(Property property, boolean ascending) {
        QueryBuilder<SearchResult> builder = dao.queryBuilder();
        if (ascending) {
            builder.orderAsc(property);
        } else {
            builder.orderDesc(property);
        }
        // Header
        ArrayList<BaseSectionAdapter.Header> headerList = new ArrayList<>();
        // Mixes by header
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixesByHeader = new HashMap<>();
        // count() runs a separate query from list(), so the header is only added when at least one
        // row exists.
        if (builder.count() > 0) {
            headerList.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
            mixesByHeader.put(DUMMY_HEADER, mixes);
            for (SearchResult result : builder.list()) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
            }
        }
        return new MixesDAO.ResultSearch(headerList, mixesByHeader);
    }

    /**
     * Groups rows into one section per distinct bpm value, in ascending bpm order with Id breaking
     * ties. noBPM is the header text used for rows whose bpm prints as "0".
     */
    public MixesDAO.ResultSearch getSearhResultsByBpm(String noBPM) {

        // Sorting on Bpm first keeps rows with equal bpm adjacent, which the change-of-key test
        // below depends on.
        List<SearchResult> sortedList = dao.queryBuilder().orderAsc(SearchResultDao.Properties.Bpm, SearchResultDao.Properties.Id).list();
        ArrayList<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        String recentBpm = null;
        List<com.elrirel.ui.search.SearchResult> mixes = null;
        for (SearchResult result : sortedList) {
            // The bpm is compared as text. For example, sorted bpms 0, 0, 120, 128 give headers
            // noBPM, "120" and "128", with two items under noBPM.
            String bpm = result.getBpm() + "";
            if (!bpm.equals(recentBpm)) {
                String header = bpm;
                if (NOBPM.equals(bpm)) {
                    header = noBPM;
                }
                // The header and the map key are both the substituted label, so a caller must look
                // sections up by noBPM rather than by "0".
                headers.add(new BaseSectionAdapter.Header(header, true, false));
                mixes = new ArrayList<>();
                mixMap.put(header, mixes);
                recentBpm = bpm;
            }
            // mixes always points at the list of the current bpm section, because the first row
            // always differs from the null recentBpm.
            mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
        }

        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * Same grouping by bpm but ordered by Title within each bpm, with a mix id kept only the first
     * time it appears. A bpm whose rows were all seen earlier still gets a header but keeps an
     * empty list.
     */
    public MixesDAO.ResultSearch getSearchResultsByBpm() {
        List<SearchResult> sortedList = dao.queryBuilder().orderAsc(SearchResultDao.Properties.Bpm, SearchResultDao.Properties.Title).list();
        List<String> addedIds = new ArrayList<String>();
        ArrayList<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        String recentBpm = null;
        List<com.elrirel.ui.search.SearchResult> mixes = null;
        for (SearchResult result : sortedList) {
            String bpm = result.getBpm() + "";
            if (!bpm.equals(recentBpm)) {
                headers.add(new BaseSectionAdapter.Header(bpm, true));
                mixes = new ArrayList<>();
                mixMap.put(bpm, mixes);
                recentBpm = bpm;
            }
            // addedIds is a List, so each contains check scans all ids added so far.
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }

        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * One section per genre in ascending genre order. The whole current section is re-sorted after
     * every add, so its final order is by numeric id descending rather than by title. getGenre()
     * must not return null, or equals throws.
     */
    public MixesDAO.ResultSearch getMixSearchResultsByGenre() {
        List<SearchResult> sortedList = dao.queryBuilder().orderAsc(SearchResultDao.Properties.Genre, SearchResultDao.Properties.Title).list();

        ArrayList<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        String recentGenre = null;
        List<com.elrirel.ui.search.SearchResult> mixes = null;
        for (SearchResult result : sortedList) {
            String genre = result.getGenre();
            if (!genre.equals(recentGenre)) {
                headers.add(new BaseSectionAdapter.Header(genre, true));
                mixes = new ArrayList<>();
                mixMap.put(genre, mixes);
                recentGenre = genre;
            }
            mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
            Collections.sort(mixes, new Comparator<com.elrirel.ui.search.SearchResult>() {
                @Override
                public int compare(com.elrirel.ui.search.SearchResult result, com.elrirel.ui.search.SearchResult t1) {
                    // Ids must parse as ints. For ids "7" and "12" the result is 12 - 7 = 5, so
                    // "12" is placed first.
                    return Integer.parseInt(t1.getId()) - Integer.parseInt(result.getId());
                }
            });
        }

        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * All rows as one A to Z section by title, with only the first row kept for each id. A mix
     * stored under several genres therefore appears once.
     */
    public MixesDAO.ResultSearch getAllSearchResultsAZ(String mTerm) {
        List<SearchResult> sortedList = dao.queryBuilder()
                .orderAsc(SearchResultDao.Properties.Title).list();
        List<String> addedIds = new ArrayList<String>();
        List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
        for (SearchResult result : sortedList) {
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }
        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        if (!mixes.isEmpty()) {

            headers.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            mixMap.put(DUMMY_HEADER, mixes);
        }
        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * Starts from the same title-ordered, de-duplicated list and then re-sorts it by numeric id,
     * highest first.
     */
    public MixesDAO.ResultSearch getAllSearchResultsNewest(String mTerm) {
        List<SearchResult> sortedList = dao.queryBuilder()
                .orderAsc(SearchResultDao.Properties.Title).list();
        List<String> addedIds = new ArrayList<String>();
        List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
        for (SearchResult result : sortedList) {
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }
        Collections.sort(mixes, new Comparator<com.elrirel.ui.search.SearchResult>() {
            @Override
            public int compare(com.elrirel.ui.search.SearchResult result, com.elrirel.ui.search.SearchResult t1) {
                return Integer.parseInt(t1.getId()) - Integer.parseInt(result.getId());
            }
        });

        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        if (!mixes.isEmpty()) {
            headers.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            mixMap.put(DUMMY_HEADER, mixes);
        }
        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * Orders the de-duplicated mixes by favorite id, highest first. Collections.sort is stable, so
     * mixes with equal favorite ids keep their title order.
     */
    public MixesDAO.ResultSearch getAllSearchResultsRecentFavorites(String mTerm) {
        List<SearchResult> sortedList = dao.queryBuilder()
                .orderAsc(SearchResultDao.Properties.Title).list();
        List<String> addedIds = new ArrayList<String>();
        List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
        for (SearchResult result : sortedList) {
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }
        Collections.sort(mixes, new Comparator<com.elrirel.ui.search.SearchResult>() {
            @Override
            public int compare(com.elrirel.ui.search.SearchResult result, com.elrirel.ui.search.SearchResult t1) {
                return t1.getMix().getFavoriteId() - result.getMix().getFavoriteId();
            }
        });
        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        if (!mixes.isEmpty()) {
            headers.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            mixMap.put(DUMMY_HEADER, mixes);
        }
        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * Most-favorited first. getFavorites() is a string that must parse as an int; for "40" and
     * "9", 40 - 9 is positive, so 40 is placed ahead.
     */
    public MixesDAO.ResultSearch getAllSearchTopResults(String mTerm) {
        List<SearchResult> sortedList = dao.queryBuilder()
                .orderAsc(SearchResultDao.Properties.Title).list();
        List<String> addedIds = new ArrayList<String>();
        List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
        for (SearchResult result : sortedList) {
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }
        Collections.sort(mixes, new Comparator<com.elrirel.ui.search.SearchResult>() {
            @Override
            public int compare(com.elrirel.ui.search.SearchResult o1, com.elrirel.ui.search.SearchResult o2) {
                return Integer.parseInt(o2.getMix().getFavorites()) - Integer.parseInt(o1.getMix().getFavorites());
            }
        });
        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        if (!mixes.isEmpty()) {
            headers.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            mixMap.put(DUMMY_HEADER, mixes);
        }
        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * Produces one DJ entry per run of rows with the same DJ name, compared case-insensitively and
     * built with toFavoriteDj instead of toFavoriteMix.
     */
    public MixesDAO.ResultSearch getAllSearchResultsDj(String mTerm) {
        List<SearchResult> sortedList = dao.queryBuilder()
                .orderAsc(SearchResultDao.Properties.Dj).list();
        List<com.elrirel.ui.search.SearchResult> mixes = new ArrayList<>();
        String recentDj = null;
        for (SearchResult result : sortedList) {
            // Only compares with the previous row, so equal names are merged only when the sort
            // places them next to each other. equalsIgnoreCase(null) is false, so the first row
            // always adds an entry.
            if (!result.getDj().equalsIgnoreCase(recentDj)) {
                recentDj = result.getDj();
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteDj()));
            }
        }
        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        if (!mixes.isEmpty()) {
            headers.add(new BaseSectionAdapter.Header(DUMMY_HEADER));
            mixMap.put(DUMMY_HEADER, mixes);
        }
        return new MixesDAO.ResultSearch(headers, mixMap);
    }

    /**
     * One section per exact DJ name, ordered by DJ, with a mix id listed only under the first DJ
     * section where it appears.
     */
    public MixesDAO.ResultSearch getSearchResultsDj() {
        List<SearchResult> sortedList =
                dao.queryBuilder().orderAsc(SearchResultDao.Properties.Dj).list();
        List<String> addedIds = new ArrayList<String>();
        ArrayList<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<com.elrirel.ui.search.SearchResult>> mixMap = new HashMap<>();
        String recentDj = null;
        List<com.elrirel.ui.search.SearchResult> mixes = null;
        for (SearchResult result : sortedList) {
            String dj = result.getDj();
            if (!dj.equals(recentDj)) {
                headers.add(new BaseSectionAdapter.Header(dj, true));
                mixes = new ArrayList<>();
                mixMap.put(dj, mixes);
                recentDj = dj;
            }
            if (!addedIds.contains(result.getId())) {
                mixes.add(new com.elrirel.ui.search.SearchResult(result.toFavoriteMix()));
                addedIds.add(result.getId());
            }
        }

        return new MixesDAO.ResultSearch(headers, mixMap);
    }
}
