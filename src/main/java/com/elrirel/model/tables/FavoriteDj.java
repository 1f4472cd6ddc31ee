/*
 * Plain data holder for one followed DJ row. FavoriteDjDao builds it from a cursor through the
 * all-field constructor or fills it through the setters, and reads it back through the getters
 * when binding insert and update statements.
 */
package com.elrirel.model.tables;

/**
 * Entity mapped to table "favorite_djs": a DJ the user follows, with its position in the favorites
 * list and the genre group it is listed under.
 */
public class FavoriteDj {

    /**
     * Primary key stored in the "_id" INTEGER column; after an insert the DAO sets it from the
     * SQLite row id, which is this same value.
     */
    private long id;
    private long position;
    private String name;
    private String description;
    private String thumbnail;
    /**
     * Held as an int rather than a boolean and mapped to a NOT NULL INTEGER column, so an object
     * that never had it set is stored with 0.
     */
    private int enable;
    private String genreId;
    private String genre;

    /**
     * Leaves the numbers at 0 and the strings null, ready for the DAO's in-place readEntity to
     * fill every field.
     */
    public FavoriteDj() {
    }

    public FavoriteDj(long id, long position, String name, String description, String thumbnail, int enable, String genreId, String genre) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.description = description;
        this.thumbnail = thumbnail;
        this.enable = enable;
        this.genreId = genreId;
        this.genre = genre;
    }

    /**
     * Same as the all-field constructor, for callers that hold the position as an int.
     */
    public FavoriteDj(long id, int position, String name, String description, String thumbnail, int enable,
            String genreId, String genre) {
        // The cast is needed so the call picks the long overload; without it, overload resolution
        // would choose this int constructor again, which Java rejects as a recursive constructor
        // call.
        this(id, (long) position, name, description, thumbnail, enable, genreId, genre);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
