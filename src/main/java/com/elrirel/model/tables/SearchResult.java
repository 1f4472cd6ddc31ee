/*
 * Holds one search hit from the search_results table, with title, artist and media fields, and
 * converts it into a FavoriteMix or a FavoriteDj.
 */
package com.elrirel.model.tables;

/**
 * Used by SearchResultDao for storage; all fields are mutable, with no checks on the values set.
 */
public class SearchResult {
    private int favoriteId;
    private String searchTerm;
    private String dj;
    private String djName;
    private long djId;
    private int enable;
    private long newuntildate;
    /**
     * plays and favorites are held as strings, not numbers, matching the TEXT columns
     * SearchResultDao stores them in.
     */
    private String title, id, thumbnail, backgroundImage, plays, favorites, genre;
    /**
     * These three ints sit in NOT NULL INTEGER columns, so a loaded instance always has a value
     * for them and never a null.
     */
    private int popular, isFavorite, bpm;
    private String tags;

    /**
     * Leaves every String field null and every number zero until setters fill it.
     */
    public SearchResult() {
    }

    /**
     * Parameter order differs from the field order and follows the search_results column order,
     * because SearchResultDao.readEntity passes the columns positionally; a reorder here must be
     * mirrored there.
     */
    public SearchResult(String id, String searchTerm, String genre, String dj, String djName, long djId, int enable, long newuntildate, String title, int popular, int isFavorite, int bpm, String tags, String thumbnail, String backgroundImage, String plays, String favorites, int favoriteId) {
        this.id = id;
        this.searchTerm = searchTerm;
        this.genre = genre;
        this.dj = dj;
        this.djName = djName;
        this.djId = djId;
        this.enable = enable;
        this.newuntildate = newuntildate;
        this.title = title;
        this.popular = popular;
        this.isFavorite = isFavorite;
        this.bpm = bpm;
        this.tags = tags;
        this.thumbnail = thumbnail;
        this.backgroundImage = backgroundImage;
        this.plays = plays;
        this.favorites = favorites;
        this.favoriteId = favoriteId;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getDjName() {
        return djName;
    }

    public void setDjName(String djName) {
        this.djName = djName;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public long getDjId() {
        return djId;
    }

    public void setDjId(long djId) {
        this.djId = djId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public long getNewuntildate() {
        return newuntildate;
    }

    public void setNewuntildate(long newuntildate) {
        this.newuntildate = newuntildate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPopular() {
        return popular;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    /**
     * Builds a FavoriteMix from this hit's fields: bpm fills three consecutive argument slots and
     * genre two, and the remaining arguments are literal constants rather than fields of this
     * object.
     */
    public FavoriteMix toFavoriteMix() {
        return new FavoriteMix(this.id, this.favoriteId, this.title, this.thumbnail, this.backgroundImage, this.bpm, this.bpm, this.bpm, this.newuntildate, this.enable, this.djId, this.dj, "", this.genre, this.genre, this.tags, "", "", "", 0, 0, 0L, this.plays, this.favorites);
    }

    public FavoriteDj toFavoriteDj() {
        // djId, dj and genre are each passed into two adjacent constructor slots, and thumbnail is
        // the only image field carried over.
        return new FavoriteDj(this.djId, this.djId, this.dj, this.dj, this.thumbnail, enable, this.genre, this.genre);
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
