/*
 * Receives the full updated list of Mix items after a change.
 */
package com.elrirel.ui.organize_favorites.listener

import com.elrirel.model.response.Mix

interface OnFavoriteMixListChangeListener {
    fun onFavoriteMixListChanged(updatedList: List<Mix>)
}
