/*
 * Shows one strength workout before it starts: trainer name, description, a horizontal equipment
 * list and the header title, with preview, share and start actions. onCreate sets up drawing
 * behind the system bars, pads two views by the bar insets and reads the program flag from the
 * launching intent. onStart takes the workout from customMusicController, which the base class
 * holds, and fills the views each time the screen becomes visible. startWorkout changes two
 * application-wide settings before opening StrengthWorkoutActivity with the same id and flag. The
 * base class also asks this class for the next-mix provider, the background image URL and the
 * countdown logo choice.
 */
package com.elrirel.ui.main.strength.workout_strenght_details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Workout;
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.main.coaching.BaseWorkoutDetailsActivity;
import com.elrirel.ui.main.strength.workout.StrengthWorkoutActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview.PreviewExercisesActivity;
import com.elrirel.util.ShareManager;

import java.util.ArrayList;
import java.util.List;

public class WorkoutStrengthDetailsActivity extends BaseWorkoutDetailsActivity {

    /**
     * Extra key written by start and read in onCreate; the workout id goes under the plain key
     * workoutId, which this class never reads back.
     */
    private static final String KEY_STARTED_FROM_PROGRAM = "startedFromProgram";

    @BindView(R.id.workout_details_description)
    TextView tvDescription;

    @BindView(R.id.workout_details_trainer_name)
    TextView tvTrainerName;

    @BindView(R.id.workout_details_equipment_list)
    RecyclerView rvEquipmentList;

    @BindView(R.id.share_workout)
    ImageView shareWorkout;

    /**
     * False when the extra is absent; it is passed on unchanged to StrengthWorkoutActivity.
     */
    private boolean startedFromProgram;

    public static void start(Context context, long workoutId, boolean startedFromProgram) {
        Intent intent = new Intent(context, WorkoutStrengthDetailsActivity.class);
        intent.putExtra("workoutId", workoutId);
        intent.putExtra(KEY_STARTED_FROM_PROGRAM, startedFromProgram);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked only when the portrait_only resource is true, so other
        // configurations may still rotate.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This app draws behind the system bars, so we want to handle fitting system windows
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_workout_stregth_details);
        // The toolbar's top padding becomes the status bar height and its other sides become zero;
        // a 72 px status bar gives padding 0, 72, 0, 0.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.workout_detail_toolbar), (v, windowInsetsCompat)
                -> {
            Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
            // Apply the insets paddings to the view.
            v.setPadding(0, insets.top, 0, 0);
            return windowInsetsCompat;
        });

        // Only the bottom padding changes, to the navigation bar height, so the content ends above
        // that bar while the left, top and right padding stay as they were.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.constraintLayout), (v, windowInsetsCompat) -> {
            Insets navigationBar = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Apply the insets paddings to the view.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navigationBar.bottom);
            return windowInsetsCompat;
        });
        startedFromProgram = getIntent().getBooleanExtra(KEY_STARTED_FROM_PROGRAM, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // workout must be non-null here; because this runs on every onStart, the texts and a new
        // equipment adapter are rebuilt from the controller's current workout each time.
        workout = customMusicController.getWorkout();
        tvTrainerName.setText(getString(R.string.workout_strength_trainer, workout.getTrainerName()));
        tvDescription.setText(workout.getDescription());
        rvEquipmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvEquipmentList.setAdapter(new EquipmentListAdapter(workout.getEqipment()));
        setWorkoutHeaderTitle(workout.getTitle());
    }

    @Override
    protected Long startWorkout() {
        // Both application-wide settings change before StrengthWorkoutActivity starts, and the
        // method returns the same id it passes on.
        ElriRelApplication.STRENGTH_WORKOUT_MODE = true;
        ElriRelApplication.setPlayerMode(4);
        StrengthWorkoutActivity.start(this, workout.getId(), startedFromProgram);
        return workout.getId();
    }

    @OnClick(R.id.workout_details_preview)
    void onPreview() {
        // Only the id is passed; PreviewExercisesActivity loads the exercises for it from the
        // database.
        PreviewExercisesActivity.start(this, workout.id);
    }

    @OnClick(R.id.share_workout)
    void onShareWorkout() {
        // The shared text is ShareManager's message for the workout name, a space, then
        // workout_url formatted with the id; id 42 gives the message, a space and the URL filled
        // with "42".
        ShareManager.shareOther(WorkoutStrengthDetailsActivity.this,
                ShareManager.getShareWorkoutMessage(getResources(), 1, workout.getName()) + " " +
                        getResources().getString(R.string.workout_url, String.valueOf(workout.id)));
    }

    @Override
    protected BaseNextMixProvider getNextMixForWorkoutProvider(Workout workout) {
        // Mix ids keep the workout's list order; an empty mix list gives an empty id list, and the
        // provider's second argument is null.
        List<Mix> mixes = workout.getMixes();
        ArrayList<String> ids = new ArrayList<>(mixes.size());
        for (Mix mix : mixes) {
            ids.add(mix.getId());
        }
        return new NextMixFromListProvider(ids, null);
    }

    @Override
    protected String getBackgroundImageUrl() {
        // The background is a fixed URL from string resources, the same for every strength
        // workout.
        return getString(R.string.url_strength_preview_background);
    }

    @Override
    protected boolean isAnimatedLogoOnCountdown() {
        return true;
    }
}
