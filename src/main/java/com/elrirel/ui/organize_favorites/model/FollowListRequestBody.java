package com.elrirel.ui.organize_favorites.model;

/**
 * Carries only the id of a list to follow; unlike the other request bodies here, it holds no
 * token.
 */
public class FollowListRequestBody {

    public String list_id;

    public FollowListRequestBody(String list_id) {
        this.list_id = list_id;
    }

    public String getListId() {
        return list_id;
    }

    public void setListId(String list_id) {
        this.list_id = list_id;
    }
}
