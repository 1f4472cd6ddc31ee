/*
 * Extends BaseResponse with one Gson-mapped list read from the "strengths" key, which stays null
 * when that key is absent.
 */
package com.elrirel.model.response.strength;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StrengthsResponse extends BaseResponse {

    @SerializedName("strengths")
    @Expose
    private List<Strength> strengths = null;

    public List<Strength> getStrengths() {
        return strengths;
    }
}
