/*
 * Holds the skip count and last-skip time for one mix, keyed by mixId, and can be sent across
 * Android Parcels. Once attached to a DaoSession, it loads its Mix lazily and forwards delete,
 * refresh and update to the MixSkipDao; a detached instance throws DaoException for any of these.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

public class MixSkip implements Parcelable {

    private String mixId;
    private int skipCount;  // Number of times this mix was skipped
    private long lastSkipTime;  // Timestamp of the last skip of this mix
    /**
     * Cached related Mix. mix__resolvedKey records which mixId this cached value was loaded for.
     */
    private Mix mix;
    /** Used to resolve relations. */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
private transient MixSkipDao myDao;
private transient String mix__resolvedKey;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mixId);
        parcel.writeInt(skipCount);
        parcel.writeLong(lastSkipTime);
        // The write order (string, int, long, parcelable) must match the reads in the Parcel
        // constructor.
        parcel.writeParcelable(mix, i);
    }

    public String getMixId() {
        return this.mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public long getLastSkipTime() {
        return this.lastSkipTime;
    }

    public void setLastSkipTime(long lastSkipTime) {
        this.lastSkipTime = lastSkipTime;
    }
    /** To-one relationship, resolved on first access. */
public Mix getMix() {
        String __key = this.mixId;
        // Loads only when nothing has been resolved yet or mixId is not the key last resolved;
        // otherwise the cached mix is returned.
        if (mix__resolvedKey == null
                || mix__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            MixDao targetDao = daoSession.getMixDao();
            Mix mixNew = targetDao.load(__key);
            // The database load runs outside the lock, and only the paired assignment is
            // synchronized so mix and its resolved key change together.
            synchronized (this) {
                mix = mixNew;
                mix__resolvedKey = __key;
            }
        }
        return mix;
    }

    public void setMix(Mix mix) {
        synchronized (this) {
            this.mix = mix;
            // Keeps mixId and the resolved key in step with the given Mix, so the next getMix
            // returns it without loading; null clears both.
            mixId = mix == null ? null : mix.getId();
            mix__resolvedKey = mixId;
        }
    }

    public static final Creator<MixSkip> CREATOR = new Creator<MixSkip>() {
        @Override
        public MixSkip createFromParcel(Parcel parcel) {
            return new MixSkip(parcel);
        }

        @Override
        public MixSkip[] newArray(int i) {
            return new MixSkip[i];
        }
    };
    /** Called to delete this object in the database. */
public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Called to refresh this object in the database. */
public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Called to update this object in the database. */
public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getMixSkipDao() : null;
    }

    public MixSkip() {
    }

    protected MixSkip(Parcel in) {
        mixId = in.readString();
        skipCount = in.readInt();
        lastSkipTime = in.readLong();
        // The session is neither written nor read, so an unparceled copy is detached until
        // __setDaoSession is called.
        mix = in.readParcelable(Mix.class.getClassLoader());
    }

    /**
     * Leaves mix unresolved and the session unset; getMix throws until the instance is attached.
     */
    public MixSkip(String mixId, int skipCount, long lastSkipTime) {
        this.mixId = mixId;
        this.skipCount = skipCount;
        this.lastSkipTime = lastSkipTime;
    }
}
