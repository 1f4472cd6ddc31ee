/*
 * Lists the workouts for one strength entry. start passes its id as an extra. onStart looks the
 * entry up to set the header title, or closes the screen if the entry is absent. loadData queues a
 * job for the id. EventBus click events open workout details or toggle favorites.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.ViewClickedEvent;
import com.elrirel.model.tables.Strength;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.coaching.jobs.LoadWorkoutsByStrengthJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class WorkoutByStrengthListActivity extends FlavorBaseWorkoutListActivity {

    private static final String KEY_STRENGHT_ID = "strenghtId";

    private long strenghtId;

    public static void start(Context context, long strenghtId) {
        Intent intent = new Intent(context, WorkoutByStrengthListActivity.class);
        intent.putExtra(KEY_STRENGHT_ID, strenghtId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives id 0, which is then passed to the database lookup in onStart.
        strenghtId = getIntent().getLongExtra(KEY_STRENGHT_ID, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up on every start, so the title follows the stored row, and an entry deleted
        // while away closes the screen on return.
        Strength strength = ElriRelDB.strenghts().getStrengthById(strenghtId);
        if (strength == null) {
            // edge case: strength not found in db
            Timber.e("Strength not found %d", strenghtId);
            Toast.makeText(this, R.string.msgUnknownError, Toast.LENGTH_SHORT).show();
            // Returning right after finish skips setHeaderTitle, which would otherwise dereference
            // the null strength.
            finish();
            return;
        }
        setHeaderTitle(getString(R.string.workout_by_strenght_list_title, strength.getTitle()));
    }

    @Override
    protected void loadData() {
        // Queued on the application's job manager instead of being loaded inline in loadData.
        ElriRelApplication.getJobManager().addJobInBackground(new LoadWorkoutsByStrengthJob(strenghtId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        WorkoutDetailsActivity.start(this, Long.parseLong(event.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewClickedEvent(ViewClickedEvent event) {
        // Data is cast to Workout before the view id is checked, so events here must carry a
        // Workout. For example, id 7 that is not a favorite leads to workout("7", true).
        Workout data = (Workout) event.getData();
        if (event.getViewResId() == R.id.workout_train) {
            WorkoutDetailsActivity.start(this, data.getId());
        } else if (event.getViewResId() == R.id.workout_favorite) {
            SetFavoriteJob.workout(data.getId()+"", !data.getIsFavorite());
        }
    }

    @Optional
    @OnClick(R.id.workoutlist_filter)
    public void onFilterClick() {
        // Passes true to the base filter handler, where the modality list passes false.
        super.onFilterClick(true);
    }
}
