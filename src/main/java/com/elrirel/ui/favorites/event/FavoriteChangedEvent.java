/*
 * Carries the outcome of a favorite toggle over the EventBus: the item id, whether it is now a
 * favorite, its FavoriteType and a checkOnly flag. SetFavoriteJob posts it with checkOnly false
 * for DJ, mix and workout changes.
 */
package com.elrirel.ui.favorites.event;

import com.elrirel.model.FavoriteType;

public class FavoriteChangedEvent {

  private FavoriteType favoriteType;
  private String id;
  private boolean isFavorite;
  private boolean checkOnly;

  public FavoriteChangedEvent(String id, boolean isFavorite, FavoriteType favoriteType, boolean checkOnly) {
    this.id = id;
    this.isFavorite = isFavorite;
    this.favoriteType = favoriteType;
    this.checkOnly = checkOnly;
  }

  public FavoriteType getFavoriteType() {
    return favoriteType;
  }

  public String getId() {
    return id;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public boolean isCheckOnly() {
    return checkOnly;
  }
}
