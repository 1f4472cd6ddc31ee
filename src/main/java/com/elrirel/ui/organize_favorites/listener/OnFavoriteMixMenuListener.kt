/*
 * Seven menu actions on a Mix: remove it, move it or copy it to another list, unfavorite it, give
 * it a nickname, download it or share it. Each action receives the mix.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.response.Mix

interface OnFavoriteMixMenuListener {
    fun onRemoveFromList(favoriteMixEntity: Mix)
    fun onMoveToAnotherList(favoriteMixEntity: Mix)
    fun onCopyToAnotherList(favoriteMixEntity: Mix)
    fun onRemoveFromFavorites(favoriteMixEntity: Mix)
    fun onCreateNickname(favoriteMixEntity: Mix)
    fun onDownloadMix(favoriteMixEntity: Mix)
    fun onShareWithFriends(favoriteMixEntity: Mix)
}
