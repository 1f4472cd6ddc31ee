package com.elrirel.ui.organize_favorites.model;

/**
 * Holds a token and the id of the list whose mixes are all to be removed, as public fields with
 * camelCase accessors.
 */
public class RemoveAllMixesRequestBody {

    public String token;
    public String list_id;

    public RemoveAllMixesRequestBody(String token, String listId) {
        this.token = token;
        this.list_id = listId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getListId() {
        return list_id;
    }

    public void setListId(String list_id) {
        this.list_id = list_id;
    }
}
