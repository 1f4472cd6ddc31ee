package com.elrirel.ui.organize_favorites.model;

import java.util.List;

/**
 * Holds a token, the id of one list, and that list's mix ids in the order given. The mix id list
 * is stored by reference, not copied.
 */
public class ReOrderMixListRequestBody {

    public String token;
    public String list_id;
    public List<String> mix_ids;

    /**
     * The parameter named listIds holds the mix ids and is stored in mix_ids.
     */
    public ReOrderMixListRequestBody(String token, String listId, List<String> listIds) {
        this.token = token;
        this.list_id = listId;
        this.mix_ids = listIds;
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

    public List<String> getMixIds() {
        return mix_ids;
    }

    public void setMixIds(List<String> mix_ids) {
        this.mix_ids = mix_ids;
    }
}
