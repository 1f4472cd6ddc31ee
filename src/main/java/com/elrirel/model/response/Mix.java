/*
 * Gson-mapped model of one mix as the server sends it: @SerializedName binds each JSON key to a
 * field, and under Gson's default naming the unannotated fields use their own names as keys.
 * MixResponse deserializes a list of these and MixResponse2 a single one, and most members are
 * plain getters and setters over the fields. The two DJ keys feed getDj, which prefers "Dj" over
 * "Djs", and getDjId falls back to that DJ's id when "dj_id" was absent. Callers should read the
 * DJ through these getters rather than rely on either key having been sent.
 */
package com.elrirel.model.response;

import com.elrirel.model.SocialNetworksShareURL;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Mix {

    /**
     * Marks a mix with no tempo; since it equals int's default, a missing "bpm" key and an
     * explicit 0 both read as NOBPM and cannot be told apart.
     */
    public static final int NOBPM = 0;

    /**
     * Filled from the singular "Dj" key; when non-null it wins over dj in getDj, and only getDj2
     * exposes it on its own.
     */
    @SerializedName("Dj")
    private DjListResponse.Dj dj2;
    /**
     * Filled from the "Djs" key as one Dj object, not a list; getDj returns it only when dj2 is
     * null.
     */
    @SerializedName("Djs")
    private DjListResponse.Dj dj;
    /**
     * An array rather than a List, null when "Quepoints" is absent, so callers must check it
     * before iterating.
     */
    @SerializedName("Quepoints")
    private Quepoint[] quepoints;
    @SerializedName("Genres")
    private List<Genre> genres;

    @SerializedName("Tracklists")
    private List<Tracklist> tracklists;

    //socialnetworks share
    @SerializedName("socialnetworks")
    private SocialNetworksShareURL socialnetworks;

    @SerializedName("stored_filename")
    private String storedFilename;

    /**
     * These unannotated fields are matched to JSON keys of the same name, for example "length" and
     * "thumbnail".
     */
    private String length;
    private String thumbnail;
    private String filename;
    private int favorite;
    @SerializedName("favorite_id")
    private int favoriteId;
    /**
     * A plain name string kept apart from the DJ objects; getDj_name returns it as sent and does
     * not fall back to getDj().
     */
    @SerializedName("dj_name")
    private String dj_name;
    private String description;
    /**
     * Null when "dj_id" is absent, in which case getDjId substitutes the id of the DJ object.
     */
    @SerializedName("dj_id")
    private String djId;
    private String title;
    private String id;
    private String nick;

    @SerializedName("genre_name")
    private String genreName;
    @SerializedName("score")
    private float score;

    @SerializedName("hls_filename")
    private String hlsFilename;

    @SerializedName("newuntildate")
    private long newUntilDate;

    @SerializedName("url")
    private String url;

    private String explicit;

    /**
     * Gson builds Mix through its implicit no-arg constructor, so this initializer runs and an
     * absent "bpm" leaves NOBPM; minBpm and maxBpm below default to plain 0.
     */
    @SerializedName("bpm")
    private int bpm = NOBPM;
    @SerializedName("min_bpm")
    private int minBpm;
    @SerializedName("max_bpm")
    private int maxBpm;
    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("is_trending")
    private int is_trending;
    @SerializedName("enable")
    private int enable;
    /**
     * Both counts arrive as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("plays")
    private String playsCount;
    @SerializedName("favorites")
    private String favorites;

    private int downloadProgress;
    private String localPath;

    @SerializedName("Tags")
    private ArrayList<String> tagsList;

    @SerializedName("enhanced_tracklist")
    private String enhancedTracklist;

    private String date_entered;

    private String bitrate;
    private String filesize;

    /**
     * Two separate URL fields read from "android_url" and "default_url"; unlike the DJ fields, no
     * getter here falls back from one to the other.
     */
    @SerializedName("android_url")
    private String androidM3uUrl;

    @SerializedName("default_url")
    private String defaultUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setStoredFilename(String storedFilename) {
        this.storedFilename = storedFilename;
    }

    public void setDate_entered(String date_entered) {
        this.date_entered = date_entered;
    }

    public void setExplicit(String explicit) {
        this.explicit = explicit;
    }

    public void setHlsFilename(String hlsFilename) {
        this.hlsFilename = hlsFilename;
    }

    public void setNewUntilDate(long newUntilDate) {
        this.newUntilDate = newUntilDate;
    }

    public void setTracklists(List<Tracklist> tracklists) {
        this.tracklists = tracklists;
    }

    /**
     * Sets only the "Djs" slot; if dj2 is already non-null, getDj keeps returning dj2 and this
     * value stays hidden.
     */
    public void setDj(DjListResponse.Dj dj) {
        this.dj = dj;
    }

    public DjListResponse.Dj getDj2() {
        return dj2;
    }

    /**
     * A non-null value here overrides dj in getDj; setting null makes getDj fall back to dj.
     */
    public void setDj2(DjListResponse.Dj dj2) {
        this.dj2 = dj2;
    }

    public void setQuepoints(Quepoint[] quepoints) {
        this.quepoints = quepoints;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setSocialnetworks(SocialNetworksShareURL socialnetworks) {
        this.socialnetworks = socialnetworks;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setMinBpm(int minBpm) {
        this.minBpm = minBpm;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public String getNick() {
        return nick;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getIs_trending() {
        return is_trending;
    }

    public void setIs_trending(int is_trending) {
        this.is_trending = is_trending;
    }

    public String getEnhancedTracklist() {
        return enhancedTracklist;
    }

    public void setEnhancedTracklist(String enhancedTracklist) {
        this.enhancedTracklist = enhancedTracklist;
    }

    public String getPlaysCount() {
        return playsCount;
    }

    public void setPlaysCount(String playsCount) {
        this.playsCount = playsCount;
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

    /**
     * Returns the stored list itself, so changes the caller makes show up in this Mix.
     */
    public ArrayList<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(ArrayList<String> tagsList) {
        this.tagsList = tagsList;
    }

    public String getAndroidM3uUrl() {
        return androidM3uUrl;
    }

    public void setAndroidM3uUrl(String androidM3uUrl) {
        this.androidM3uUrl = androidM3uUrl;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public int getEnable() {
        return enable;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDjId() {
        // An explicit djId always wins; the DJ's own id is used only when djId is null and getDj()
        // finds a DJ. Example: djId null and dj2 with id "7" gives "7"; djId "3" gives "3"
        // whatever the DJ holds; with no djId and no DJ the result is null.
        if (getDj() != null && djId == null) {
            return getDj().getId();
        }
        return djId;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getFilename() {
        return filename;
    }

    public String getThumbnail() {
        return thumbnail;
    }


    public String getLength() {
        return length;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getStoredFilename() {
        return storedFilename;
    }

    public String getDate_entered() {
        return date_entered;
    }

    public String getExplicit() {
        return explicit;
    }

    public String getHlsFilename() {
        return hlsFilename;
    }

    public long getNewUntilDate() {
        return newUntilDate;
    }


    public List<Tracklist> getTracklists() {
        return tracklists;
    }

    /**
     * dj2 from "Dj" takes priority over dj from "Djs"; when both are present the "Djs" value is
     * never returned, and when both are absent the result is null.
     */
    public DjListResponse.Dj getDj() {
        if (dj2 != null) {
            return dj2;
        }
        return dj;
    }

    public Quepoint[] getQuepoints() {
        return quepoints;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public SocialNetworksShareURL getSocialnetworks() {
        return socialnetworks;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns NOBPM when the server sent no "bpm" key; the separate min and max values are not
     * consulted here.
     */
    public int getBpm() {
        return bpm;
    }

    public int getMinBpm() {
        return minBpm;
    }

    public int getMaxBpm() {
        return maxBpm;
    }


    /**
     * Static, so Gson can create it without an enclosing Mix; timepoint is read from the key of
     * the same name and kept as a raw string, with no parsing here.
     */
    public static final class Quepoint {
        private String timepoint;

        public String getTimepoint() {
            return timepoint;
        }
    }

}
