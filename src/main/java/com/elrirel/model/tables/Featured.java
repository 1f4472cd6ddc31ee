/*
 * Holds one featured row as seven nullable strings, with no validation or logic. FeaturedDao
 * builds instances through the seven-argument constructor when it reads a cursor. It reads the
 * getters when binding insert or update statements, so the fields travel in the same column order
 * in both directions.
 */
package com.elrirel.model.tables;

/**
 * Entity mapped to table "featured": one item of the featured carousel.
 */
public class Featured {

    /**
     * Primary key, stored in column _id. The table declares it NOT NULL and FeaturedDao binds it
     * without a null check, so set it before saving.
     */
    private String id;
    private String type;
    private String carouselid;
    private String title;
    private String deeplink;
    private String sharelink;
    private String image;

    public Featured() {
    }

    /**
     * The argument order matches the column order read by FeaturedDao.readEntity: id, type,
     * carouselid, title, deeplink, sharelink, image.
     */
    public Featured(String id, String type, String carouselid, String title, String deeplink, String sharelink, String image) {
        this.id = id;
        this.type = type;
        this.carouselid = carouselid;
        this.title = title;
        this.deeplink = deeplink;
        this.sharelink = sharelink;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarouselid() {
        return carouselid;
    }

    public void setCarouselid(String carouselid) {
        this.carouselid = carouselid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
