/*
 * Holds the reply to creating a favorite list: a success flag, a reason string, and custom and
 * followed lists of GetOrganizeFavoriteListResponse.CustomList entries.
 */
package com.elrirel.ui.organize_favorites.model;

import java.util.ArrayList;

public class CreateFavoriteListResponse {

    public boolean success;
    public String reason;
    public ArrayList<GetOrganizeFavoriteListResponse.CustomList> custom_lists;
    public ArrayList<GetOrganizeFavoriteListResponse.CustomList> followed_lists;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * getMessage and setMessage read and write the reason field; there is no separate message
     * field.
     */
    public String getMessage() {
        return reason;
    }

    public void setMessage(String message) {
        this.reason = message;
    }

    public ArrayList<GetOrganizeFavoriteListResponse.CustomList> getCustom_list() {
        return custom_lists;
    }

    public void setCustom_list(ArrayList<GetOrganizeFavoriteListResponse.CustomList> custom_list) {
        this.custom_lists = custom_list;
    }

    /**
     * Followed lists have a getter but no setter, so outside code changes them only through the
     * public field.
     */
    public ArrayList<GetOrganizeFavoriteListResponse.CustomList> getFollowed_list() {
        return followed_lists;
    }
}
