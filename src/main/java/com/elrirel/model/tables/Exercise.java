/*
 * Holds one exercises row as seven fields, which ExerciseDao reads and writes in the order of the
 * full constructor's arguments. The id is a Long rather than a primitive, so a new Exercise can
 * carry null until an insert gives it the row id.
 */
package com.elrirel.model.tables;

/**
 * Entity mapped to table "exercises": an exercise of a strength workout section, with its video.
 */
public class Exercise {

    /**
     * Null means not yet stored. ExerciseDao then leaves _id unbound and copies SQLite's chosen
     * rowid back after the insert.
     */
    private Long id;
    private String name;
    private String description;
    private String tiptext;
    private String unit;
    private String video;
    private String videoThumbnail;

    public Exercise() {
    }

    public Exercise(Long id, String name, String description, String tiptext, String unit, String video, String videoThumbnail) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.tiptext = tiptext;
        this.unit = unit;
        this.video = video;
        this.videoThumbnail = videoThumbnail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getTiptext() {
        return tiptext;
    }

    public void setTiptext(String tiptext) {
        this.tiptext = tiptext;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
