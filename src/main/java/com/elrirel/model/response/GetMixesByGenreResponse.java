/*
 * Exposes a public mixes list and a premium flag that is false when absent.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMixesByGenreResponse extends BaseResponse {

    @SerializedName("mixes")
    public List<Mix> mixes;

    @SerializedName("ispremium")
    public boolean isPremium;

}
