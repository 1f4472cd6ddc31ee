/*
 * Abstract Android screen that lets the user pick workout filters and hands the choice back as an
 * activity result. The static start methods build an intent for FilterWorkoutActivity, deriving
 * the trainer, equipment and body-part options from the workouts being filtered. onCreate inflates
 * the layout id passed in, reads the extras, then fills every filter view that layout actually
 * contains and preselects the incoming filter. onApply reads each present view's selection into a
 * new FilterData and finishes with RESULT_OK. Subclasses supply only the duration options.
 */
package com.elrirel.ui.main.coaching.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.BodyPart;
import com.elrirel.model.tables.Equipment;
import com.elrirel.model.tables.Workout;
import com.elrirel.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

abstract class BaseFilterWorkoutActivity extends BaseActivity2 {

    /**
     * Keys shared by getStarter and onCreate; onApply also writes the chosen filter under
     * KEY_FILTER, so callers read it back from the result intent under the same key.
     */
    public static final String KEY_FILTER = "filter";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_TRAINERS = "trainers";
    /**
     * Private keys that carry the deduplicated equipment and body-part lists from getStarter to
     * onCreate.
     */
    private static final String KEY_EQUIPMENT_USED = "eqused";
    private static final String KEY_BODYPART_USED = "bpuised";
    /**
     * These bindings are optional, so any of these views may be null in a given layout, and every
     * use below checks for null first.
     */
    @BindView(R.id.workout_filter_duration)
    FilterRuleView frDuration;
    @BindView(R.id.workout_filter_intensity_modality)
    FilterRuleView frIntnesityModality;
    @BindView(R.id.workout_filter_intensity_strenght)
    FilterRuleView frIntnesityStrenght;
    @BindView(R.id.workout_filter_view)
    FilterRuleView frView;
    @BindView(R.id.workout_filter_trainer)
    FilterRuleView frTrainer;
    @BindView(R.id.workout_filter_complete)
    FilterRuleView frComplete;
    @BindView(R.id.workout_filter_equipment)
    RecyclerView frEquipment;
    @BindView(R.id.workout_filter_bodypart)
    RecyclerView frBodypart;
    @BindView(R.id.workout_bodypart_filter_holder)
    View bodyPartHolder;
    @BindView(R.id.workout_equipment_filter_holder)
    View equipmentHolder;
    /**
     * The filter passed in at start, or null when the caller had none; in that case no view gets a
     * preselection.
     */
    private FilterData filter;

    /**
     * One rule per distinct trainer id found among the workouts, in first-seen order.
     */
    private ArrayList<FilterRule> trainers;

    private FilterRule[] filterDurationValues;
    /**
     * Shared by both intensity views, so it holds whichever intensity set was built last in
     * setupViews.
     */
    private FilterRule[] filterIntensityValues;
    private FilterRule[] filterViewValues;
    private FilterRule[] filterCompleteValues;
    private FilterRule[] filterEquipmentValues;
    private FilterRule[] filterBodypartValues;
    private FilterRule[] filterPeriodValues;
    /**
     * These stay null when the layout lacks the matching holder, and onApply then reports null for
     * those sections.
     */
    private MultiColumnAdapter equipmentAdapter;
    private MultiColumnAdapter bodypartAdapter;
    @BindView(R.id.workout_filter_period)
    FilterRuleView frPeriod;
    private ArrayList<Equipment> equipmentUsed;
    private ArrayList<BodyPart> bodypartsUsed;

    /**
     * Starts from the activity so the result reaches its onActivityResult. The custom transition
     * runs only for the elrirel client value.
     */
    public static void start(BaseActivity2 activity, int requestCode, FilterData filter, List<Workout> workouts, int layout) {
        // The result goes to the activity passed in, and the transition is set right after the
        // start call so that it applies to this launch.
        activity.startActivityForResult(BaseFilterWorkoutActivity.getStarter(activity, filter, workouts, layout), requestCode);

        if (Constants.CLIENT_ELRIREL.equals("elrirel")) {
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }

    }

    /**
     * Fragment variant: the fragment starts the activity, so the fragment's onActivityResult
     * receives the filter, while the transition still has to be set on the hosting activity.
     */
    public static void start(Activity activity, BaseFragment fragment, int requestCode, FilterData filter, List<Workout> workouts, int layout) {
        fragment.startActivityForResult(BaseFilterWorkoutActivity.getStarter(activity, filter, workouts, layout), requestCode);

        if (Constants.CLIENT_ELRIREL.equals("elrirel")) {
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }

    }

    /**
     * Builds the launch intent and derives the option lists from the workouts, so the screen
     * offers only trainers, equipment and body parts that actually appear in them.
     */
    private static Intent getStarter(Activity activity, FilterData filter, List<Workout> workouts, int layout) {
        Intent intent = new Intent(activity, FilterWorkoutActivity.class);
        intent.putExtra(KEY_LAYOUT, layout);
        // Left out when null, so getParcelableExtra in onCreate returns null and no preselection
        // happens.
        if (filter != null) {
            intent.putExtra(KEY_FILTER, filter);
        }
        // trainerIds removes duplicate trainers; for example, workouts by trainers 3, 3 and 7
        // yield rules for 3 and then 7.
        HashSet<Integer> trainerIds = new HashSet<>();
        ArrayList<FilterRule> trainerRules = new ArrayList<>();
        // Keyed by id so an item used by several workouts appears once, and a later workout's
        // object replaces an earlier one with the same id. HashMap order is not fixed, so option
        // order need not follow workout order.
        HashMap<Long, Equipment> equipmentsUsedMap = new HashMap<>();
        HashMap<Long, BodyPart> bodypartsUsedMap = new HashMap<>();
        // A null workout list still leads to three empty lists being written below, so onCreate
        // gets empty lists rather than null for these extras.
        if (workouts != null) {
            for (Workout workout : workouts) {
                if (!trainerIds.contains(workout.getTrainerId())) {
                    trainerIds.add(workout.getTrainerId());
                    trainerRules.add(new FilterRule(workout.getTrainerId(), workout.getTrainerName(), workout.getTrainerImage()));
                }
                for (Equipment equipment : workout.getEqipment()) {
                    equipmentsUsedMap.put(equipment.getId(), equipment);
                }
                for (BodyPart bodyPart : workout.getBodyParts()) {
                    bodypartsUsedMap.put(bodyPart.getId(), bodyPart);
                }
            }
        }
        intent.putParcelableArrayListExtra(KEY_EQUIPMENT_USED, new ArrayList<>(equipmentsUsedMap.values()));
        intent.putParcelableArrayListExtra(KEY_BODYPART_USED, new ArrayList<>(bodypartsUsedMap.values()));
        intent.putParcelableArrayListExtra(KEY_TRAINERS, trainerRules);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's layout id decides which filter views exist and therefore which sections
        // setupViews fills; a missing extra gives 0.
        setContentView(getIntent().getIntExtra(KEY_LAYOUT, 0));
        // Extras must be read before setupViews, which uses filter, trainers and both used lists.
        filter = getIntent().getParcelableExtra(KEY_FILTER);
        trainers = getIntent().getParcelableArrayListExtra(KEY_TRAINERS);
        equipmentUsed = getIntent().getParcelableArrayListExtra(KEY_EQUIPMENT_USED);
        bodypartsUsed = getIntent().getParcelableArrayListExtra(KEY_BODYPART_USED);
        setupViews();
    }

    /**
     * Each section runs only when its view is present. It builds the option rules, attaches an
     * adapter, and preselects the earlier choice if a filter was passed in.
     */
    private void setupViews() {
        // The holder is checked rather than the RecyclerView, so a layout that includes the holder
        // must also include frEquipment.
        if (equipmentHolder != null) {
            setFilterEquipmentValues();
            frEquipment.setLayoutManager(new GridLayoutManager(this, 3));
            frEquipment.setAdapter(equipmentAdapter = new MultiColumnAdapter(this, filterEquipmentValues));
            if (filter != null) equipmentAdapter.setFilterRule(filter.getEquipment());
        }
        // Same pattern as equipment: a three-column grid fed with one rule per used body part.
        if (bodyPartHolder != null) {
            setFilterBodyPartValues();
            frBodypart.setLayoutManager(new GridLayoutManager(this, 3));
            frBodypart.setAdapter(bodypartAdapter = new MultiColumnAdapter(this, filterBodypartValues));
            if (filter != null) bodypartAdapter.setFilterRule(filter.getBodypart());
        }
        if (frPeriod != null) {
            filterPeriodValues = getFilterPeriodValues();
            frPeriod.setAdapter(new TextAdapter(getString(R.string.filter_rule_period), filterPeriodValues));
            if (filter != null) frPeriod.select(filter.getPeriod());
        }
        if (frDuration != null) {
            filterDurationValues = getFilterDurationValues();
            frDuration.setAdapter(new TextAdapter(getString(R.string.filter_rule_duration), filterDurationValues));
            if (filter != null) frDuration.select(filter.getDuration());
        }
        // The two intensity views both read filter.getIntensity(), so one stored intensity
        // preselects whichever view the layout has.
        if (frIntnesityModality != null) {
            filterIntensityValues = getFilterIntensityByModalityValues();
            frIntnesityModality.setAdapter(new TextAdapter(getString(R.string.filter_rule_intensity), filterIntensityValues));
            if (filter != null) frIntnesityModality.select(filter.getIntensity());
        }
        // If a layout holds both intensity views, this overwrites filterIntensityValues with the
        // strength set.
        if (frIntnesityStrenght != null) {
            filterIntensityValues = getFilterIntensityByStrenghtValues();
            frIntnesityStrenght.setAdapter(new TextAdapter(getString(R.string.filter_rule_difficulty_level), filterIntensityValues));
            if (filter != null) frIntnesityStrenght.select(filter.getIntensity());
        }
        if (frView != null) {
            filterViewValues = getFilterViewValues();
            frView.setAdapter(new TextAdapter(getString(R.string.filter_rule_view), filterViewValues));
            if (filter != null) frView.select(filter.getView());
        }
        if (frComplete != null) {
            filterCompleteValues = getFilterCompleteValues();
            frComplete.setAdapter(new TextAdapter(getString(R.string.filter_rule_history), filterCompleteValues));
            if (filter != null) frComplete.select(filter.getComplete());
        }
        // Trainer options come from the intent rather than a fixed list, so only trainers of the
        // given workouts appear.
        if (frTrainer != null) {
            frTrainer.setAdapter(new TrainerAdapter(getString(R.string.filter_rule_trainer), trainers));
            if (filter != null) frTrainer.select(filter.getTrainer());
        }
    }

    /**
     * Builds one rule per used body part; the cast narrows the long id to int, so for example an
     * id of 4294967297 becomes 1.
     */
    private void setFilterBodyPartValues() {
        filterBodypartValues = new FilterRule[bodypartsUsed.size()];
        for (int i = 0; i < bodypartsUsed.size(); i++) {
            filterBodypartValues[i] = new FilterRule((int) bodypartsUsed.get(i).getId(), bodypartsUsed.get(i).getName());

        }
    }

    /**
     * Same as body parts, with the same long-to-int narrowing of ids.
     */
    private void setFilterEquipmentValues() {
        filterEquipmentValues = new FilterRule[equipmentUsed.size()];
        for (int i = 0; i < equipmentUsed.size(); i++) {
            filterEquipmentValues[i] = new FilterRule((int) equipmentUsed.get(i).getId(), equipmentUsed.get(i).getName());

        }
    }

    /**
     * The first and third entries share id 0, and the third has null text.
     */
    private FilterRule[] getFilterCompleteValues() {
        return new FilterRule[]{
                new FilterRule(0, getString(R.string.filter_complete)),
                new FilterRule(1, getString(R.string.filter_incomplete)),
                new FilterRule(0, null),
        };
    }

    private FilterRule[] getFilterViewValues() {
        return new FilterRule[]{
                new FilterRule(0, getString(R.string.view_all)),
                new FilterRule(1, getString(R.string.view_new)),
                new FilterRule(0, null),
        };
    }

    /**
     * Both intensity sets use ids 0, 1 and 2 in parallel order, so for example medium and
     * intermediate share id 1.
     */
    private FilterRule[] getFilterIntensityByModalityValues() {
        return new FilterRule[]{
                new FilterRule(0, getString(R.string.intensity_low)),
                new FilterRule(1, getString(R.string.intensity_medium)),
                new FilterRule(2, getString(R.string.intensity_hard)),
        };
    }

    private FilterRule[] getFilterIntensityByStrenghtValues() {
        return new FilterRule[]{
                new FilterRule(0, getString(R.string.difficulty_beginner)),
                new FilterRule(1, getString(R.string.difficulty_intermediate)),
                new FilterRule(2, getString(R.string.difficulty_advanced)),
        };
    }

    private FilterRule[] getFilterPeriodValues() {
        return new FilterRule[]{
                new FilterRule(0, getString(R.string.period_week)),
                new FilterRule(1, getString(R.string.period_month)),
                new FilterRule(2, getString(R.string.period_all_time)),
        };
    }

    /**
     * Called only when the layout has a duration view; each concrete screen defines its own
     * duration options.
     */
    protected abstract FilterRule[] getFilterDurationValues();

    /**
     * Registration with the default EventBus happens only while the screen is resumed and is
     * paired with unregister in onPause, so each resume registers once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        setHeaderTitle(getString(R.string.title_workout_filter));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects the current selections into a new FilterData and returns it as the result. Argument
     * order must match the FilterData constructor: duration, intensity, view, trainer, complete,
     * equipment, body part, period.
     */
    @OnClick(R.id.workout_filter_apply)
    public void onApply() {
        Intent intent = new Intent();
        // Intensity comes from the modality view when present, otherwise from the strength view,
        // and is null when neither exists.
        intent.putExtra(KEY_FILTER,
                new FilterData(
                        frDuration == null ? null : frDuration.getFilter(),
                        frIntnesityModality == null && frIntnesityStrenght == null ? null : frIntnesityModality != null ? frIntnesityModality.getFilter() : frIntnesityStrenght.getFilter(),
                        frView == null ? null : frView.getFilter(),
                        frTrainer == null ? null : frTrainer.getFilter(),
                        frComplete == null ? null : frComplete.getFilter(),
                        equipmentAdapter == null ? null : equipmentAdapter.getFilterRule(),
                        bodypartAdapter == null ? null : bodypartAdapter.getFilterRule(),
                        frPeriod == null ? null : frPeriod.getFilter()
                )
        );
        setResult(RESULT_OK, intent);
        // The transition is set after finish so that it applies to closing this screen.
        finish();

        if (Constants.CLIENT_ELRIREL.equals("elrirel")) {
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
