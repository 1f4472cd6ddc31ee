/*
 * Carries the mixes array as DJInfoMixes objects, and treats the response as successful only when
 * that array is present.
 */
package com.elrirel.model.response;

import com.elrirel.model.DJInfoMixes;
import com.google.gson.annotations.SerializedName;

public class DJInfoMixesResponse extends BaseResponse{

    @SerializedName("mixes")
    private DJInfoMixes[] djInfoMixes;

    public DJInfoMixes[] getDJInfoMixes(){
        return djInfoMixes;
    }

    @Override
    public boolean isSuccess() {
        return djInfoMixes != null;
    }
}
