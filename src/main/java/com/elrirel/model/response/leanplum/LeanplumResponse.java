/*
 * Gson maps one Leanplum action result onto this holder: a success flag plus optional warning and
 * error objects.
 */
package com.elrirel.model.response.leanplum;

import com.google.gson.annotations.SerializedName;

public class LeanplumResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("warning")
    public Warning warning;

    @SerializedName("error")
    public Error error;
}
