/*
 * Carries a favorites query result to EventBus subscribers, with the grouping constant that
 * produced it and paging data. The two-argument constructor, used by LoadFavoritesJob and
 * SaveFavoritesJob, marks a full non-paged load with offset 0. LoadFavoritesByFiltersJob passes
 * its own pagination flag and offset.
 */
package com.elrirel.ui.favorites.event;

import com.elrirel.persistence.FavoritesDAO;

public class FavoriteMixListLoaded {

  private final FavoritesDAO.ResultFavorite resultFavorite;
  private final int groupBy;
  private final boolean isPagination;
  private final int offset;

  public FavoriteMixListLoaded(FavoritesDAO.ResultFavorite resultFavorite, int groupBy) {
    this(resultFavorite, groupBy, false, 0);
  }

  public FavoriteMixListLoaded(FavoritesDAO.ResultFavorite resultFavorite, int groupBy, boolean isPagination, int offset) {
    this.resultFavorite = resultFavorite;
    this.groupBy = groupBy;
    this.isPagination = isPagination;
    this.offset = offset;
  }

  public FavoritesDAO.ResultFavorite getResultFavorite() {
    return resultFavorite;
  }

  public int getGroupBy() {
    return groupBy;
  }

  public boolean isPagination() {
    return isPagination;
  }

  public int getOffset() {
    return offset;
  }
}
