/*
 * Background job that reads whether a workout is marked favorite in the app database and posts the
 * result on the default EventBus as a favorite-changed event of type WORKOUT.
 */
package com.elrirel.ui.nowPlaying.task;

import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.FavoriteType;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Job to verify if a workout is a favorite or does not exist in <code>Room<code/>
 */
public class CheckFavoriteWorkoutJob extends BaseJob {

    private final long workoutId;


    public CheckFavoriteWorkoutJob(final long workoutId) {
        this.workoutId = workoutId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        // The numeric id becomes a string through + "", so 42 is posted as "42", the same string
        // form used for mix ids.
        EventBus.getDefault().post(new FavoriteChangedEvent(
                workoutId + "",
                ElriRelDB.workouts().isFavorite(workoutId),
                FavoriteType.WORKOUT, true)
        );
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
