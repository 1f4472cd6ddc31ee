/*
 * A row tap passes the mix plus the whole list; a menu tap passes only the mix.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.response.Mix

interface OnFavoriteMixClickListener {
    fun onFavoriteMixClick(favoriteMix: Mix, favoriteMixesList: ArrayList<Mix>)
    fun onFavoriteMixMenuClick(favoriteMix: Mix)
}
