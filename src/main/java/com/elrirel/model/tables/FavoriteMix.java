/*
 * Carries one favorite mix both as a row of "favorite_mixes" and as a Parcelable, so the same
 * object can be stored by FavoriteMixDao and passed between Android components. The DAO fills it
 * through the all-field constructor or the setters, and reads it back through the getters.
 * writeToParcel and the Parcel constructor move the same 24 fields in one shared order. A field
 * added here has to be added to the constructor, both parcel methods and the DAO together.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "favorite_mixes": a favorite mix keyed by the mix id, with its list order
 * (favoriteId), the user's nick for it and the state of its offline download (localPath,
 * downloadProgress, downloadStatus, timeDownloaded).
 */
public class FavoriteMix implements Parcelable {

    /**
     * Primary key, held as text. Unlike FavoriteDj's id, the DAO never replaces it with the SQLite
     * row id after an insert.
     */
    private String id;
    /**
     * Stored in its own NOT NULL column with no unique constraint and is not part of the key, so
     * two rows can share a value.
     */
    private int favoriteId;
    private String title;
    private String thumbnail;
    private String backgroundImage;
    /**
     * bpm, minBpm and maxBpm are stored as independent ints; nothing here checks that minBpm ≤ bpm
     * ≤ maxBpm.
     */
    private int bpm;
    private int minBpm;
    private int maxBpm;
    private long newUntilDate;
    private int enable;
    private long djId;
    private String djName;
    private String djThumbnail;
    private String genreId;
    private String genreTitle;
    private String tags;
    private String nick;
    private String url;
    /**
     * The three numeric download fields sit in NOT NULL columns, so a mix that was never
     * downloaded is stored with 0 in each, while localPath can stay NULL.
     */
    private String localPath;
    private int downloadProgress;
    private int downloadStatus;
    private long timeDownloaded;
    /**
     * plays and favorites are kept as Strings, not numbers, both in their TEXT columns and in the
     * parcel.
     */
    private String plays;
    private String favorites;

    /**
     * No-argument constructor for code that fills the object through setters, such as the DAO's
     * in-place readEntity.
     */
    public FavoriteMix() {
    }

    public FavoriteMix(String id, int favoriteId, String title, String thumbnail, String backgroundImage, int bpm, int minBpm, int maxBpm, long newUntilDate, int enable, long djId, String djName, String djThumbnail, String genreId, String genreTitle, String tags, String nick, String url, String localPath, int downloadProgress, int downloadStatus, long timeDownloaded, String plays, String favorites) {
        this.id = id;
        this.favoriteId = favoriteId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.backgroundImage = backgroundImage;
        this.bpm = bpm;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
        this.newUntilDate = newUntilDate;
        this.enable = enable;
        this.djId = djId;
        this.djName = djName;
        this.djThumbnail = djThumbnail;
        this.genreId = genreId;
        this.genreTitle = genreTitle;
        this.tags = tags;
        this.nick = nick;
        this.url = url;
        this.localPath = localPath;
        this.downloadProgress = downloadProgress;
        this.downloadStatus = downloadStatus;
        this.timeDownloaded = timeDownloaded;
        this.plays = plays;
        this.favorites = favorites;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getMinBpm() {
        return minBpm;
    }

    public void setMinBpm(int minBpm) {
        this.minBpm = minBpm;
    }

    public int getMaxBpm() {
        return maxBpm;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
    }

    public long getNewUntilDate() {
        return newUntilDate;
    }

    public void setNewUntilDate(long newUntilDate) {
        this.newUntilDate = newUntilDate;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public long getDjId() {
        return djId;
    }

    public void setDjId(long djId) {
        this.djId = djId;
    }

    public String getDjName() {
        return djName;
    }

    public void setDjName(String djName) {
        this.djName = djName;
    }

    public String getDjThumbnail() {
        return djThumbnail;
    }

    public void setDjThumbnail(String djThumbnail) {
        this.djThumbnail = djThumbnail;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getGenreTitle() {
        return genreTitle;
    }

    public void setGenreTitle(String genreTitle) {
        this.genreTitle = genreTitle;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getTimeDownloaded() {
        return timeDownloaded;
    }

    public void setTimeDownloaded(long timeDownloaded) {
        this.timeDownloaded = timeDownloaded;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    @Override
    public int describeContents() {
        // 0 means no parcelled field carries a file descriptor; every field is a string or a
        // number.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The FavoriteMix(Parcel) constructor reads the fields back in this order.
        dest.writeString(this.id);
        // Each number is written with writeInt or writeLong to match its Java type, because the
        // reader takes back exactly that type. Writing an int where a long is read would shift
        // every later field.
        dest.writeInt(this.favoriteId);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.backgroundImage);
        dest.writeInt(this.bpm);
        dest.writeInt(this.minBpm);
        dest.writeInt(this.maxBpm);
        dest.writeLong(this.newUntilDate);
        dest.writeInt(this.enable);
        dest.writeLong(this.djId);
        dest.writeString(this.djName);
        dest.writeString(this.djThumbnail);
        dest.writeString(this.genreId);
        dest.writeString(this.genreTitle);
        dest.writeString(this.tags);
        dest.writeString(this.nick);
        dest.writeString(this.url);
        dest.writeString(this.localPath);
        dest.writeInt(this.downloadProgress);
        dest.writeInt(this.downloadStatus);
        dest.writeLong(this.timeDownloaded);
        dest.writeString(this.plays);
        dest.writeString(this.favorites);
    }

    /**
     * Rebuilds a mix by reading each value in the exact order writeToParcel wrote it. The Parcel
     * holds no field names, so a swapped or skipped read corrupts every field after it.
     */
    protected FavoriteMix(Parcel in) {
        this.id = in.readString();
        this.favoriteId = in.readInt();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.backgroundImage = in.readString();
        this.bpm = in.readInt();
        this.minBpm = in.readInt();
        this.maxBpm = in.readInt();
        this.newUntilDate = in.readLong();
        this.enable = in.readInt();
        this.djId = in.readLong();
        this.djName = in.readString();
        this.djThumbnail = in.readString();
        this.genreId = in.readString();
        this.genreTitle = in.readString();
        this.tags = in.readString();
        this.nick = in.readString();
        this.url = in.readString();
        this.localPath = in.readString();
        this.downloadProgress = in.readInt();
        this.downloadStatus = in.readInt();
        this.timeDownloaded = in.readLong();
        this.plays = in.readString();
        this.favorites = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel a FavoriteMix, both as
     * a single object and as an array.
     */
    public static final Creator<FavoriteMix> CREATOR = new Creator<FavoriteMix>() {
        @Override
        public FavoriteMix createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is kept in one place.
            return new FavoriteMix(source);
        }

        @Override
        public FavoriteMix[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new FavoriteMix[size];
        }
    };
}
