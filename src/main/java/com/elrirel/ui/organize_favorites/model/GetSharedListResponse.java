package com.elrirel.ui.organize_favorites.model;

import com.elrirel.model.response.BaseResponse;
import com.elrirel.model.response.Mix;

import java.util.ArrayList;
import java.util.List;

/**
 * A list someone shared, found by its share code, with its mixes.
 */
public class GetSharedListResponse extends BaseResponse {

    public GetOrganizeFavoriteListResponse.CustomList list;

    public List<Mix> mixes = new ArrayList<>();

}
