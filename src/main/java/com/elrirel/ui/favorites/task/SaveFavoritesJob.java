/*
 * Runs the same grouped load as LoadFavoritesJob, but with its own downloadFavorites. That method
 * also needs a stored login token, and instead of keeping the JSON response it starts downloads of
 * favorite mixes through DownloadFavoriteMix. After a server refresh the download is deferred to a
 * one-shot Timer; when the cache is still fresh it runs at once on the calling thread.
 */
package com.elrirel.ui.favorites.task;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.GetFavoritesResponse;
import com.elrirel.persistence.FavoritesDAO;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.favorites.DownloadFavoriteMix;
import com.elrirel.ui.favorites.event.FavoriteMixListLoaded;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SaveFavoritesJob extends BaseJob {

  public static final int BPM = 1;
  public static final int DJ_MIXES_DJS = 2;
  public static final int GENRE = 3;
  public static final int AZ_MIXES_DJS = 4;
  public static final int ALL_MIXES = 5;

  public @interface GroupBy {

  }

  private final int groupBy;


  public SaveFavoritesJob(@GroupBy int groupBy) {
    super("SaveFavoritesJob" + groupBy);
    this.groupBy = groupBy;
  }

  public static void downloadFavorites(boolean forceUpdate) throws IOException {
    if (!ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
      return;
    }

    ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
    final long oldValue = LocalPreferences.getLong("downloadedAllFavoritessAt", 0L);

    // An empty or missing token ends the call before any fetch or download.
    if (TextUtils
        .isEmpty(LocalPreferences.getString("token", ""))) {
      return;
    }

    if (forceUpdate || Util.hasBeenTwelveHoursSince(oldValue)) {
      GetFavoritesResponse favoritesResponse = dataHelper.getAllFavorites();
      ElriRelDB.favoritesDAO().addToDatabase(favoritesResponse);
      // Shares the timestamp key with LoadFavoritesJob, so a refresh by either one makes the other
      // skip its fetch until Util.hasBeenTwelveHoursSince reports the interval passed.
      LocalPreferences.set("downloadedAllFavoritessAt", System.currentTimeMillis());
      final Timer timer = new Timer();
      // Runs about 1000 ms later on the Timer's own thread, after the database write above, and
      // reads the mixes-for-download list at that moment.
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            DownloadFavoriteMix
                .downloadTop5Favorite(ElriRelDB.favoritesDAO().getFavoriteMixesForDownload());
          } finally {
            // Cancelling inside finally ends the Timer's non-daemon thread after this single run,
            // even if the download throws.
            timer.cancel();
          }
        }
      }, 1000);


    } else {
      // Without a refresh the download still runs, synchronously, using the list already in the
      // database.
      DownloadFavoriteMix
          .downloadTop5Favorite(ElriRelDB.favoritesDAO().getFavoriteMixesForDownload());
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

    EventBus.getDefault().post(new FavoriteMixListLoaded(resultSet, groupBy));

    return !resultSet.getHeaders().isEmpty();
  }

}
