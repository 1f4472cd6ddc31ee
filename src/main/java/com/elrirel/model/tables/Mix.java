/*
 * Holds one mix as a greenDAO entity that can also be passed between Android components as a
 * Parcelable and shown in a section grid. Instances come from the DAO through the all-field
 * constructor, from a Parcel, or from a network response. In the response case, null response
 * fields fall back to the previously stored mix and then to empty defaults. The DJ, favorite,
 * genre, category, station and tracklist relations load lazily through the DaoSession.
 * __setDaoSession must therefore run before any relation getter or before delete, refresh or
 * update. Comma-separated second offsets stored on the row become integer stop lists that end in
 * an Integer.MAX_VALUE sentinel.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.util.Util;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import timber.log.Timber;

/**
 * Serves as a grid item for BaseSectionAdapter and as a Parcelable. Equality and hashing are not
 * overridden, so two instances with the same id are still distinct objects.
 */
public class Mix implements BaseSectionAdapter.GridSectionObject, Parcelable {
    /**
     * Joins the stored offset strings tracklistSeconds and quepointSeconds, and splits
     * quepointSeconds again in getAdStopList, so writer and reader must agree on it.
     */
    public static final String LIST_SEPARATOR = ",";
    /**
     * Separator for the display form of tags that getTags produces and shuffleTags splits on. It
     * differs from LIST_SEPARATOR by its trailing space.
     */
    private static final String TAGS_SEPARATOR = ", ";

    //constants
    private final static String DEFAULT_DJ_ID = "";
    /**
     * Each DEFAULT_ value is used by the response constructor only when neither the response nor
     * the current mix supplies the field.
     */
    private final static String DEFAULT_EXPLICIT = "";
    private final static String DEFAULT_HLS_FILENAME = "";
    private final static String DEFAULT_DESCRIPTION = "";
    private final static String DEFAULT_LENGHT = "";
    private final static String DEFAULT_BITRATE = "";
    private final static String DEFAULT_FILESIZE = "";
    private final static String DEFAULT_FILENAME = "";
    private final static String DEFAULT_STORED_FILENAME = "";
    private final static String DEFAULT_DATE_ENTERED = "";

    private String id;
    private String title;
    private String description;
    private String djId;
    private String filename;
    private String thumbnail;
    private String length;
    private String filesize;
    private String bitrate;
    private String storedFilename;
    /**
     * Comma-separated start values, one per response tracklist entry in response order, built by
     * buildTracklistSeconds.
     */
    private String tracklistSeconds;
    /**
     * Comma-separated whole seconds built by buildgetQuepointSeconds and parsed back by
     * getAdStopList.
     */
    private String quepointSeconds;
    private String date_entered;
    private String explicit;
    private String hlsFilename;
    /**
     * Compared by isNew against the current time in whole seconds, so it holds an epoch value in
     * seconds.
     */
    private long newUntilDate;
    private String tags;

    private String url;
    private String backgroundImage;
    private boolean enabled;
    private String genreName;
    private int favorite_id;
    private String plays;
    private String dj_name;
    private String favorites;
    private String tagsList;

    private List<Genre> genreList;
    private List<Category> categoryList;
    private List<Station> stationList;
    private List<Tracklist> tracklists;
    private DJ dj;
    /**
     * The djId value that dj was loaded for; getDj reloads while this is null or differs from the
     * current djId.
     */
    private transient String dj__resolvedKey;

    private FavoriteMix favoriteMix;
    /**
     * The id value that favoriteMix was loaded for, used the same way as dj__resolvedKey.
     */
    private transient String favoriteMix__resolvedKey;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    private String enhanced_tracklist;

    /**
     * Used for active entity operations.
     */
    private transient MixDao myDao;
    private int is_trending;
    private float score;
    private String mp3Url;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Used for Parcelable
     */
    protected Mix(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field in one method without mirroring it in the other shifts every later
        // read.
        id = in.readString();
        title = in.readString();
        description = in.readString();
        djId = in.readString();
        filename = in.readString();
        thumbnail = in.readString();
        length = in.readString();
        filesize = in.readString();
        bitrate = in.readString();
        storedFilename = in.readString();
        tracklistSeconds = in.readString();
        quepointSeconds = in.readString();
        date_entered = in.readString();
        explicit = in.readString();
        hlsFilename = in.readString();
        newUntilDate = in.readLong();
        tags = in.readString();
        url = in.readString();
        backgroundImage = in.readString();
        // enabled travels as a single byte, where any non-zero value reads back as true.
        enabled = in.readByte() != 0;
        // Relation lists arrive preloaded, so the getters return them without a session. A list
        // that was null when written comes back null and still needs an attached session to load.
        genreList = in.createTypedArrayList(Genre.CREATOR);
        categoryList = in.createTypedArrayList(Category.CREATOR);
        stationList = in.createTypedArrayList(Station.CREATOR);
        tracklists = in.createTypedArrayList(Tracklist.CREATOR);
        dj = in.readParcelable(DJ.class.getClassLoader());
        favoriteMix = in.readParcelable(FavoriteMix.class.getClassLoader());
        enhanced_tracklist = in.readString();
        is_trending = in.readInt();
        score = in.readFloat();
        genreName = in.readString();
    }

    /**
     * Builds an entity from a response. currentMix may be null and supplies fallbacks for fields
     * the response leaves null. For example, if the response description is null, the stored mix's
     * description is kept, or "" when there is none. The DJ id tries the response djId, then the
     * embedded DJ's id, then currentMix, then "". Arguments map positionally onto the all-field
     * constructor, so getDefaultUrl lands in mp3Url and getPlaysCount in plays. tags and tagsList
     * both receive the response tags joined with " , ". Title, thumbnail, url, counts and score
     * are taken from the response without fallback.
     */
    public Mix(com.elrirel.model.response.Mix mix, Mix currentMix) {
        this(mix.getId(),
                mix.getTitle(),
                mix.getDescription() == null ?
                        (currentMix == null ? DEFAULT_DESCRIPTION : currentMix.getDescription())
                        : mix.getDescription(),
                mix.getDjId() == null ? (mix.getDj() == null ?
                        (currentMix == null ? DEFAULT_DJ_ID : currentMix.getDjId()) :
                        mix.getDj().getId()) : mix.getDjId(),
                mix.getFilename() == null ?
                        (currentMix == null ? DEFAULT_FILENAME : currentMix.getFilename()) :
                        mix.getFilename(),
                mix.getThumbnail(),
                mix.getLength() == null ?
                        (currentMix == null ? DEFAULT_LENGHT : currentMix.getLength()) :
                        mix.getLength(),
                mix.getFilesize() == null ?
                        (currentMix == null ? DEFAULT_FILESIZE : currentMix.getFilesize()) :
                        mix.getFilesize(),
                mix.getBitrate() == null ?
                        (currentMix == null ? DEFAULT_BITRATE : currentMix.getBitrate()) :
                        mix.getBitrate(),
                mix.getStoredFilename() == null ?
                        (currentMix == null ? DEFAULT_STORED_FILENAME : currentMix.getStoredFilename()) :
                        mix.getStoredFilename(),
                buildTracklistSeconds(mix.getTracklists()),
                buildgetQuepointSeconds(mix.getQuepoints()),
                mix.getDate_entered() == null ?
                        (currentMix == null ? DEFAULT_DATE_ENTERED : currentMix.getDate_entered()) :
                        mix.getDate_entered(),
                mix.getExplicit() == null ?
                        (currentMix == null ? DEFAULT_EXPLICIT : currentMix.getExplicit()) :
                        mix.getExplicit(),
                mix.getHlsFilename() == null ?
                        (currentMix == null ? DEFAULT_HLS_FILENAME : currentMix.getHlsFilename()) :
                        mix.getHlsFilename(),
                mix.getNewUntilDate(),
                mix.getTagsList() == null ? "" : String.join(" , ", mix.getTagsList()),
                mix.getUrl(),
                mix.getBackgroundImage(),
                (mix.getEnable() == 0 ? false : true),
                mix.getDefaultUrl(),
                mix.getGenreName(),
                mix.getPlaysCount(),
                mix.getDj_name(),
                mix.getFavorites(),
                (mix.getTagsList() != null? String.join(" , ", mix.getTagsList()) : ""),
                mix.getEnhancedTracklist(),
                mix.getFavoriteId(),
                mix.getIs_trending(),
                mix.getScore()

        );
    }

    /**
     * Converts each quepoint timepoint with Tracklist.getTimepointInSec and joins the results with
     * LIST_SEPARATOR. For example, three points converting to 30, 95 and 600 give "30,95,600". A
     * null array gives "", which getAdStopList treats as no ad stops.
     */
    private static String buildgetQuepointSeconds(com.elrirel.model.response.Mix.Quepoint[] quepoints) {
        StringBuilder builder = new StringBuilder();
        if (quepoints != null) {
            for (com.elrirel.model.response.Mix.Quepoint quepoint : quepoints) {
                // A separator goes only between items, so the string never starts or ends with a
                // comma.
                if (builder.length() > 0) {
                    builder.append(LIST_SEPARATOR);
                }
                builder.append(Tracklist.getTimepointInSec(quepoint.getTimepoint()));
            }
        }
        return builder.toString();
    }

    /**
     * Joins each response tracklist start as a long with LIST_SEPARATOR, keeping response order. A
     * null list yields "".
     */
    private static String buildTracklistSeconds(List<com.elrirel.model.response.Tracklist> tracklistList) {
        StringBuilder builder = new StringBuilder();
        if (tracklistList != null) {
            for (com.elrirel.model.response.Tracklist tracklist : tracklistList) {
                if (builder.length() > 0) {
                    builder.append(LIST_SEPARATOR);
                }
                builder.append(tracklist.getStartAsLong());
            }
        }
        return builder.toString();
    }

    /**
     * Required by Parcelable; both methods delegate to the Parcel constructor or a plain array.
     */
    public static final Creator<Mix> CREATOR = new Creator<Mix>() {
        @Override
        public Mix createFromParcel(Parcel in) {
            return new Mix(in);
        }

        @Override
        public Mix[] newArray(int size) {
            return new Mix[size];
        }
    };

    /**
     * Randomises the order of the display tags and stores the result back. After the first call,
     * tags therefore holds the camel-cased, ", "-joined form instead of the raw response string.
     */
    public void shuffleTags() {
        // The null check runs before getTags because getTags splits this.tags directly and would
        // throw NullPointerException on null.
        String myTag = tags == null ? null : getTags();
        if (!Strings.isNullOrEmpty(myTag)) {
            // Splitter.splitToList returns an unmodifiable list, so it is copied into an ArrayList
            // that Collections.shuffle can reorder.
            List<String> myTags = Lists.newArrayList(Splitter.on(TAGS_SEPARATOR).splitToList(myTag));
            Collections.shuffle(myTags);
            setTags(Joiner.on(TAGS_SEPARATOR).join(myTags));
        }
    }

    /**
     * Returns the track start seconds in ascending order followed by Integer.MAX_VALUE as an end
     * sentinel. For example, starts converting to 420, 0 and 180 give [0, 180, 420, MAX_VALUE].
     * getTracklists throws DaoException if the list is not loaded yet and no session is attached.
     */
    public List<Integer> getTrackStopList() {
        List<Integer> stopList = new ArrayList<>();
        List tracks = getTracklists();

        //no tracks
        if (tracks == null)
            return stopList;

        //sort the tracks
        Collections.sort(tracks, new Comparator<Tracklist>() {
            @Override
            public int compare(Tracklist tracklist1, Tracklist tracklist2) {
                long diff = tracklist1.getStartInSec() - tracklist2.getStartInSec();
                return (int) diff;
            }
        });

        for (int i = 0; i < tracks.size(); i++) {
            Tracklist track = (Tracklist) tracks.get(i);
            try {
                // A start that fails to convert is reported to Crashlytics and skipped, so the
                // result can have fewer entries than there are tracks, down to only the sentinel.
                stopList.add((int) Tracklist.getTimepointInSec(track.getStart()));
            } catch (NumberFormatException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                Timber.e("Empty track stop." + track.getStart());

            }
        }

        // The sentinel is added before sorting; because it is the largest int, it stays last.
        stopList.add(Integer.MAX_VALUE);
        Collections.sort(stopList);
        return stopList;
    }

    /**
     * Parses quepointSeconds into ad stop seconds plus a trailing Integer.MAX_VALUE sentinel.
     * "30,95" gives [30, 95, MAX_VALUE]. A null or empty string returns an empty list with no
     * sentinel, unlike a string whose entries all fail to parse, which returns only the sentinel.
     */
    public List<Integer> getAdStopList() {
        List<Integer> stopList = new ArrayList<>();

        //validate the string
        if (Strings.isNullOrEmpty(quepointSeconds)) {
            return stopList;
        }

        String[] queuepoints = quepointSeconds.split(LIST_SEPARATOR);

        // Entries stay in stored order and are not sorted, unlike getTrackStopList, so the order
        // set when the string was built is kept. Non-numeric pieces are logged and dropped.
        for (String point : queuepoints) {
            try {
                stopList.add(Integer.parseInt(point));
            } catch (NumberFormatException ex) {
                Timber.w("Empty ad stop.");
            }
        }
        stopList.add(Integer.MAX_VALUE);
        Timber.i("Queuepoints: " + stopList);
        return stopList;
    }

    /**
     * Grid identity is the mix id.
     */
    @Override
    public String getObjectId() {
        return id;
    }

    @Override
    public boolean isEnabled() {
        return getEnabled();
    }

    /**
     * Mixes report no section name, so grid sections are not split by this value.
     */
    @Override
    public String getSectionName() {
        return "";
    }

    /**
     * Splits the raw tags on a comma followed by optional whitespace, camel-cases each piece with
     * Util.toCamelCase and rejoins them with ", ". tags must be non-null. An empty string splits
     * into a single empty piece.
     */
    public String getTags() {
        String[] tags = this.tags.split(",\\s*");
        List<String> camelCaseList = new ArrayList<>();

        for (String tag : tags) {
            camelCaseList.add(Util.toCamelCase(tag));
        }

        return TextUtils.join(TAGS_SEPARATOR, camelCaseList);
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Current time is truncated to whole seconds before the comparison, so a mix is new only while
     * newUntilDate is strictly later than now in seconds. A newUntilDate of 0 from parseDateLong's
     * fallback never counts as new.
     */
    public boolean isNew() {
        return newUntilDate > (int) (System.currentTimeMillis() / 1000.0);
    }

    public int isIs_trending() {
        return is_trending;
    }

    public void setIs_trending(int is_trending) {
        this.is_trending = is_trending;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    @Override
    public String getImage() {
        // Mixes supply no grid image or BPM through these interface methods; callers use thumbnail
        // and backgroundImage instead.
        return null;
    }

    @Override
    public String getBpm() {
        return null;
    }

    /**
     * Copies only the scalar columns set here. url, backgroundImage, enabled, mp3Url, the
     * counters, tagsList and all relations keep constructor defaults. No session is copied, so
     * relation getters on the clone throw DaoException until a session is attached.
     */
    @Override
    public Mix clone() {
        Mix mix = new Mix();
        mix.setThumbnail(thumbnail);
        mix.setId(id);
        mix.setTitle(title);
        mix.setDescription(description);
        mix.setBitrate(bitrate);
        mix.setDate_entered(date_entered);
        mix.setDjId(djId);
        mix.setFilename(filename);
        mix.setLength(length);
        mix.setFilesize(filesize);
        mix.setStoredFilename(storedFilename);
        mix.setTracklistSeconds(tracklistSeconds);
        mix.setQuepointSeconds(quepointSeconds);
        mix.setExplicit(explicit);
        mix.setHlsFilename(hlsFilename);
        mix.setNewUntilDate(newUntilDate);
        mix.setTags(tags);
        mix.setIs_trending(is_trending);
        mix.setScore(score);
        mix.setGenreName(genreName);
        return mix;
    }

    public int getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getDj_name() {
        return dj_name;
    }

    public void setDj_name(String dj_name) {
        this.dj_name = dj_name;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getTagsList() {
        return tagsList;
    }

    public void setTagsList(String tagsList) {
        this.tagsList = tagsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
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

    public String getDjId() {
        return djId;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getStoredFilename() {
        return storedFilename;
    }

    public void setStoredFilename(String storedFilename) {
        this.storedFilename = storedFilename;
    }

    public String getTracklistSeconds() {
        return tracklistSeconds;
    }

    public void setTracklistSeconds(String tracklistSeconds) {
        this.tracklistSeconds = tracklistSeconds;
    }

    public String getQuepointSeconds() {
        return quepointSeconds;
    }

    public void setQuepointSeconds(String quepointSeconds) {
        this.quepointSeconds = quepointSeconds;
    }

    public String getDate_entered() {
        return date_entered;
    }

    public void setDate_entered(String date_entered) {
        this.date_entered = date_entered;
    }

    public String getExplicit() {
        return explicit;
    }

    public void setExplicit(String explicit) {
        this.explicit = explicit;
    }

    public String getHlsFilename() {
        return hlsFilename;
    }

    public void setHlsFilename(String hlsFilename) {
        this.hlsFilename = hlsFilename;
    }

    public long getNewUntilDate() {
        return newUntilDate;
    }

    public void setNewUntilDate(long newUntilDate) {
        this.newUntilDate = newUntilDate;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Backs isEnabled, which the grid adapter calls.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTracklists() {
        tracklists = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so entities built by the response, Parcel or
        // clone constructors must be attached first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * No-argument constructor used by clone; leaves every field at its Java default.
     */
    public Mix() {
    }

    /**
     * All-field constructor used by MixDao.readEntity. Parameter order follows the Properties
     * ordinals 0 to 29.
     */
    public Mix(String id, String title, String description, String djId, String filename, String thumbnail,
               String length, String filesize, String bitrate, String storedFilename, String tracklistSeconds,
               String quepointSeconds, String date_entered, String explicit, String hlsFilename, long newUntilDate,
               String tags, String url, String backgroundImage, boolean enabled, String mp3Url, String genreName,
               String plays, String dj_name, String favorites, String tagsList, String enhanced_tracklist,
               int favorite_id, int is_trending, float score) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.djId = djId;
        this.filename = filename;
        this.thumbnail = thumbnail;
        this.length = length;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.storedFilename = storedFilename;
        this.tracklistSeconds = tracklistSeconds;
        this.quepointSeconds = quepointSeconds;
        this.date_entered = date_entered;
        this.explicit = explicit;
        this.hlsFilename = hlsFilename;
        this.newUntilDate = newUntilDate;
        this.tags = tags;
        this.url = url;
        this.backgroundImage = backgroundImage;
        this.enabled = enabled;
        this.mp3Url = mp3Url;
        this.genreName = genreName;
        this.plays = plays;
        this.dj_name = dj_name;
        this.favorites = favorites;
        this.tagsList = tagsList;
        this.enhanced_tracklist = enhanced_tracklist;
        this.favorite_id = favorite_id;
        this.is_trending = is_trending;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    /**
     * Plain accessor for the url column, which the response constructor fills from getUrl.
     */
    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
        this.backgroundImage = backgroundImage;
        this.enabled = enabled;
    }

    /**
     * No file descriptors are written into the Parcel, so the flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract that the Parcel constructor reads back field by field.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(djId);
        dest.writeString(filename);
        dest.writeString(thumbnail);
        dest.writeString(length);
        dest.writeString(filesize);
        dest.writeString(bitrate);
        dest.writeString(storedFilename);
        dest.writeString(tracklistSeconds);
        dest.writeString(quepointSeconds);
        dest.writeString(date_entered);
        dest.writeString(explicit);
        dest.writeString(hlsFilename);
        dest.writeLong(newUntilDate);
        dest.writeString(tags);
        dest.writeString(url);
        dest.writeString(backgroundImage);
        dest.writeByte((byte) (enabled ? 1 : 0));
        // writeTypedList writes whatever the relation fields currently hold without triggering the
        // lazy getters, so unloaded relations are sent as null.
        dest.writeTypedList(genreList);
        dest.writeTypedList(categoryList);
        dest.writeTypedList(stationList);
        dest.writeTypedList(tracklists);
        dest.writeParcelable(dj, flags);
        dest.writeParcelable(favoriteMix, flags);
        dest.writeString(enhanced_tracklist);
        dest.writeInt(is_trending);
        dest.writeFloat(score);
        dest.writeString(genreName);
    }

    /** To-one relationship, resolved on first access. */
    public DJ getDj() {
        String __key = this.djId;
        if (dj__resolvedKey == null || dj__resolvedKey != __key) {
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

    /** called by internal mechanisms, do not call yourself. */
    public void setDj(DJ dj) {
        if (dj == null) {
            throw new DaoException("To-one property 'djId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.dj = dj;
            djId = dj.getId();
            dj__resolvedKey = djId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FavoriteMix getFavoriteMix() {
        String __key = this.id;
        if (favoriteMix__resolvedKey == null || favoriteMix__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FavoriteMixDao targetDao = daoSession.getFavoriteMixDao();
            FavoriteMix favoriteMixNew = targetDao.load(__key);
            synchronized (this) {
                favoriteMix = favoriteMixNew;
            	favoriteMix__resolvedKey = __key;
            }
        }
        return favoriteMix;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setFavoriteMix(FavoriteMix favoriteMix) {
        synchronized (this) {
            this.favoriteMix = favoriteMix;
            id = favoriteMix == null ? null : favoriteMix.getId();
            favoriteMix__resolvedKey = id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Genre> getGenreList() {
        if (genreList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GenreDao targetDao = daoSession.getGenreDao();
            List<Genre> genreListNew = targetDao._queryMix_GenreList(id);
            synchronized (this) {
                if(genreList == null) {
                    genreList = genreListNew;
                }
            }
        }
        return genreList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGenreList() {
        genreList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Category> getCategoryList() {
        if (categoryList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            List<Category> categoryListNew = targetDao._queryMix_CategoryList(id);
            synchronized (this) {
                if(categoryList == null) {
                    categoryList = categoryListNew;
                }
            }
        }
        return categoryList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCategoryList() {
        categoryList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Station> getStationList() {
        if (stationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StationDao targetDao = daoSession.getStationDao();
            List<Station> stationListNew = targetDao._queryMix_StationList(id);
            synchronized (this) {
                if(stationList == null) {
                    stationList = stationListNew;
                }
            }
        }
        return stationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStationList() {
        stationList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Tracklist> getTracklists() {
        if (tracklists == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TracklistDao targetDao = daoSession.getTracklistDao();
            List<Tracklist> tracklistsNew = targetDao._queryMix_Tracklists(id);
            synchronized (this) {
                if(tracklists == null) {
                    tracklists = tracklistsNew;
                }
            }
        }
        return tracklists;
    }

    public String getMp3Url() { return mp3Url; }

    public void setMp3Url(String mp3Url) { this.mp3Url = mp3Url; }

    public String getEnhanced_tracklist() { return enhanced_tracklist; }

    public void setEnhanced_tracklist(String enhanced_tracklist) { this.enhanced_tracklist = enhanced_tracklist; }

    public int getIs_trending() { return is_trending; }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both the session and myDao become null, and uncached
        // relation getters and delete, refresh or update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMixDao() : null;
    }

    /**
     * Returns the string as a long when it is numeric, so "42" gives 42, and returns 0 for null or
     * "". Otherwise it tries the default-locale date-time format and returns epoch milliseconds.
     * If both parses fail, the result stays 0. The two paths can return different units for the
     * same moment, so callers must know which form the source uses.
     */
    public static long parseDateLong(String dateStr) {
        long result = 0;
        try {
            // TextUtils.isEmpty treats null as empty, so a null input returns 0 here without
            // reaching the date parser.
            result = !TextUtils.isEmpty(dateStr) ? Long.parseLong(dateStr) : 0;
        } catch (NumberFormatException ex) {
            Timber.w(ex);
            try {
                DateFormat df = SimpleDateFormat.getDateTimeInstance();
                Date date = df.parse(dateStr);
                // This point is reached only after a successful parse, so date is not null when
                // getTime is called.
                result = date.getTime();
            } catch (Exception ex2) {
                Timber.w(ex2);
                Timber.v("newuntildate value %s", dateStr);
            }
        }
        return result;
    }
}
