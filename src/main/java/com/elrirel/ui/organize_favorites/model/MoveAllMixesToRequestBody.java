/*
 * Holds a token plus a source and a destination list id for moving every mix from one list into
 * another. The public snake_case fields and the camelCase accessors cover the same values.
 */
package com.elrirel.ui.organize_favorites.model;

public class MoveAllMixesToRequestBody {

    public String token;
    public String source_list_id;
    public String destination_list_id;

    /**
     * Arguments come as token, source, destination; passing the ids the other way round reverses
     * the move.
     */
    public MoveAllMixesToRequestBody(String token, String srcListId, String destListId) {
        this.token = token;
        this.source_list_id = srcListId;
        this.destination_list_id = destListId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSourceListId() {
        return source_list_id;
    }

    public void setSourceListId(String source_list_id) {
        this.source_list_id = source_list_id;
    }

    public String getDestinationListId() {
        return destination_list_id;
    }

    public void setDestinationListId(String destination_list_id) {
        this.destination_list_id = destination_list_id;
    }
}
