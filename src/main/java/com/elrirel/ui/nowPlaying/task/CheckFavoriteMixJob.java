/*
 * Background job that looks up whether a mix is stored as a favorite in the app database and
 * broadcasts the answer on the default EventBus as a favorite-changed event of type MIX.
 */
package com.elrirel.ui.nowPlaying.task;

import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.FavoriteType;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job to verify if a mix is a favorite or does not exist in <code>Room<code/>
 */
public class CheckFavoriteMixJob extends BaseJob {

    private final String mixId;


    public CheckFavoriteMixJob(final String mixId) {
        this.mixId = mixId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        // The DAO lookup runs inside the job before posting, so subscribers receive the state
        // stored at that moment.
        EventBus.getDefault().post(new FavoriteChangedEvent(
                mixId,
                ElriRelDB.favoritesDAO().isFavoriteMix(mixId),
                FavoriteType.MIX, true)
        );
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
