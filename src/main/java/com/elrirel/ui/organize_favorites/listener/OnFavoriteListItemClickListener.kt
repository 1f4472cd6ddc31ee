package com.elrirel.ui.organize_favorites.listener

import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse

/**
 * The click callback receives the tapped item; the check callback receives a whole ArrayList.
 */
interface OnFavoriteListItemClickListener {
    fun onFavoriteListItemClick(item: GetOrganizeFavoriteListResponse.CustomList)
    fun onFavoriteListItemCheck(item: ArrayList<GetOrganizeFavoriteListResponse.CustomList>)
    fun onFavoriteListItemMenuClick(item: GetOrganizeFavoriteListResponse.CustomList)
}
