/*
 * Holds the token, list id and mix id for adding one mix to a favorite list. The fields are public
 * and in snake_case, while the accessors use camelCase names over the same three values.
 */
package com.elrirel.ui.organize_favorites.model;

public class AddMixToFavoriteListRequestBody {

    public String token;
    public String list_id;
    public String mix_id;

    /**
     * Arguments come as token, list id, mix id; swapping the two ids would go unnoticed, as all
     * are strings.
     */
    public AddMixToFavoriteListRequestBody(String token, String listId, String mixId) {
        this.token = token;
        this.list_id = listId;
        this.mix_id = mixId;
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

    public String getMixId() {
        return mix_id;
    }

    public void setMixId(String mix_id) {
        this.mix_id = mix_id;
    }
}
