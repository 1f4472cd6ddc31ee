/*
 * Holds the same four values as FavoriteChangedEvent but as its own class. EventBus routes events
 * by class, so subscribers to one type never receive the other, even though their fields and
 * getters match.
 */
package com.elrirel.ui.favorites.event;

import com.elrirel.model.FavoriteType;

public class FavoriteChangedEventFromMixView {

  private FavoriteType favoriteType;
  private String id;
  private boolean isFavorite;
  private boolean checkOnly;

  public FavoriteChangedEventFromMixView(String id, boolean isFavorite, FavoriteType favoriteType, boolean checkOnly) {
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
