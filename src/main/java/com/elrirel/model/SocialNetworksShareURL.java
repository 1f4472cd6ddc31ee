/*
 * Holds share links for three networks, with getters only; nothing here sets the fields.
 */
package com.elrirel.model;

public class SocialNetworksShareURL  {
    private String twitter_share;
    private String fb_share;
    private String google_share;

    public String getGoogle_share() {
        return google_share;
    }

    public String getFbShare() {
        return fb_share;
    }

    public String getTwitterShare() {
        return twitter_share;
    }

}
