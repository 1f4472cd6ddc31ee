/*
 * Deserializes the "featured" key into titled groups, each holding a list of Station objects from
 * the capitalized "Stations" key.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationResponse extends BaseResponse {

    @SerializedName("featured")
    public List<FeaturedStation> featuredStations;


    /**
     * stations stays null when "Stations" is absent.
     */
    public class FeaturedStation {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("Stations")
        @Expose
        public List<Station> stations = null;

    }

}
