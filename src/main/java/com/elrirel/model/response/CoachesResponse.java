/*
 * Wraps the coaches JSON array as a list, which is null when the key is absent.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoachesResponse extends BaseResponse {

    @SerializedName("coaches")
    @Expose
    private List<Coach> coaches;

    public List<Coach> getCoaches() {
        return coaches;
    }
}
