package com.elrirel.ui.organize_favorites.model;

/**
 * Body of renaming a custom favorites list. Name-based serialization sees the field names.
 */
public class RenameListRequestBody {
    public String token;
    public String list_id;
    public String name;

    public RenameListRequestBody(String token, String listId, String name) {
        this.token = token;
        this.list_id = listId;
        this.name = name;
    }
}
