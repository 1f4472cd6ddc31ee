/*
 * Holds what is needed to move or copy one mix between two lists: a token, the mix id, source and
 * destination list ids, and an action string. The action string, set by the caller, presumably
 * tells the two operations apart; its accepted values are not defined in this class.
 */
package com.elrirel.ui.organize_favorites.model;

public class MoveCopyMixToRequestBody {

    public String token;
    public String mix_id;
    public String source_list_id;
    public String destination_list_id;
    /**
     * Free text chosen by the caller; nothing here checks it against a fixed set of values.
     */
    public String action;

    /**
     * Arguments come as token, mix id, source list, destination list, action; all are strings, so
     * the compiler cannot catch a swapped pair.
     */
    public MoveCopyMixToRequestBody(String token, String mixId, String srcListId, String destListId, String actionString) {
        this.token = token;
        this.mix_id = mixId;
        this.source_list_id = srcListId;
        this.destination_list_id = destListId;
        this.action = actionString;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMixId() {
        return mix_id;
    }

    public void setMixId(String mix_id) {
        this.mix_id = mix_id;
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
