/*
 * Five menu actions on a FavoriteMix: add to list, remove from favorites, nickname, download and
 * share. Each action receives the chosen mix.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.tables.FavoriteMix

interface OnDefaultFavoriteMenuListener {
    fun onAddToList(favoriteMix: FavoriteMix)
    fun onRemoveFromFavorites(favoriteMix: FavoriteMix)
    fun onCreateNickname(favoriteMix: FavoriteMix)
    fun onDownloadMix(favoriteMix: FavoriteMix)
    fun onShareWithFriends(favoriteMix: FavoriteMix)
}
