package com.elrirel.model.tables;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "mixes_category": places a mix in a category of a BPM range at a position.
 * No field is a primary key; rows are kept unique by the (mix_id, category_id, bpm) index.
 */
public class MixesCategory {

    private String mixId;
    private long categoryId;
    private String bpm;
    private int order;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MixesCategoryDao myDao;

    private Category category;
    private transient Long category__resolvedKey;

    private Mix mix;
    private transient String mix__resolvedKey;

    public MixesCategory() {
    }

    public MixesCategory(String mixId, long categoryId, String bpm, int order) {
        this.mixId = mixId;
        this.categoryId = categoryId;
        this.bpm = bpm;
        this.order = order;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        long __key = this.categoryId;
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            Category categoryNew = targetDao.load(__key);
            synchronized (this) {
                category = categoryNew;
                category__resolvedKey = __key;
            }
        }
        return category;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCategory(Category category) {
        if (category == null) {
            throw new DaoException("To-one property 'categoryId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.category = category;
            categoryId = category.getId();
            category__resolvedKey = categoryId;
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
        myDao = daoSession != null ? daoSession.getMixesCategoryDao() : null;
    }
}
