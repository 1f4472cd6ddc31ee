/*
 * Holds a coach row: a numeric id, a display order, text fields for quote, location, images,
 * instagram, active, description and name, and a boolean cardio mark. CoachDao reads and writes it
 * column by column. fromResponse builds one from a program's trainer, taking cardio and order from
 * the caller.
 */
package com.elrirel.model.tables;

import com.elrirel.model.response.CoachDetailsResponse;

/**
 * Entity mapped to table "coaches": a coach, listed by order. cardio marks the coaches of the cardio
 * list.
 */
public class Coach {

    private long id;
    /**
     * NOT NULL in the coaches table, so an unset order is stored as 0.
     */
    private int order;
    private String quote;
    private String location;
    private String backgroundImage;
    private String instagram;
    /**
     * Held as text, not a boolean; CoachDao stores it in a nullable TEXT column.
     */
    private String active;
    private String image;
    private String description;
    private String name;
    /**
     * Stored by CoachDao as INTEGER 1 or 0 and read back as true for any nonzero value.
     */
    private boolean cardio;

    public Coach() {
    }

    /**
     * Argument order follows the columns of the coaches table, from id at column 0 to cardio at
     * column 10.
     */
    public Coach(long id, int order, String quote, String location, String backgroundImage, String instagram, String active, String image, String description, String name, boolean cardio) {
        this.id = id;
        this.order = order;
        this.quote = quote;
        this.location = location;
        this.backgroundImage = backgroundImage;
        this.instagram = instagram;
        this.active = active;
        this.image = image;
        this.description = description;
        this.name = name;
        this.cardio = cardio;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getCardio() {
        return cardio;
    }

    public void setCardio(boolean cardio) {
        this.cardio = cardio;
    }

    /**
     * Copies a trainer sent with a program. cardio and order are kept from the stored coach by the
     * caller, since the trainer carries neither.
     */
    public static Coach fromResponse(CoachDetailsResponse.Trainer trainer, boolean cardio, int order) {
        // Constructor arguments run id, order, the trainer's text fields, then cardio, so adding a
        // field means changing this call and the constructor together.
        return new Coach(trainer.getId(), order, trainer.getQuote(), trainer.getLocation(),
                trainer.getBackgroundImage(), trainer.getInstagram(), trainer.getActive(), trainer.getImage(),
                trainer.getDescription(), trainer.getName(), cardio);
    }
}
