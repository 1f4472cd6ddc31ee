/*
 * Persists trainer records and their genre groupings through greenDAO, sharing one DJ table
 * accessor taken from the application-wide session. addToDatabase replaces both the trainer and
 * genre tables in a single transaction and stores a download timestamp. The other methods read,
 * count, enable or clear the stored trainers. Multi-row writes run inside session transactions, so
 * a failure partway leaves the earlier rows in place.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.DjListResponse;
import com.elrirel.model.response.GetAllResponse;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.DJDao;
import com.elrirel.model.tables.DjGenre;
import com.elrirel.model.tables.DjGenreDao;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.CloseableListIterator;

public class TrainerDAO {
    private static final String FEATURED_GENRE = "Popular";
    private static final int FEATURED_ORDER = 0;

    private static final int DEFAULT_MIXES_DOWNLOADED = 0;
    /**
     * Resolved from the application session when the instance is created, so the session must
     * already be available at construction.
     */
    private final DJDao dao = ElriRelApplication.getDaoSession().getDJDao();

    /**
     * Returns false for a null response or when any step throws, for example when an id matches no
     * row or several rows and uniqueOrThrow fails; the transaction then rolls back and the
     * exception is swallowed rather than propagated.
     */
    public boolean setFavorites(final GetAllResponse response) throws DaoException {
        try {
            if (response != null) {
                dao.getSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (final String id : response.getFavDjIds()) {
                            final DJ dj = dao.queryBuilder().where(DJDao.Properties.Id.eq(id)).uniqueOrThrow();
                            dao.update(dj);
                        }
                    }
                });
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public List<DjGenre> getTrainerList() {
        return ElriRelApplication.getDaoSession().getDjGenreDao()
                .queryBuilder().orderAsc(DjGenreDao.Properties.DownloadOrder).list();
    }

    /**
     * The stored count is a long narrowed to int.
     */
    public int getCount() {
        return (int) dao.count();
    }

    /**
     * Looks up by primary key; greenDAO returns null when no row has this id.
     */
    public DJ getTrainer(String id) {
        return dao.load(id);
    }

    /**
     * Sets the enable flag on every stored trainer and writes each one back, all within a single
     * transaction.
     */
    public void enableTrainer() {
        final CloseableListIterator<DJ> iterator = dao.queryBuilder().listIterator();
        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                while (iterator.hasNext()) {
                    DJ dj = iterator.next();
                    dj.setEnable(true);
                    dao.update(dj);
                }
            }
        });
    }

    /**
     * Pairs a list of section headers with trainer lists keyed by string, the shape a sectioned
     * adapter consumes.
     */
    public static class SectionResult {
        private final List<BaseSectionAdapter.Header> headers;
        private final HashMap<String, List<DJ>> data;

        public SectionResult(List<BaseSectionAdapter.Header> headers, HashMap<String, List<DJ>> data) {
            this.headers = headers;
            this.data = data;
        }

        public List<BaseSectionAdapter.Header> getHeaders() {
            return headers;
        }

        public HashMap<String, List<DJ>> getData() {
            return data;
        }
    }

    public void addToDatabase(final List<DjListResponse.DjGroup> djGroups, final String favoritesCommaSeparated) {
        // A null or empty list returns before the transaction, so the existing rows are kept
        // rather than wiped.
        if (djGroups == null || djGroups.size() == 0) return;

        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Resets the downloadedDJsAt preference before the tables are cleared; the
                // completion time is stored under a different key only after every row is
                // inserted.
                LocalPreferences.set("downloadedDJsAt", 0L);
                dao.deleteAll();
                DjGenreDao genreDao = (DjGenreDao) dao.getSession().getDao(DjGenre.class);
                genreDao.deleteAll();

                // index numbers trainers across all groups starting at 0, while groupIndex numbers
                // the groups from 1; with two groups of three trainers, indexes run 0 to 5 and the
                // second group's genre rows get 2.
                int index = 0;
                int groupIndex = 1;

                String[] favorites = favoritesCommaSeparated == null ? new String[0] : favoritesCommaSeparated.split(",");
                Arrays.sort(favorites);

                for (DjListResponse.DjGroup genre : djGroups) {
                    String genreName = genre.genre;
                    for (DjListResponse.Dj dj : genre.djList) {

                        // The derived name is upper-cased with every DJ or D.J. token and its
                        // trailing spaces removed, so "dj Shadow" becomes "SHADOW"; the pattern
                        // matches anywhere in the name, not only at the start.
                        DJ DbDj = new DJ(dj, index,
                                genreName, dj.getName().toUpperCase().replaceAll("D\\.?J\\.?\\s*", ""),
                                DEFAULT_MIXES_DOWNLOADED);
                        dao.insertOrReplace(DbDj);
                        // Each trainer also gets a genre row linking its object id to the group
                        // name and group number.
                        genreDao.insertOrReplace(new DjGenre(DbDj.getObjectId(), genreName, groupIndex));
                        index++;
                    }
                    groupIndex++;
                }
                LocalPreferences.set("downloadedTrainersAt", System.currentTimeMillis());
            }
        });
    }

    /**
     * Removes only trainer rows; genre rows are left in place.
     */
    public void clearTrainer() {
        dao.deleteAll();
    }
}
