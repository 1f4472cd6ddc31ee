/*
 * Receives the reordered custom lists; CustomListDragDropCallback calls it from clearView.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse

interface OnCustomListChangeListener {
    fun onCustomListChanged(updatedList: List<GetOrganizeFavoriteListResponse.CustomList>)
}
