/*
 * Gson maps the warning object's "message" text onto this public field.
 */
package com.elrirel.model.response.leanplum;

import com.google.gson.annotations.SerializedName;

public class Warning {
    @SerializedName("message")
    public String message;
}
