/*
 * Four per-list actions on a custom list: rename, move all mixes, delete the list, delete all
 * mixes. Each action receives the list item.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse

interface EditFavoriteListItemListener {
        fun onRenameList(item: GetOrganizeFavoriteListResponse.CustomList)
        fun onMoveAllMixesTo(item: GetOrganizeFavoriteListResponse.CustomList)
        fun onDeleteList(item: GetOrganizeFavoriteListResponse.CustomList)
        fun onDeleteAllMixes(item: GetOrganizeFavoriteListResponse.CustomList)
    }
