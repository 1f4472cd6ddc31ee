/*
 * Carries social network settings read from JSON. Every field is marked with @Expose and
 * @SerializedName, so it is still mapped when Gson is set to skip unexposed fields. Implementing
 * Serializable lets an instance be put into an Intent or Bundle as a whole.
 */
package com.elrirel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"diamond", "unused", "FieldCanBeLocal", "SpellCheckingInspection"})
public class SocialNetworks implements Serializable {
    @Expose
    @SerializedName("facebook")
    public String facebook;
    // google, twitter and fb arrive as numbers and facebook as a string; boxed Integer lets a
    // missing key stay null instead of 0.
    @Expose
    @SerializedName("google")
    public Integer google;
    @Expose
    @SerializedName("twitter")
    public Integer twitter;
    @Expose
    @SerializedName("fb")
    public Integer fb;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("share_google")
    public String shareGoogle;
    @Expose
    @SerializedName("share_twitter")
    public String shareTwitter;
    @Expose
    @SerializedName("fb_id")
    public String fbId;
    @Expose
    @SerializedName("twitter_id")
    public String twitterId;
    @Expose
    @SerializedName("google_id")
    public String googleId;

    // Getters return the fields as they are, null included; the fields themselves are also public.
    public Integer getFb() {
        return fb;
    }

    public Integer getTwitter() {
        return twitter;
    }

    public Integer getGoogle() {
        return google;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getIcon() {
        return icon;
    }

    public String getShareGoogle() {
        return shareGoogle;
    }

    public String getShareTwitter() {
        return shareTwitter;
    }

    public String getFbId() {
        return fbId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getGoogleId() {
        return googleId;
    }
}
