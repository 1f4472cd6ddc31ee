package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.tables.FavoriteMix

/**
 * Receives the clicked mix together with the whole list it was shown in.
 */
interface OnRecentFavoriteMixClickListener {
    fun onRecentFavoriteMixClick(favoriteMix: FavoriteMix, favoriteMixes: List<FavoriteMix>)
}
