/*
 * Gson maps one partner program's summary onto this holder: trainer, media, goal, level,
 * equipment, sections, price and availability, exposed through getters only. PartnerProgramDetails
 * extends it, so a details payload fills these same fields plus its own. Primitive fields keep
 * their Java defaults when the JSON omits them, and object and list fields stay null.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.elrirel.model.response.CoachDetailsResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerProgram {

    /**
     * The numeric id is a long, while productId is a separate string. The two are never converted
     * into each other here.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("product_id")
    private String productId;

    /**
     * Gson matches names case-sensitively, so the key must be spelled "Trainer" with a capital T
     * or this field stays null.
     */
    @SerializedName("Trainer")
    private CoachDetailsResponse.Trainer trainer;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * If the key is absent, this stays 0.
     */
    @SerializedName("weeks")
    private int weeks;

    @SerializedName("goal")
    private String goal;

    @SerializedName("level")
    private String level;

    @SerializedName("equipment")
    private String equipment;

    @SerializedName("video")
    private String video;

    /**
     * Because this is a primitive, a missing "available" key reads as false rather than null.
     */
    @SerializedName("available")
    private boolean available;

    @SerializedName("description")
    private String description;

    /**
     * The sections are kept in payload order. Their ordering values are not applied here.
     */
    @SerializedName("sections")
    private List<Section> sections;

    @SerializedName("purchase_image")
    private String purchaseImage;

    /**
     * Stored as a float. Decimal prices such as 9.99 may not be held exactly.
     */
    @SerializedName("price")
    private float price;

    public String getImage() {
        return image;
    }

    public String getGoal() {
        return goal;
    }

    public int getWeeks() {
        return weeks;
    }

    public String getLevel() {
        return level;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getDescription() {
        return description;
    }

    public String getEquipment() {
        return equipment;
    }

    public CoachDetailsResponse.Trainer getTrainer() {
        return trainer;
    }

    public String getVideo() {
        return video;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getPurchaseImage() {
        return purchaseImage;
    }

    public float getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
