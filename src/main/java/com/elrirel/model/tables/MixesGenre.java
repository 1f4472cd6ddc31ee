package com.elrirel.model.tables;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "mixes_genre": places a mix in a genre at a position. No field is a primary
 * key; rows are kept unique by the (mix_id, genre_id) index.
 */
public class MixesGenre {

    private String mixId;
    private String genreId;
    private int order;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MixesGenreDao myDao;

    private Genre genre;
    private transient String genre__resolvedKey;

    private Mix mix;
    private transient String mix__resolvedKey;

    public MixesGenre() {
    }

    public MixesGenre(String mixId, String genreId, int order) {
        this.mixId = mixId;
        this.genreId = genreId;
        this.order = order;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** To-one relationship, resolved on first access. */
    public Genre getGenre() {
        String __key = this.genreId;
        if (genre__resolvedKey == null || genre__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GenreDao targetDao = daoSession.getGenreDao();
            Genre genreNew = targetDao.load(__key);
            synchronized (this) {
                genre = genreNew;
                genre__resolvedKey = __key;
            }
        }
        return genre;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setGenre(Genre genre) {
        synchronized (this) {
            this.genre = genre;
            genreId = genre == null ? null : genre.getId();
            genre__resolvedKey = genreId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Mix getMix() {
        String __key = this.mixId;
        if (mix__resolvedKey == null || mix__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MixDao targetDao = daoSession.getMixDao();
            Mix mixNew = targetDao.load(__key);
            synchronized (this) {
                mix = mixNew;
                mix__resolvedKey = __key;
            }
        }
        return mix;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMix(Mix mix) {
        synchronized (this) {
            this.mix = mix;
            mixId = mix == null ? null : mix.getId();
            mix__resolvedKey = mixId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMixesGenreDao() : null;
    }
}
