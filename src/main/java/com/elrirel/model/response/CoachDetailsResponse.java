/*
 * Models a coach detail payload: a completed value, the trainer profile, and workouts grouped by
 * modality. Trainer has the same fields as Coach except workouts, and keeps a primitive id. Each
 * Workouts group pairs an id and a modality with a list of Workout objects. Callers read the
 * trainer, then walk the groups and each group's inner list.
 */
package com.elrirel.model.response;

import com.elrirel.model.response.workout.Workout;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoachDetailsResponse extends BaseResponse {

    @SerializedName("completed")
    @Expose
    private String completed;

    @SerializedName("trainer")
    @Expose
    private Trainer trainer;

    /**
     * Any of these getters returns null when its JSON key is absent, so check before iterating.
     */
    @SerializedName("workouts")
    @Expose
    private List<Workouts> workouts;

    public String getCompleted() {
        return completed;
    }

    public List<Workouts> getWorkouts() {
        return workouts;
    }

    public Trainer getTrainer() {
        return trainer;
    }

    public static class Trainer{

        @SerializedName("active")
        @Expose
        private String active;

        @SerializedName("background_image")
        @Expose
        private String backgroundImage;

        @SerializedName("quote")
        @Expose
        private String quote;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("meetme_video")
        @Expose
        private String meetMeVideo;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Primitive long reads as 0 when the key is missing, unlike the nullable Long in Coach.
         */
        @SerializedName("id")
        @Expose
        private long id;

        @SerializedName("location")
        @Expose
        private String location;

        @SerializedName("instagram")
        @Expose
        private String instagram;

        public String getMeetMeVideo() {
            return meetMeVideo;
        }

        public String getQuote() {
            return quote;
        }

        public String getLocation() {
            return location;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getActive() {
            return active;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * One modality group; the outer JSON key is lowercase workouts while this inner list uses
     * capitalised Workouts, and Gson matches keys case-sensitively, so a lowercase inner key would
     * leave the list null.
     */
    public static class Workouts{
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("modality")
        @Expose
        private String modality;
        @SerializedName("Workouts")
        @Expose
        private List<Workout> workouts;

        public List<Workout> getWorkouts() {
            return workouts;
        }

        public String getModality() {
            return modality;
        }

        public String getId() {
            return id;
        }
    }
}
