/*
 * Plain event object carrying one boolean, isLoaded, and nothing else.
 */
package com.elrirel.ui.organize_favorites.event

class DefaultFavoriteLoadedEvent(val isLoaded: Boolean)
