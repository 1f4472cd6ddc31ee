package com.elrirel.ui.organize_favorites.model;

import java.util.List;

/**
 * Holds a token and a list of custom list ids in the order they are given. The list is stored by
 * reference, not copied, so later changes the caller makes to it show up in this body.
 */
public class ReOrderCustomListRequestBody {

    public String token;
    public List<String> list_ids;

    public ReOrderCustomListRequestBody(String token, List<String> listIds) {
        this.token = token;
        this.list_ids = listIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getListIds() {
        return list_ids;
    }

    public void setListIds(List<String> listIds) {
        this.list_ids = listIds;
    }
}
