package com.elrirel.ui.organize_favorites.model;

import com.elrirel.model.response.BaseResponse;

/**
 * The link that shares one custom list.
 */
public class GetShareLinkResponse extends BaseResponse {
    public String share_url;
}
