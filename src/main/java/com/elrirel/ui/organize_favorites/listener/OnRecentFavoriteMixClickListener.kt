package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.tables.FavoriteMix

/**
 * The clicked mix, the list and the list's items may all be null.
 */
interface OnRecentFavoriteMixClickListener {
    fun onRecentFavoriteMixClick(favoriteMix: FavoriteMix?, favoriteMixes: List<FavoriteMix?>?)
}
