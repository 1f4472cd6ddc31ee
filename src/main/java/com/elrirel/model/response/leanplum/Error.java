/*
 * Gson maps the error object's "message" text onto this public field.
 */
package com.elrirel.model.response.leanplum;

import com.google.gson.annotations.SerializedName;

public class Error {
    @SerializedName("message")
    public String message;
}
