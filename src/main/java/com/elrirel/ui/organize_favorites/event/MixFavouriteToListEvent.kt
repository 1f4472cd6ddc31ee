/*
 * Immutable event bundling a mix id, favourite flag, FavoriteType, check-only flag, and target
 * list id and name.
 */
package com.elrirel.ui.organize_favorites.event

import com.elrirel.model.FavoriteType

class MixFavouriteToListEvent(val id: String, val isFavorite: Boolean, val favoriteType: FavoriteType, val checkOnly: Boolean, val listId: String, val listName: String)
