/*
 * Row-tap and menu-tap callbacks for a FavoriteMix, each given that mix.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.tables.FavoriteMix

interface OnDefaultFavoriteClickListener {
    fun onFavoriteMixClick(favoriteMix: FavoriteMix)
    fun onFavoriteMixMenuClick(favoriteMix: FavoriteMix)
}
