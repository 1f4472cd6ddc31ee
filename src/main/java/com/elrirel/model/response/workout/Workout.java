/*
 * Maps one workout from JSON onto public Gson-filled fields covering trainer details, images, and
 * nested segments, points, mixes, sections, body parts, equipment and moves. The class also
 * implements BaseSectionAdapter.GridSectionObject, so the same object can appear as a grid item.
 * The overrides near the end derive an id string, title, image and section name from the parsed
 * fields. List keys absent from the JSON leave their fields null. Several flags arrive as ints
 * rather than booleans, so callers compare them as numbers.
 */
package com.elrirel.model.response.workout;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.Mix;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Workout implements BaseSectionAdapter.GridSectionObject {

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("time")
    @Expose
    public int time;

    @SerializedName("calories_burned")
    @Expose
    public int caloriesBurned;

    @SerializedName("graph_image")
    @Expose
    public String graphImage;

    @SerializedName("header_image")
    @Expose
    public String headerImage;

    @SerializedName("is_favorite")
    @Expose
    public boolean isFavorite;

    @SerializedName("intensity")
    @Expose
    public String intensity;

    @SerializedName("trainer_id")
    @Expose
    public int trainerId;

    @SerializedName("goal")
    @Expose
    public String goal;

    /**
     * Starts as null, and Gson leaves it null when "segments" is absent, so check it before
     * iterating; the same holds for every other list field here.
     */
    @SerializedName("segments")
    @Expose
    public List<Segment> segments = null;

    @SerializedName("ipoints")
    @Expose
    public List<Point> ipoints = null;

    @SerializedName("tpoints")
    @Expose
    public List<Point> tpoints = null;

    @SerializedName("trainer_name")
    @Expose
    public String trainerName;

    @SerializedName("trainer_image")
    @Expose
    public String trainerImage;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("mixes")
    @Expose
    public List<Mix> mixes = null;

    @SerializedName("modality")
    @Expose
    public String modality;

    @SerializedName("is_cardio")
    @Expose
    public int isCardio;

    @SerializedName("note")
    @Expose
    public String note;

    @SerializedName("ending_message")
    @Expose
    public String endingMessage;

    @SerializedName("programname")
    @Expose
    public String programname;

    /**
     * Boxed, so a workout with no program keeps null here and getProgramId returns null as well.
     */
    @SerializedName("program_id")
    @Expose
    public Long programId;

    @SerializedName("modality_id")
    @Expose
    public long modalityId;

    @SerializedName("multifunctional")
    @Expose
    public boolean multifunctional;

    /**
     * Boxed so the key can be absent; getNewUntilDate turns null into 0.
     */
    @SerializedName("newuntildate")
    @Expose
    public Long newUntilDate;

    @SerializedName("haslockedmixes")
    @Expose
    public int haslockedmixes;

    @SerializedName("trainer_instagram")
    @Expose
    public String trainerInstagram;

    @SerializedName("bodyparts")
    @Expose
    public List<BodyPart> bodyparts;

    @SerializedName("equipments")
    @Expose
    public List<Equipment> equipments;

    @SerializedName("moves")
    @Expose
    public List<Move> moves;

    @SerializedName("sections")
    @Expose
    public List<Section> sections = null;


    public String getNote() {
        return note;
    }

    public String getEndingMessage() {
        return endingMessage;
    }

    public String getProgramname() {
        return programname;
    }

    public Long getProgramId() {
        return programId;
    }

    public long getModalityId() {
        return modalityId;
    }

    public String getModality() {
        return modality;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Unboxes with a zero default, so callers always get a long and a missing date reads as 0
     * rather than throwing on unboxing.
     */
    public long getNewUntilDate() {
        return newUntilDate == null ? 0L : newUntilDate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public int getCaloriesBurned() {
        return caloriesBurned;
    }

    public String getDescription() {
        return description;
    }

    public String getGraphImage() {
        return graphImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getIntensity() {
        return intensity;
    }

    public int getTrainerId() {
        return trainerId;
    }

    /**
     * Returns the same isFavorite field as isFavorite(), so the two accessors always agree.
     */
    public boolean getFavorite() {
        return isFavorite;
    }

    public String getGoal() {
        return goal;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public List<Point> getIpoints() {
        return ipoints;
    }

    public List<Point> getTpoints() {
        return tpoints;
    }

    public List<Mix> getMixes() {
        return mixes;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerImage() {
        return trainerImage;
    }

    @Override
    public String getObjectId() {
        // Concatenating with an empty string turns the numeric id into its decimal text, so id 42
        // gives "42".
        return getId() + "";
    }

    @Override
    public String getTitle() {
        // getTitle and getSectionName both return name, so a grid item's title always matches its
        // section name.
        return getName();
    }

    @Override
    public boolean isEnabled() {
        // Every workout reports itself enabled; no field affects this.
        return true;
    }

    @Override
    public String getImage() {
        // The grid image is the header image, not graphImage.
        return headerImage;
    }

    @Override
    public String getBpm() {
        // No BPM value exists on a workout, so this always returns null, and grid code reading it
        // must handle null.
        return null;
    }

    @Override
    public String getSectionName() {
        return name;
    }

    /**
     * The JSON sends this flag as an int, so check it numerically rather than as a boolean.
     */
    public int getIsCardio() {
        return isCardio;
    }

    public boolean isMultifunctional() {
        return multifunctional;
    }

    /**
     * Returns the raw int from "haslockedmixes"; no conversion to a boolean happens here.
     */
    public int getHaslockedmixes() {
        return haslockedmixes;
    }

    public String getTrainerInstagram() {
        return trainerInstagram;
    }

    public List<BodyPart> getBodyparts() {
        return bodyparts;
    }

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public List<Section> getSections() {
        return sections;
    }

    public List<Move> getMoves() {
        return moves;
    }
}
