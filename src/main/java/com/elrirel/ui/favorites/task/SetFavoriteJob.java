/*
 * Changes the favorite state of a DJ, mix or workout. The static dj, mix and workout methods build
 * a job through the private constructor and enqueue it in the background. The job's run toggles
 * the favorite through the data helper, forces a favorites refresh via LoadFavoritesJob, records
 * analytics and posts a FavoriteChangedEvent. The mix method also does work on the caller's thread
 * straight after enqueueing: on favorite it sends tracking and sets a rate-prompt flag, and on
 * unfavorite it deletes the downloaded file.
 */
package com.elrirel.ui.favorites.task;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.DownloadFavoriteMix;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.FitAppRateKt;
import com.google.common.collect.Maps;

import hotchemi.android.rate.AppRate;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SetFavoriteJob extends BaseJob {

  private final FavoriteType type;
  private final boolean isFavorite;
  private final String id;

  private SetFavoriteJob(FavoriteType type, boolean isFavorite, String id) {
    this.type = type;
    this.isFavorite = isFavorite;
    this.id = id;
  }

  @Override
  protected Integer getErrorMessage() {
    return null;
  }

  @Override
  public boolean onRunRun() throws Throwable {

    // A null id returns false before any server call, so nothing is toggled or posted.
    if (id == null) {
      return false;
    }
    ElriRelApplication.Instance().getDataHelper().toggleFavorite(type, id, isFavorite);
    // Forced, so the cache is refetched regardless of the twelve-hour rule, unless the device is
    // offline, in which case it returns without fetching.
    LoadFavoritesJob.downloadFavorites(true);
    Map<String, String> props = Maps.newHashMap();
    props.put("id", id);
    switch (type) {
      case DJ: {

        DJ dj = ElriRelDB.dj().getDJ(id);
        // Analytics is recorded for both favoriting and unfavoriting, with whatever the DAO
        // returns for this id.
        Analytics.instance().favorited(dj);
        EventBus.getDefault().post(new FavoriteChangedEvent(id, isFavorite, type, false));
        break;
      }
      case MIX: {

        Mix mix = ElriRelDB.mix().getMix(id);
        Analytics.instance().favorited(mix);
        EventBus.getDefault()
            .post(new FavoriteChangedEvent(id, isFavorite, FavoriteType.MIX, false));
        Log.v("SetFavouriteJob", "onRunRun");

        if (isFavorite) {
          Log.v("SetFavouriteJob", "downloadTop5Favorite");
          DownloadFavoriteMix
              .downloadTop5Favorite(ElriRelDB.favoritesDAO().getFavoriteMixesForDownload());

        }
        break;
      }
      case WORKOUT: {
        // Only workouts also update a local favorite flag here; DJs and mixes rely on the forced
        // refresh above.
        ElriRelDB.workouts().setFavorite(id, isFavorite);

        // The id must be numeric text: "42" parses to 42, while anything else throws
        // NumberFormatException and the job fails after the server toggle has already happened.
        Workout workoutById = ElriRelDB.workouts().getWorkoutById(Long.parseLong(id));
        Analytics.instance().favorited(workoutById);
        EventBus.getDefault()
            .post(new FavoriteChangedEvent(id, isFavorite, FavoriteType.WORKOUT, false));

        break;
      }
      default: {
        // Other types post no event yet still return true.
        break;
      }
    }
    return true;
  }

  private static void trackFavorite(FavoriteType type) {
  }

  public static void dj(String id, boolean isFavorite) {
    SetFavoriteJob job = new SetFavoriteJob(FavoriteType.DJ, isFavorite, id);
    if (isFavorite) {
      trackFavorite(FavoriteType.DJ);
    }
    ElriRelApplication.getJobManager().addJobInBackground(job);

  }

  public static void mix(String id, boolean isFavorite) {
    SetFavoriteJob job = new SetFavoriteJob(FavoriteType.MIX, isFavorite, id);
    if (isFavorite) {
      trackFavorite(FavoriteType.MIX);
    }
    ElriRelApplication.getJobManager().addJobInBackground(job);

    if (isFavorite) {
      {
        Mix mixById = ElriRelDB.mix().getMix(id);
        if (mixById != null) {
          Analytics.instance().favorited(mixById);
          // Track
          try {
            ArrayList<String> tags = new ArrayList<String>();
            ArrayList<String> artists = new ArrayList<String>();
            ArrayList<String> tracks = new ArrayList<String>();

            // Tags are split on commas without trimming, so "house, deep" gives "house" and "
            // deep".
            String[] split = mixById.getTags().split(",");
            for (String s : split) {
              tags.add(s);
            }
            // Artists and tracks stay parallel: entry i of each comes from the same tracklist row.
            for (Tracklist t : mixById.getTracklists()) {
              artists.add(t.getArtist());
              tracks.add(t.getTrack());
            }
            MixPanelApi
                .trackFavoriteMix(ElriRelApplication.Instance().getApplicationContext(), MixPanelManager.coachName,
                    MixPanelManager.isCoach, MixPanelManager.locationOfMixPlayed,
                    mixById.getDj() != null ? mixById.getDj().getName() : "", mixById.getGenreName(), mixById.getTitle(),
                    MixPanelManager.programName, tags, artists, tracks, MixPanelManager.workoutTitle,
                    mixById.getLength(), MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

            Log.v("SetFavouriteJob", "trackFavoriteMix");
            FitAppRateKt.flagToRateNextTimeOnLogin(AppRate.with(ElriRelApplication.Instance()));

          } catch (JSONException e) {
            // Wrapping the checked JSONException makes it unchecked, so it propagates out of mix
            // to the caller.
            throw new RuntimeException(e);
          }
        }
      }

    } else {
      // Runs immediately, without waiting for the background job's server toggle.
      FavoriteMix favoritesMixById = ElriRelDB.favoritesDAO().getFavMixById(id);
      if (favoritesMixById != null && !TextUtils.isEmpty(favoritesMixById.getLocalPath())) {
        File deleteFile = new File(Uri.parse(favoritesMixById.getLocalPath()).getPath());
        if (deleteFile.exists()) {
          deleteFile.delete();
        }
      }
    }
  }

  public static void workout(String id, boolean isFavorite) {
    SetFavoriteJob job = new SetFavoriteJob(FavoriteType.WORKOUT, isFavorite, id);
    if (isFavorite) {
      trackFavorite(FavoriteType.WORKOUT);
    }
    ElriRelApplication.getJobManager().addJobInBackground(job);
  }
}
