package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.DjListResponse;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "dj": a DJ or trainer (trainer is "1"). Mixes point at it through dj_id and
 * DjGenre rows put it into the genre groups of the DJ list.
 */
public class DJ implements BaseSectionAdapter.GridSectionObject, Parcelable {

    private String id;
    private String name;
    private String title;
    private String description;
    private String thumbnail;
    private String image;
    private String trainer;
    private String tags;
    private String plays;
    private String twitter;
    private String instagram;
    private String genre;
    private int order;
    private String sortName;
    private int mixesDownloaded;
    private boolean enable;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DJDao myDao;

    private List<DjGenre> genres;

    public DJ() {
    }

    public DJ(String id, String name, String title, String description, String thumbnail, String image, String trainer, String tags, String plays, String twitter, String instagram, String genre, int order, String sortName, int mixesDownloaded, boolean enable) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.image = image;
        this.trainer = trainer;
        this.tags = tags;
        this.plays = plays;
        this.twitter = twitter;
        this.instagram = instagram;
        this.genre = genre;
        this.order = order;
        this.sortName = sortName;
        this.mixesDownloaded = mixesDownloaded;
        this.enable = enable;
    }

    /**
     * Builds the stored DJ from the server's DJ. order is the position in the downloaded list,
     * genre the name of the group it came in and sortName the name used for sorting. A missing
     * title falls back to the name, and a missing trainer flag counts as "0" (not a trainer).
     */
    public DJ(DjListResponse.Dj dj, int order, String genre, String sortName, int mixesDownloaded) {
        this.id = dj.getId();
        this.name = dj.getName();
        this.title = dj.getTitle() != null ? dj.getTitle() : dj.getName();
        this.description = dj.getDescription();
        this.thumbnail = dj.getThumbnail();
        this.image = dj.getImage();
        this.trainer = dj.getTrainer() != null ? dj.getTrainer() : "0";
        this.tags = dj.getTags() == null ? null : TextUtils.join(", ", dj.getTags());
        this.plays = dj.getPlays();
        this.twitter = dj.getTwitter();
        this.instagram = dj.getInstagram();
        this.genre = genre;
        this.order = order;
        this.sortName = sortName;
        this.mixesDownloaded = mixesDownloaded;
        this.enable = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getMixesDownloaded() {
        return mixesDownloaded;
    }

    public void setMixesDownloaded(int mixesDownloaded) {
        this.mixesDownloaded = mixesDownloaded;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DjGenre> getGenres() {
        if (genres == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DjGenreDao targetDao = daoSession.getDjGenreDao();
            List<DjGenre> genresNew = targetDao._queryDJ_Genres(id);
            synchronized (this) {
                if (genres == null) {
                    genres = genresNew;
                }
            }
        }
        return genres;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGenres() {
        genres = null;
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
        myDao = daoSession != null ? daoSession.getDJDao() : null;
    }

    @Override
    public String getObjectId() {
        return id;
    }

    @Override
    public boolean isEnabled() {
        return enable;
    }

    @Override
    public String getSectionName() {
        return genre;
    }

    @Override
    public String getBpm() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The DJ(Parcel) constructor reads the fields back in this order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
        dest.writeString(this.trainer);
        dest.writeString(this.tags);
        dest.writeString(this.plays);
        dest.writeString(this.twitter);
        dest.writeString(this.instagram);
        dest.writeString(this.genre);
        dest.writeInt(this.order);
        dest.writeString(this.sortName);
        dest.writeInt(this.mixesDownloaded);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    protected DJ(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.image = in.readString();
        this.trainer = in.readString();
        this.tags = in.readString();
        this.plays = in.readString();
        this.twitter = in.readString();
        this.instagram = in.readString();
        this.genre = in.readString();
        this.order = in.readInt();
        this.sortName = in.readString();
        this.mixesDownloaded = in.readInt();
        this.enable = in.readByte() != 0;
    }

    public static final Creator<DJ> CREATOR = new Creator<DJ>() {
        @Override
        public DJ createFromParcel(Parcel source) {
            return new DJ(source);
        }

        @Override
        public DJ[] newArray(int size) {
            return new DJ[size];
        }
    };
}
