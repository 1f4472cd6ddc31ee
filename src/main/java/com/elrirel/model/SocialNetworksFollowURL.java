/*
 * Holds Twitter and Facebook follow links and passes them between Android components as a
 * Parcelable. The getters replace a null or empty link with the literal text "null". So callers
 * always get a non-null string, but must compare it with "null" to tell whether a link is missing.
 * The parcel carries the raw fields, so the stored value is kept as it is.
 */
package com.elrirel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

public class SocialNetworksFollowURL implements Parcelable {

    private String twitter;

    private String facebook;

    public String getTwitterFollow() {
        // Example: twitter set to "" or left null gives "null"; "abc" gives "abc".
        if(Strings.isNullOrEmpty(twitter))
            return "null";

        return twitter;
    }

    public String getFacebookFollow() {
        if(Strings.isNullOrEmpty(facebook))
            return "null";

        return facebook;
    }

    public void setTwitterFollow(String twitter) {
        this.twitter = twitter;
    }

    public void setFacebookFollow(String facebook) {
        this.facebook = facebook;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getter results, so null and "" each survive the parcel
        // unchanged; order must match the Parcel constructor.
        dest.writeString(this.twitter);
        dest.writeString(this.facebook);
    }

    public SocialNetworksFollowURL() {
    }

    protected SocialNetworksFollowURL(Parcel in) {
        this.twitter = in.readString();
        this.facebook = in.readString();
    }

    public static final Creator<SocialNetworksFollowURL> CREATOR = new Creator<SocialNetworksFollowURL>() {
        @Override
        public SocialNetworksFollowURL createFromParcel(Parcel source) {
            return new SocialNetworksFollowURL(source);
        }

        @Override
        public SocialNetworksFollowURL[] newArray(int size) {
            return new SocialNetworksFollowURL[size];
        }
    };
}
