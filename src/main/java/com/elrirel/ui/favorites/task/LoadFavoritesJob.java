/*
 * Refreshes the favorites cache from the server when it is stale or a refresh is forced. It then
 * reads the whole favorites list from the local database in one grouping and posts it as a
 * FavoriteMixListLoaded event. The static downloadFavorites is shared: SetFavoriteJob calls it
 * with forceUpdate true after toggling a favorite, and this job's run calls it with false before
 * querying.
 */
package com.elrirel.ui.favorites.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.GetFavoritesResponse;
import com.elrirel.persistence.FavoritesDAO;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.favorites.event.FavoriteMixListLoaded;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoadFavoritesJob extends BaseJob {

  public static final int BPM = 1;
  public static final int DJ_MIXES_DJS = 2;
  public static final int GENRE = 3;
  public static final int AZ_MIXES_DJS = 4;
  public static final int ALL_MIXES = 5;

  public @interface GroupBy {

  }

  private final int groupBy;

  public LoadFavoritesJob(@GroupBy int groupBy) {
    super("LoadFavoritesJob" + groupBy);
    this.groupBy = groupBy;
  }

  /**
   * Does nothing offline. Otherwise it fetches when forced or when Util reports twelve hours since
   * the stored timestamp. It writes the response to the database and to preferences as
   * pretty-printed JSON, and only then records the current time, so a failed fetch keeps the old
   * timestamp and the next call tries again.
   */
  public static void downloadFavorites(boolean forceUpdate) throws IOException {
    if (!ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
      return;
    }

    ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();

    // The key spelling must stay exactly as it is, since SaveFavoritesJob reads and writes the
    // same key; a missing key reads as 0.
    final long oldValue = LocalPreferences.getLong("downloadedAllFavoritessAt", 0L);
    if (forceUpdate || Util.hasBeenTwelveHoursSince(oldValue)) {
      GetFavoritesResponse favoritesResponse = dataHelper.getAllFavorites();
      ElriRelDB.favoritesDAO().addToDatabase(favoritesResponse);

      String localjson =
          new GsonBuilder().setPrettyPrinting().create().toJson(favoritesResponse);
      LocalPreferences.set("favorite_response", localjson);

      LocalPreferences.set("downloadedAllFavoritessAt", System.currentTimeMillis());
    }
  }

  @Override
  public void onAdded() {
    super.onAdded();
    Timber.i("onAdded, groupBy: %d ", groupBy);
  }

  @Override
  protected Integer getErrorMessage() {
    return R.string.msgLoadFavoriteMixesJobError;
  }

  @Override
  public boolean onRunRun() throws Throwable {
    downloadFavorites(false);

    FavoritesDAO.ResultFavorite resultSet = null;
    switch (groupBy) {
      case BPM: {
        resultSet = ElriRelDB.favoritesDAO().getFavoriteMixesByBpm();
        break;
      }
      case DJ_MIXES_DJS: {
        resultSet = ElriRelDB.favoritesDAO().getFavoriteMixesAndDjsAZ();
        break;
      }
      case GENRE: {
        resultSet = ElriRelDB.favoritesDAO().getFavoriteMixesByGenre();
        break;
      }
      case AZ_MIXES_DJS: {
        resultSet = ElriRelDB.favoritesDAO().getFavoriteMixesAZ();
        break;
      }
      case ALL_MIXES: {
        resultSet = ElriRelDB.favoritesDAO().getFavoriteMixesAll();
        break;
      }
      default: {
        throw new IllegalArgumentException("unknown group by " + groupBy);
      }
    }

    // The two-argument event reports offset 0 and no pagination, since the whole list is loaded at
    // once.
    EventBus.getDefault().post(new FavoriteMixListLoaded(resultSet, groupBy));

    return !resultSet.getHeaders().isEmpty();
  }

}
