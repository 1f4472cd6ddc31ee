/*
 * Shows and edits the list of interval rounds stored through ElriRelDB (set count, work time and
 * rest time per round). It also edits shared settings kept in LocalPreferences: rest time between
 * rounds, work and rest sounds, and sound volume. One bottom panel, duration_picker, is reused for
 * every edit. Each tap handler shows the right pickers, loads the current value and sets the mode
 * fields, which timeSetDoneBtn then reads to decide what to save. Start opens a countdown screen
 * for a result and, on RESULT_OK, sends "start_timer" through the media controller and closes.
 * Pause, resume and reset send commands, and button visibility follows the timer status the
 * service reports.
 */
package com.elrirel.ui.interval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.IntervalSoundModel;
import com.elrirel.model.tables.IntervalRoundModel;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.main.coaching.IntervalCountdownActivity2;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.SoundPlayer;
import com.elrirel.util.preferences.LocalPreferences;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntervalActivityNew extends BaseActivity2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * Request code passed to IntervalCountdownActivity2.startForResult and matched again in
     * onActivityResult.
     */
    private static final int REQ_INTERVAL_START = 1;

    @BindView(R.id.resumeBtn)
    RelativeLayout resumeBtn;

    @BindView(R.id.startWorkOutBtn)
    Button startWorkOutBtn;

    @BindView(R.id.workOutResumeActionLayout)
    RelativeLayout workOutResumeActionLayout;

    @BindView(R.id.stopWorkOutBtn)
    RelativeLayout stopWorkOutBtn;

    @BindView(R.id.resetWorkOutBtn)
    RelativeLayout resetWorkOutBtn;

    @BindView(R.id.intervalListView)
    RecyclerView intervalListView;

    @BindView(R.id.addRoundBtn)
    FrameLayout addRoundBtn;

    @BindView(R.id.actionButtonLayout)
    RelativeLayout actionButtonLayout;

    @BindView(R.id.duration_picker)
    LinearLayout duration_picker;


    @BindView(R.id.interval_picker_minutes)
    NumberPicker numberPickerMinutes;
    @BindView(R.id.interval_picker_seconds)
    NumberPicker numberPickerSeconds;

    @BindView(R.id.round_number_picker)
    NumberPicker round_number_picker;

    @BindView(R.id.sound_picker)
    NumberPicker sound_picker;

    @BindView(R.id.duration_picker_title)
    TextView duration_picker_title;

    @BindView(R.id.duration_picker_finish)
    TextView duration_picker_finish;

    @BindView(R.id.timeSetDoneBtn)
    Button timeSetDoneBtn;

    @BindView(R.id.restTimeOfRoundLayout)
    RelativeLayout restTimeOfRoundLayout;

    @BindView(R.id.restTimeOfRoundValue)
    TextView restTimeOfRoundValue;

    @BindView(R.id.interval_seekbar)
    SeekBar sbvolume;

    @BindView(R.id.intervalSoundSettingValueRest)
    TextView intervalSoundSettingValueRest;

    @BindView(R.id.intervalSoundSettingValueWork)
    TextView intervalSoundSettingValueWork;

    private IntervalRoundAdapter intervalRoundAdapter;
    /**
     * Chooses work time versus rest time in the last branch of timeSetDoneBtn; it is only read
     * when none of the other three mode fields is set.
     */
    boolean isWorkTimeSelected = true;

    /**
     * True after a round's set-count tap; timeSetDoneBtn checks it first, so it wins over every
     * other mode field.
     */
    boolean isRoundValueSelected = false;

    /**
     * True only after the rest-between-rounds tap; checked second in timeSetDoneBtn.
     */
    boolean isRestOfRounds = false;

    /**
     * Sound mode: 0 is none, 1 is the work sound and 2 is the rest sound; checked after the two
     * boolean modes.
     */
    int isSoundPickerSelected = 0;

    private SoundPlayer soundPlayer;

    /**
     * Id returned by soundPlayer.load for the beeps clip, replayed as a volume preview when the
     * seek bar is released.
     */
    private int TEST_SOUND_ID;

    public static void start(Context context) {
        Intent starter = new Intent(context, IntervalActivityNew.class);
        context.startActivity(starter);
    }

    /**
     * Index order matches soundModelArrayList and sound_picker values 0..5; stored sound ids are
     * used directly as indexes into this array.
     */
    private final String[] soundNameList = {"3 Beeps", "Ding", "Start Whistle", "End Whistle", "Start Bell", "End Bell"};
    private final ArrayList<IntervalSoundModel> soundModelArrayList = new ArrayList<>();

    /**
     * Round currently being edited, set by the adapter callbacks and written back to ElriRelDB by
     * timeSetDoneBtn.
     */
    private IntervalRoundModel selectedIntervalRoundModel;

    @Override
    public void onBackPressed() {
        // The exit slide matches the slide_in_up enter animation set in onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    public void finish() {
        // finish() applies the same exit slide, so closing after a started workout animates like a
        // back press.
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interval_redesign);
        // Enter animation; the exit side is set in onBackPressed and finish.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
        setHeaderTitle(R.string.title_intervals);

        //Sound Initialization...

        soundModelArrayList.add(new IntervalSoundModel("3 Beeps", R.raw.beeps, 3));
        soundModelArrayList.add(new IntervalSoundModel("Ding", R.raw.bell, 2));
        soundModelArrayList.add(new IntervalSoundModel("Start Whistle", R.raw.whistlestart, 2));
        soundModelArrayList.add(new IntervalSoundModel("End Whistle", R.raw.whistleend, 2));
        soundModelArrayList.add(new IntervalSoundModel("Start Bell", R.raw.bellstart, 2));
        soundModelArrayList.add(new IntervalSoundModel("End Bell", R.raw.bellend, 2));

        // Range 0..5 gives one picker value per entry of soundNameList, so the picker value is the
        // sound id that gets saved.
        sound_picker.setMinValue(0);
        sound_picker.setMaxValue(5);
        sound_picker.setDisplayedValues(soundNameList);

        // The stored ids index soundNameList directly, so they must stay within 0..5.
        intervalSoundSettingValueWork.setText(soundNameList[LocalPreferences.getDefaultWorkSoundId()]);
        intervalSoundSettingValueRest.setText(soundNameList[LocalPreferences.getDefaultRestSoundId()]);

        // Labels each value with its unit, e.g. 5 becomes "5 min"; the span covers indexes 1 to 5,
        // the text after the digits.
        numberPickerMinutes.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String valueStr = value + " min";

                SpannableString spannableString = new SpannableString(valueStr);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
                spannableString.setSpan(relativeSizeSpan, String.valueOf(value).length(), valueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                return spannableString.toString();
            }
        });

        // Same pattern for seconds, e.g. 45 becomes "45 sec", with the span starting after the two
        // digits.
        numberPickerSeconds.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String valueStr = value + " sec";

                SpannableString spannableString = new SpannableString(valueStr);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
                spannableString.setSpan(relativeSizeSpan, String.valueOf(value).length(), valueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                return spannableString.toString();
            }
        });

        // Opens the panel with only the sound picker, preselected to the stored work sound.
        // Clearing isRoundValueSelected and isRestOfRounds is required, because timeSetDoneBtn
        // tests those before the sound mode.
        intervalSoundSettingValueWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberPickerMinutes.setVisibility(View.GONE);
                numberPickerSeconds.setVisibility(View.GONE);
                round_number_picker.setVisibility(View.GONE);
                sound_picker.setVisibility(View.VISIBLE);
                sound_picker.setValue(LocalPreferences.getDefaultWorkSoundId());
                duration_picker.setVisibility(View.VISIBLE);
                duration_picker_title.setText("Sounds");
                isRoundValueSelected = false;
                isRestOfRounds = false;
                isSoundPickerSelected = 1;
            }
        });

        // Same as the work-sound tap, but preselects the stored rest sound and sets sound mode 2.
        intervalSoundSettingValueRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberPickerMinutes.setVisibility(View.GONE);
                numberPickerSeconds.setVisibility(View.GONE);
                round_number_picker.setVisibility(View.GONE);
                sound_picker.setVisibility(View.VISIBLE);
                sound_picker.setValue(LocalPreferences.getDefaultRestSoundId());
                duration_picker.setVisibility(View.VISIBLE);
                duration_picker_title.setText("Sounds");
                isRoundValueSelected = false;
                isRestOfRounds = false;
                isSoundPickerSelected = 2;
            }
        });


        soundPlayer = new SoundPlayer();
        // The preview clip is loaded once here and released in onDestroy.
        TEST_SOUND_ID = soundPlayer.load(this, R.raw.beeps);
        // Volume is kept as a fraction and shown as progress times 100, e.g. 0.75 becomes 75, the
        // inverse of the division by 100 in onStopTrackingTouch.
        sbvolume.setProgress((int) (LocalPreferences.getIntervalSoundVolume() * 100f));
        sbvolume.setOnSeekBarChangeListener(this);


        // Seeds one default round (10 sets, 30 s work, 30 s rest) when the table is empty, so the
        // list never opens empty.
        if (ElriRelDB.intervalRounds().getCount() == 0) {
            IntervalRoundModel intervalRoundModel = new IntervalRoundModel();
            intervalRoundModel.setNumberOfSets(10);
            intervalRoundModel.setWorkoutTime(30);
            intervalRoundModel.setRestTime(30);
            ElriRelDB.intervalRounds().saveRound(intervalRoundModel);
        }

        // The preference is in seconds; e.g. 95 gives 1 minute and 35 seconds, shown as "01:35".
        int interval = LocalPreferences.getIntervalOfRounds();
        int minutes = interval / 60;
        int seconds = interval % 60;
        restTimeOfRoundValue.setText(String.format("%02d:%02d", minutes, seconds));

        List<IntervalRoundModel> intervalRoundModels = ElriRelDB.intervalRounds().getAllRounds();
        // Each callback opens the shared panel in a different mode; the Done button later saves
        // according to the fields set here.
        intervalRoundAdapter = new IntervalRoundAdapter(this, intervalRoundModels, new IntervalRoundAdapter.IntervalRoundClickListener() {
            @Override
            public void onRoundSetValueClicked(IntervalRoundModel intervalRoundModel) {
                numberPickerMinutes.setVisibility(View.GONE);
                numberPickerSeconds.setVisibility(View.GONE);
                sound_picker.setVisibility(View.GONE);
                // Set count is limited to 1..100. isSoundPickerSelected is not reset here, but
                // timeSetDoneBtn checks isRoundValueSelected first.
                round_number_picker.setMinValue(1);
                round_number_picker.setMaxValue(100);
                round_number_picker.setVisibility(View.VISIBLE);
                round_number_picker.setValue(intervalRoundModel.getNumberOfSets());
                duration_picker.setVisibility(View.VISIBLE);
                duration_picker_title.setText("Number Of Sets");
                selectedIntervalRoundModel = intervalRoundModel;
                isRoundValueSelected = true;
                isRestOfRounds = false;
            }

            @Override
            public void onRoundWorkTimeClicked(IntervalRoundModel intervalRoundModel) {
                numberPickerMinutes.setVisibility(View.VISIBLE);
                numberPickerSeconds.setVisibility(View.VISIBLE);
                int time = intervalRoundModel.getWorkoutTime();
                int minutes = time / 60;
                int seconds = time % 60;
                numberPickerMinutes.setValue(minutes);
                numberPickerSeconds.setValue(seconds);

                sound_picker.setVisibility(View.GONE);
                round_number_picker.setVisibility(View.GONE);
                duration_picker.setVisibility(View.VISIBLE);
                selectedIntervalRoundModel = intervalRoundModel;
                duration_picker_title.setText(R.string.workout_time);
                isRoundValueSelected = false;
                isRestOfRounds = false;
                isSoundPickerSelected = 0;
                isWorkTimeSelected = true;

            }

            @Override
            public void onRoundRestTimeClicked(IntervalRoundModel intervalRoundModel) {
                numberPickerMinutes.setVisibility(View.VISIBLE);
                numberPickerSeconds.setVisibility(View.VISIBLE);
                int time = intervalRoundModel.getRestTime();
                int minutes = time / 60;
                int seconds = time % 60;
                numberPickerMinutes.setValue(minutes);
                numberPickerSeconds.setValue(seconds);
                sound_picker.setVisibility(View.GONE);
                round_number_picker.setVisibility(View.GONE);
                duration_picker.setVisibility(View.VISIBLE);
                selectedIntervalRoundModel = intervalRoundModel;
                duration_picker_title.setText(R.string.rest_period);
                isRoundValueSelected = false;
                isRestOfRounds = false;
                isSoundPickerSelected = 0;
                isWorkTimeSelected = false;
            }

            @Override
            public void onRoundDelete(IntervalRoundModel intervalRoundModel) {
                List<IntervalRoundModel> intervalRoundModels = ElriRelDB.intervalRounds().getAllRounds();
                if (intervalRoundModels.size() > 1) {
                    ElriRelDB.intervalRounds().removeRound(intervalRoundModel);
                    intervalRoundAdapter.setRoundList(ElriRelDB.intervalRounds().getAllRounds());
                }
            }
        });

        intervalListView.setAdapter(intervalRoundAdapter);

        addRoundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new round gets the same defaults as the seeded one; the list is then re-read
                // so the adapter shows the saved rows.
                IntervalRoundModel intervalRoundModel = new IntervalRoundModel();
                intervalRoundModel.setNumberOfSets(10);
                intervalRoundModel.setWorkoutTime(30);
                intervalRoundModel.setRestTime(30);
                ElriRelDB.intervalRounds().saveRound(intervalRoundModel);
                intervalRoundAdapter.setRoundList(ElriRelDB.intervalRounds().getAllRounds());
            }
        });

        duration_picker_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel without saving; the mode fields keep their values until the
                // next tap handler sets them.
                duration_picker.setVisibility(View.GONE);
            }
        });

        timeSetDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch order matters: set count, then rest between rounds, then work sound, then
                // rest sound, then round time. The tap handlers clear the earlier fields so that
                // only the intended branch runs.
                duration_picker.setVisibility(View.GONE);
                if (isRoundValueSelected) {
                    int setCount = round_number_picker.getValue();
                    selectedIntervalRoundModel.setNumberOfSets(setCount);
                    ElriRelDB.intervalRounds().saveRound(selectedIntervalRoundModel);
                    intervalRoundAdapter.setRoundList(ElriRelDB.intervalRounds().getAllRounds());
                    isRoundValueSelected = false;
                } else if (isRestOfRounds) {
                    int minutes = numberPickerMinutes.getValue();
                    int seconds = numberPickerSeconds.getValue();
                    restTimeOfRoundValue.setText(String.format("%02d:%02d", minutes, seconds));
                    // Stored in seconds, e.g. 2 min 5 sec saves 125.
                    LocalPreferences.setIntervalOfRounds(minutes * 60 + seconds);
                    isRestOfRounds = false;
                } else if (isSoundPickerSelected == 1) {
                    // The picker value is the index into soundNameList, so the same number is
                    // saved and used for the label.
                    LocalPreferences.setWorkSoundId(sound_picker.getValue());
                    intervalSoundSettingValueWork.setText(soundNameList[sound_picker.getValue()]);
                    isSoundPickerSelected = 0;
                } else if (isSoundPickerSelected == 2) {
                    LocalPreferences.setRestDurationId(sound_picker.getValue());
                    intervalSoundSettingValueRest.setText(soundNameList[sound_picker.getValue()]);
                    isSoundPickerSelected = 0;
                } else {
                    // Reached after a work or rest time tap, both of which clear the other modes.
                    // isWorkTimeSelected then picks which field of the selected round is
                    // overwritten.
                    if (isWorkTimeSelected) {
                        int minutes = numberPickerMinutes.getValue();
                        int seconds = numberPickerSeconds.getValue();
                        int time = minutes * 60 + seconds;
                        selectedIntervalRoundModel.setWorkoutTime(time);
                        ElriRelDB.intervalRounds().saveRound(selectedIntervalRoundModel);
                        intervalRoundAdapter.setRoundList(ElriRelDB.intervalRounds().getAllRounds());
                    } else {
                        int minutes = numberPickerMinutes.getValue();
                        int seconds = numberPickerSeconds.getValue();
                        int time = minutes * 60 + seconds;
                        selectedIntervalRoundModel.setRestTime(time);
                        ElriRelDB.intervalRounds().saveRound(selectedIntervalRoundModel);
                        intervalRoundAdapter.setRoundList(ElriRelDB.intervalRounds().getAllRounds());
                    }
                }

                // After each save the action buttons show again and their visibility is refreshed
                // from the service.
                actionButtonLayout.setVisibility(View.VISIBLE);
                manageButtonsVisibility();
            }
        });

        startWorkOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is not started here; onActivityResult starts it once the countdown
                // screen returns RESULT_OK.
                IntervalCountdownActivity2.startForResult(IntervalActivityNew.this, REQ_INTERVAL_START);
                Analytics.instance().intervalsStarted();
            }
        });

        resetWorkOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The command is sent only when a media controller exists; otherwise the tap only
                // records the analytics event.
                if (getMediaControllerCompat() != null) {
                    getMediaControllerCompat().sendCommand("stop_interval", new Bundle(), null);
                }
                Analytics.instance().intervalsReset();
            }
        });

        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume command for a paused timer; the same controller check applies.
                if (getMediaControllerCompat() != null) {
                    getMediaControllerCompat().sendCommand("resume_interval", new Bundle(), null);
                }
                Analytics.instance().intervalsResumed();
            }
        });

        stopWorkOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the running timer; button state updates when the service's control event
                // arrives or visibility is queried again.
                if (getMediaControllerCompat() != null) {
                    getMediaControllerCompat().sendCommand("pause_interval", new Bundle(), null);
                }
                Analytics.instance().intervalsStopped();
            }
        });

        restTimeOfRoundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the shared between-rounds rest time into the minute and second pickers.
                // Setting isRestOfRounds routes Done to save it into LocalPreferences instead of
                // into a round; isSoundPickerSelected is not reset, but it is checked later.
                numberPickerMinutes.setVisibility(View.VISIBLE);
                numberPickerSeconds.setVisibility(View.VISIBLE);
                round_number_picker.setVisibility(View.GONE);
                sound_picker.setVisibility(View.GONE);
                int interval = LocalPreferences.getIntervalOfRounds();
                int minutes = interval / 60;
                int seconds = interval % 60;
                numberPickerMinutes.setValue(minutes);
                numberPickerSeconds.setValue(seconds);
                duration_picker.setVisibility(View.VISIBLE);
                duration_picker_title.setText("Rest Time Between Rounds");
                isRoundValueSelected = false;
                isWorkTimeSelected = false;
                isRestOfRounds = true;
            }
        });
        // Initial button state comes from the service, not from local fields.
        manageButtonsVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so events update the buttons only while
        // this screen is in front; the two calls stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SoundPool holding the preview clip loaded in onCreate.
        soundPlayer.getSoundPool().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerPausedEvent(IntervalServiceControlEvent event) {
        manageButtonsVisibility();
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
    }

    /**
     * Asks the service for the timer status asynchronously. The Handler is created on the calling
     * thread, so the result arrives there. Running and paused shows the resume layout; running and
     * not paused shows the stop button; not running shows only start. A result other than
     * RESULT_OK leaves visibility unchanged, and without a controller nothing happens.
     */
    private void manageButtonsVisibility() {
        if (getMediaControllerCompat() != null) {
            getMediaControllerCompat().sendCommand("get_interval_timer_status", new Bundle(), new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);

                    if (resultCode == RESULT_OK) {
                        boolean isTimerRunning = resultData.getBoolean("isTimerRunning");
                        boolean isPaused = resultData.getBoolean("isPaused");
                        workOutResumeActionLayout.setVisibility(isTimerRunning && isPaused ? View.VISIBLE : View.GONE);
                        stopWorkOutBtn.setVisibility(isTimerRunning && !isPaused ? View.VISIBLE : View.GONE);
                        startWorkOutBtn.setVisibility(isTimerRunning ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_INTERVAL_START:
                    // Uses the shared static controller. The screen closes only when the command
                    // could be sent; otherwise it stays open.
                    if (BaseActivity2.mediaControllerCompat != null) {
                        Log.v("IntervalNew", "getMediaControllerCompat() != null");
                        BaseActivity2.mediaControllerCompat
                                .sendCommand("start_timer", new Bundle(), new ResultReceiver(new Handler()) {
                                    @Override
                                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                                        super.onReceiveResult(resultCode, resultData);
                                    }
                                });
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Volume is applied only when the drag ends, not on each progress change.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress becomes a fraction, e.g. 40 gives 0.4. The previous preview is stopped, the
        // clip replays at the new volume, and the value is saved for the timer sounds.
        float fVolume = seekBar.getProgress() / 100f;
        soundPlayer.getSoundPool().stop(TEST_SOUND_ID);
        soundPlayer.play(TEST_SOUND_ID, false, fVolume);
        LocalPreferences.setIntervalSoundVolume(fVolume);
    }
}
