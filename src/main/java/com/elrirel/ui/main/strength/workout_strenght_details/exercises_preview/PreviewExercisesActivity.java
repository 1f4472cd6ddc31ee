/*
 * Lists every exercise of one workout in a vertical list with dividers. start puts the workout id
 * into the intent, onCreate reads it back, and onStart queries ElriRelDB for that workout's
 * exercises and hands them to a new ExercisePreviewListAdapter.
 */
package com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.persistence.ElriRelDB;

public class PreviewExercisesActivity extends BaseActivity {

    protected static final String KEY_WORKOUT_ID = "workoutId";

    @BindView(R.id.preview_workout_exercises)
    RecyclerView rvExercises;

    private long workoutId;

    public static void start(Context context, long workoutId) {
        Intent intent = new Intent(context, PreviewExercisesActivity.class);
        intent.putExtra(KEY_WORKOUT_ID, workoutId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_preview_exercise);
        // A missing extra leaves workoutId at 0, and that value is still used for the query.
        workoutId = getIntent().getLongExtra(KEY_WORKOUT_ID, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        rvExercises.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        // onStart runs each time the screen becomes visible, so the divider is added only when the
        // list has none yet, which keeps dividers from stacking.
        if (rvExercises.getItemDecorationCount() == 0) {
            rvExercises.addItemDecoration(itemDecoration);
        }
        // The exercises are read again from the database on each onStart, on the UI thread, and
        // replace the previous adapter.
        rvExercises.setAdapter(new ExercisePreviewListAdapter(ElriRelDB.workouts().getAllExercises(workoutId)));
    }
}
