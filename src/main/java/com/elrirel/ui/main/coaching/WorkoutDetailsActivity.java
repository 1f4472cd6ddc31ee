/*
 * Shows one workout's details: goal, duration, calories or intensity, description and trainer,
 * plus sections that appear only for certain values of the client constant. onCreate lets the
 * window draw behind the system bars, then pads the toolbar and main layout by the bar insets.
 * onStart fills the views from the workout held by the base class, so they refresh on each start.
 * Sharing builds a text with the workout link. Starting the workout sets the player mode and
 * returns the workout id.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.tables.Equipment;
import com.elrirel.model.tables.Move;
import com.elrirel.util.Constants;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import timber.log.Timber;

public class WorkoutDetailsActivity extends BaseWorkoutDetailsActivity {

    /**
     * Puts the id under the workoutId extra and starts the screen from any context.
     */
    public static void start(Context context, long workoutId) {
        Intent intent = new Intent(context, WorkoutDetailsActivity.class);
        intent.putExtra("workoutId", workoutId);
        context.startActivity(intent);
    }

    @BindView(R.id.workout_details_trainer_name)
    TextView tvTrainerName;

    @BindView(R.id.workout_details_goal)
    TextView tvWorkoutGoal;

    @BindView(R.id.workout_details_duration)
    TextView tvDuration;

    @BindView(R.id.workout_details_calories)
    TextView tvCalories;

    @BindView(R.id.workout_details_description)
    TextView tvDescription;

    @BindView(R.id.workout_details_equipment_label)
    View tvEquipmentLabel;

    @BindView(R.id.workout_details_equipment)
    TextView tvEquipment;

    @BindView(R.id.workout_details_moves_label)
    View tvMovesLabel;

    @BindView(R.id.workout_details_moves_holder)
    ViewGroup vgMovesHolder;

    @BindView(R.id.workout_details_graph)
    ImageView ivGraph;

    @BindView(R.id.workout_details_intensity_image)
    ImageView ivIntensityImage;

    @BindView(R.id.share_workout)
    ImageView shareWorkout;

    /**
     * Joins equipment names, so Mat and Bands read as Mat, Bands.
     */
    private static final CharSequence EQUIPMENT_SEPARATOR = ", ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches let content lay out under the status and navigation bars, which is why the
        // two inset listeners below add that space back as padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_workout_details);

        // Only the top padding is set, to the status bar height; the toolbar's other paddings
        // become 0.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.workout_detail_toolbar), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
            );
            v.setPadding(
                    0,
                    insets.top,
                    0,
                    0
            );
            // The insets are returned unconsumed so other views still receive them.
            return windowInsets;
        });
        // Keeps the layout's left, top and right padding and sets the bottom to the navigation bar
        // height, so the last content is not hidden behind that bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.navigationBars()
            );
            v.setPadding(
                    v.getPaddingLeft(),
                    v.getPaddingTop(),
                    v.getPaddingRight(),
                    insets.bottom
            );
            return windowInsets;
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the views are refreshed from the current workout.
        tvWorkoutGoal.setText(workout.getGoal());
        //GLD - show intensity instead of calories here
        tvCalories.setText(Constants.CLIENT_GOLD.equals("elrirel") ? String.valueOf(workout.intensity) : String.valueOf(workout.getCaloriesBurned()));
        tvDuration.setText(String.valueOf(workout.getTimeMinutes()));
        tvDescription.setText(workout.getDescription());
        tvTrainerName.setText(getString(R.string.workout_details_trainer, workout.getTrainerName()));
        // The graph and intensity icon are shown only when CLIENT_GOLD is not "elrirel" and the
        // view is present.
        if(ivGraph != null && !Constants.CLIENT_GOLD.equals("elrirel")) {
            // An empty graph image name leaves the view as it is. Otherwise the image loads as a
            // square of the graph dimension, with a placeholder shown until it arrives.
            if (!TextUtils.isEmpty(workout.getGraphImage())) {
                Picasso.get().load(Uri.parse(Util.getImageUrl(workout.getGraphImage())))
                        .resize(
                                getResources().getDimensionPixelSize(R.dimen.workout_details_graph_size),
                                getResources().getDimensionPixelSize(R.dimen.workout_details_graph_size)
                        ).placeholder(R.drawable.placeholder_square).into(ivGraph);
            }
        }
        if(ivIntensityImage != null && !Constants.CLIENT_GOLD.equals("elrirel")) {
            // Matching is exact and case-sensitive. Any other value, null included, is only
            // logged, and the icon is left unchanged.
            if ("High".equals(workout.getIntensity())) {
                ivIntensityImage.setImageResource(R.drawable.icon_intensity_high);
            } else if ("Medium".equals(workout.getIntensity())) {
                ivIntensityImage.setImageResource(R.drawable.icon_intensity_medium);
            } else if ("Low".equals(workout.getIntensity())) {
                ivIntensityImage.setImageResource(R.drawable.icon_intensity_low);
            } else {
                Timber.e("Illegal intensity %s", workout.getIntensity());
            }
        }
        // Equipment and moves are shown only when CLIENT_GOLD equals "elrirel", ignoring case.
        if (Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel")) {
            showEqipmentIfExist();
        }
        if (Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel")) {
            showMovesIfExist();
        }
        setWorkoutHeaderTitle(workout.getTitle());
    }

    @OnClick(R.id.share_workout)
    void onShareWorkout() {
        Resources res = getResources();
        // Builds the message with a count of 1 and the workout name, then appends a space and the
        // workout address formatted with its id.
        String shareMessage = ShareManager.getShareWorkoutMessage(res, 1, workout.getName());
        shareMessage += " " + res.getString(R.string.workout_url, String.valueOf(workout.id));
        ShareManager.shareOther(this, shareMessage);
    }

    @Override
    protected Long startWorkout() {
        // Sets the application-wide player mode before the id is handed back.
        ElriRelApplication.setPlayerMode(3);
        return workout.getId();
    }

    private void showMovesIfExist() {
        // An empty move list hides both the label and the holder and adds no rows.
        boolean empty = workout.getMoves().isEmpty();
        tvMovesLabel.setVisibility(empty ? View.GONE : View.VISIBLE);
        vgMovesHolder.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first keeps repeated onStart calls from stacking duplicate rows.
        vgMovesHolder.removeAllViews();
        for (Move move : workout.getMoves()) {
            View moveView = inflater.inflate(R.layout.list_workout_move, null);

            TextView tvTitle = moveView.findViewById(R.id.move_title);
            ImageView ivImage = moveView.findViewById(R.id.move_image);

            tvTitle.setText(move.getName());
            // Each row's image loads asynchronously from the move's image URL.
            Picasso.get().load(Util.getImageUrl(move.getImage())).into(ivImage);

            vgMovesHolder.addView(moveView);
        }
    }

    private void showEqipmentIfExist() {
        // Same pattern as the moves: an empty list hides both the label and the text.
        boolean empty = workout.getEqipment().isEmpty();
        tvEquipmentLabel.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEquipment.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            return;
        }

        ArrayList<String> equipNames = new ArrayList<>(workout.getEqipment().size());
        for (Equipment eq : workout.getEqipment()) {
            equipNames.add(eq.getName());
        }
        tvEquipment.setText(TextUtils.join(EQUIPMENT_SEPARATOR, equipNames));
    }

}
