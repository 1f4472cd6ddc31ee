/*
 * Single callback that receives the custom list item to unfollow.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse

interface EditFollowedListItemListener {
    fun onUnFollowList(item: GetOrganizeFavoriteListResponse.CustomList)
}
