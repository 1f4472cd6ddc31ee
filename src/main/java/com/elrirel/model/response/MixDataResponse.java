/*
 * Adds one int array read from "mixwavedata" to the inherited fields; the array is null when that
 * key is absent.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class MixDataResponse extends BaseResponse {

    @SerializedName("mixwavedata")
    private int[] mixWaveData;

    public int[] getMixWaveData() {
        return mixWaveData;
    }

    public void setMixWaveData(int[] mixWaveData) {
        this.mixWaveData = mixWaveData;
    }

}
