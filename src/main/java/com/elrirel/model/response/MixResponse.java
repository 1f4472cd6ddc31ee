/*
 * Wraps a list of package-level Mix objects read from the "mixes" key.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MixResponse extends BaseResponse {

    @SerializedName("mixes")
    private List<Mix> mixes;

    public List<Mix> getMixes() {
        return mixes;
    }

}
