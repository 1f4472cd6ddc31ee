package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The mixes of one BPM range, grouped in categories.
 */
public class CategoriesResponse extends BaseResponse {

    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
