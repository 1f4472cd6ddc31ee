/*
 * Reads one page of favorite mixes from the local database and posts it as a FavoriteMixListLoaded
 * event, choosing the DAO query by a grouping constant. Unlike LoadFavoritesJob it never contacts
 * the server. Limit and offset go straight to the DAO, and the offset also tells subscribers
 * whether the result is a further page.
 */
package com.elrirel.ui.favorites.task;

import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.persistence.FavoritesDAO;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.event.FavoriteMixListLoaded;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoadFavoritesByFiltersJob extends BaseJob {

  public static final int BPM = 1;
  public static final int DJ_MIXES_DJS = 2;
  public static final int GENRE = 3;
  public static final int AZ_MIXES_DJS = 4;
  public static final int ALL_MIXES = 5;

  /**
   * Declares no members, so it marks groupBy parameters without restricting them. Values outside 1
   * to 5 still compile and fail only when the job runs.
   */
  public @interface GroupBy {

  }

  public static final int DEFAULT_PAGE_SIZE = 50;

  private final int groupBy;
  private final int limit;
  private final int offset;

  public LoadFavoritesByFiltersJob(@GroupBy int groupBy, int limit, int offset) {
    // The name combines grouping and offset, so grouping 3 at offset 50 gives
    // "LoadFavoritesByFiltersJob3_50" and each page gets a distinct name.
    super("LoadFavoritesByFiltersJob" + groupBy + "_" + offset);
    this.groupBy = groupBy;
    this.limit = limit;
    this.offset = offset;
  }

  @Override
  public void onAdded() {
    super.onAdded();
    Timber.i("LoadFavoritesJob added: groupBy=%d, limit=%d, offset=%d", groupBy, limit, offset);
  }

  @Override
  protected Integer getErrorMessage() {
    return R.string.msgLoadFavoriteMixesJobError;
  }

  @Override
  public boolean onRunRun() throws Throwable {
    Timber.d("Loading from database: groupBy=%d, limit=%d, offset=%d", groupBy, limit, offset);

    FavoritesDAO.ResultFavorite resultFavorite = null;
    switch (groupBy) {
      case BPM: {
        resultFavorite = ElriRelDB.favoritesDAO().favoriteMixesByBpm(limit, offset);
        break;
      }
      case DJ_MIXES_DJS: {
        resultFavorite = ElriRelDB.favoritesDAO().favoriteMixesAndDjsAZ(limit, offset);
        break;
      }
      case GENRE: {
        resultFavorite = ElriRelDB.favoritesDAO().favoriteMixesByGenre(limit, offset);
        break;
      }
      case AZ_MIXES_DJS: {
        resultFavorite = ElriRelDB.favoritesDAO().favoriteMixesAZ(limit, offset);
        break;
      }
      case ALL_MIXES: {
        resultFavorite = ElriRelDB.favoritesDAO().favoriteMixesAll(limit, offset);
        break;
      }
      default: {
        // Thrown before any event is posted, so subscribers hear nothing for an unknown grouping.
        throw new IllegalArgumentException("unknown group by " + groupBy);
      }
    }

    // The first page uses offset 0 and gives false; offset 50 gives true.
    boolean isPagination = offset > 0;
    Timber.d("Posting event: isPagination=%b, items=%d", isPagination, (resultFavorite != null
        ? resultFavorite.getData().size()
        : 0));
    EventBus.getDefault().post(new FavoriteMixListLoaded(resultFavorite, groupBy, isPagination, offset));

    // True only when a result came back with at least one header, so an empty page returns false.
    return resultFavorite != null && !resultFavorite.getHeaders().isEmpty();
  }

}
