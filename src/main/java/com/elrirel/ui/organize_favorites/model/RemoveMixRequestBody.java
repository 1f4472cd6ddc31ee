package com.elrirel.ui.organize_favorites.model;

/**
 * Holds a token, a mix id and a list id for removing one mix from one list.
 */
public class RemoveMixRequestBody {

    public String mix_id;
    public String token;
    public String list_id;

    /**
     * Arguments come as token, mix id, list id, which differs from the field order.
     */
    public RemoveMixRequestBody(String token, String mix_id, String list_id) {
        this.token = token;
        this.mix_id = mix_id;
        this.list_id = list_id;
    }

    public String getMixId() {
        return mix_id;
    }

    public void setMixId(String mixId) {
        mix_id = mixId;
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

    public void setListId(String listId) {
        list_id = listId;
    }
}
