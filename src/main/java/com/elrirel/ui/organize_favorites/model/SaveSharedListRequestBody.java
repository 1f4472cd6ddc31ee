package com.elrirel.ui.organize_favorites.model;

/**
 * Body of copying a shared list, found by its share code, into the user's own lists under
 * list_name. There is no token field.
 */
public class SaveSharedListRequestBody {
    public String share_code;
    public String list_name;

    public SaveSharedListRequestBody(String shareCode, String listName) {
        this.share_code = shareCode;
        this.list_name = listName;
    }

    public String getName() {
        return list_name;
    }
}
