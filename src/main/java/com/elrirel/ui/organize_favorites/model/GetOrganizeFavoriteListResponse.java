package com.elrirel.ui.organize_favorites.model;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's own custom favorites lists and the lists the user follows (or, for one mix, the own
 * lists that hold it).
 */
public class GetOrganizeFavoriteListResponse extends BaseResponse {

    @SerializedName("custom_lists")
    private List<CustomList> custom_list;

    @SerializedName("followed_lists")
    private List<CustomList> followed_lists;

    public List<CustomList> getCustom_list() {
        return custom_list;
    }

    public List<CustomList> getFollowed_lists() {
        return followed_lists;
    }

    /**
     * One custom list. owner_name is empty for the user's own lists and names the owner of a
     * followed one; is_deleted is "0" while a followed list still exists; position is the list's
     * place among the user's lists, as text.
     */
    public static class CustomList {
        public String id;
        public String name;
        public String owner_name;
        public String share_code;
        public long follower_count;
        public int total_mixes;
        public List<String> mix_images;
        public List<String> dj_images;
        public String position;
        public String is_deleted;
        /** Whether the user ticked this list in a multi-choice list; set by the screen, not sent. */
        public transient boolean isChecked;

        public long getFollowerCount() {
            return follower_count;
        }
    }
}
