package com.elrirel.model.tables;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "dj_genre".
 */
public class DjGenre {

    /**
     * No field is a primary key. Rows are kept unique only by the (dj_id, genre_id) index.
     */
    private String djId;
    private String genreId;
    /**
     * Stored in a NOT NULL column. A Java int that was never set is written as 0.
     */
    private int downloadOrder;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DjGenreDao myDao;

    private transient String dj__resolvedKey;

    DJ dj;

    List<DJ> djList;
    public DjGenre() {
    }

    public DjGenre(String djId, String genreId, int downloadOrder) {
        this.djId = djId;
        this.genreId = genreId;
        this.downloadOrder = downloadOrder;
    }

    public String getDjId() {
        return djId;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public int getDownloadOrder() {
        return downloadOrder;
    }

    public void setDownloadOrder(int downloadOrder) {
        this.downloadOrder = downloadOrder;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DJ> getDjList() {
        // The query runs outside the lock. If two threads race, the first list stored wins and the
        // other result is dropped. The cached list is not refreshed when djId changes, so call
        // resetDjList after changing it.
        if (djList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<DJ> djListNew = daoSession.getDJDao()._queryDjGenre_DjList(djId);
            synchronized (this) {
                if(djList == null) {
                    djList = djListNew;
                }
            }
        }
        return djList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDjList() {
        djList = null;
    }

    /** Convenient call for {@link DjGenreDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link DjGenreDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link DjGenreDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** To-one relationship, resolved on first access. */
    public DJ getDj() {
        String __key = this.djId;
        // Keys are compared by reference, so setting djId to an equal but distinct String still
        // reloads. While djId is null, the resolved key is null too, so every call goes back to
        // the DAO.
        if (dj__resolvedKey == null || dj__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DJDao targetDao = daoSession.getDJDao();
            DJ djNew = targetDao.load(__key);
            synchronized (this) {
                dj = djNew;
                dj__resolvedKey = __key;
            }
        }
        return dj;
    }

    public void setDj(DJ dj) {
        synchronized (this) {
            this.dj = dj;
            // Keeps djId in step with dj and marks it resolved, so getDj returns this object
            // without a load. Passing null clears djId.
            djId = dj == null ? null : dj.getId();
            dj__resolvedKey = djId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so later relation calls and delete, refresh or update
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getDjGenreDao() : null;
    }

}
