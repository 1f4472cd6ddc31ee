package com.elrirel.ui.organize_favorites.model;

/**
 * Holds a token and the id of a mix to remove from favorites. The constructor takes the token
 * first, although mix_id is declared first.
 */
public class RemoveFavoriteRequestBody {

    public String mix_id;
    public String token;

    public RemoveFavoriteRequestBody(String token, String mixId) {
        this.token = token;
        mix_id = mixId;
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
}
