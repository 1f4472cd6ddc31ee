/*
 * Public gym list read from the gymlist key; it starts as null and stays null when absent.
 */
package com.elrirel.model.response;

import com.elrirel.model.Gym;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GymListResponse extends BaseResponse{

    @SerializedName("gymlist")
    @Expose
    public List<Gym> gymlist = null;


}
