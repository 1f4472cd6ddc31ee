/*
 * Adds a url string and a user string to the base response.
 */
package com.elrirel.model.response;

public class FollowFacebookResponse extends BaseResponse {
    private String url;
    private String user;

    public String getUrl(){
        return url;
    }
    public String getUser(){
        return user;
    }
}
