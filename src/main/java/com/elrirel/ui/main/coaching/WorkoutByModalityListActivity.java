/*
 * Lists the workouts for one modality. start passes the modality id and title as extras, and
 * onCreate reads them back. loadData queues a job for that id. EventBus click events open workout
 * details or toggle favorites.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.ViewClickedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.coaching.jobs.LoadWeeklyWorkoutsJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkoutByModalityListActivity extends FlavorBaseWorkoutListActivity {

    private static final String KEY_MODALITY_ID = "modalityId";
    private static final String KEY_MODALITY_TITLE = "modalityTitle";

    private long modalityId;
    private String title = "";

    public static void start(Context context, long modalityId, String title) {
        Intent intent = new Intent(context, WorkoutByModalityListActivity.class);
        intent.putExtra(KEY_MODALITY_ID, modalityId);
        intent.putExtra(KEY_MODALITY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra reads as 0, and a missing title reads as null.
        modalityId = getIntent().getLongExtra(KEY_MODALITY_ID, 0);
        title = getIntent().getStringExtra(KEY_MODALITY_TITLE);

        // Overwrites these static MixPanelManager fields each time the activity is created,
        // replacing whatever values they held before.
        MixPanelManager.tab = "Cardio";
        MixPanelManager.row = "";
        MixPanelManager.stationName = "";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the header is reapplied each time the activity becomes visible, with
        // the title filled into the format string.
        setHeaderTitle(getString(R.string.workout_list_title, title));
    }

    @Override
    protected void loadData() {
        // Hands the load to the application's job manager instead of doing it inline in loadData.
        ElriRelApplication.getJobManager().addJobInBackground(new LoadWeeklyWorkoutsJob(modalityId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        // Long.parseLong throws NumberFormatException if the event id is not numeric.
        WorkoutDetailsActivity.start(this, Long.parseLong(event.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewClickedEvent(ViewClickedEvent event) {
        // The cast runs before the view id is checked, so every ViewClickedEvent delivered here
        // must carry a Workout. View ids other than the two below are ignored.
        Workout data = (Workout) event.getData();
        if (event.getViewResId() == R.id.workout_train) {
            WorkoutDetailsActivity.start(this, data.getId());
        } else if (event.getViewResId() == R.id.workout_favorite) {
            // Sends the inverse of the current flag: for example, id 42 marked as favorite gives
            // workout("42", false).
            SetFavoriteJob.workout(data.getId() + "", !data.getIsFavorite());
        }
    }

    @Optional
    @OnClick(R.id.workoutlist_filter)
    public void onFilterClick() {
        super.onFilterClick(false);
    }
}
