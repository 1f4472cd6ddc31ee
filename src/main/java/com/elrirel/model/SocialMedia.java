package com.elrirel.model;

import com.google.gson.annotations.SerializedName;

/**
 * The share texts of the share-app reply.
 */
public class SocialMedia {

    @SerializedName("facebook")
    private String facebook;

    @SerializedName("twitter")
    private String twitter;
}
