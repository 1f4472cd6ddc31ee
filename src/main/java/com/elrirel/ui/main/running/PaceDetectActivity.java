/*
 * Runs a pace-finding screen that shows pace, distance, time and progress from
 * PaceDetectionService tick callbacks while it is bound to that service. The last five
 * steps-per-minute readings are kept in a ring buffer. Binding in onStart leads to a spoken start
 * sequence that ends in a looping cheer. Once a reading is within 5% of the buffer average and
 * passes Util.isBpmValid, a finish sequence plays; the value is then posted as a sticky
 * PaceDetectedEvent, returned under EXTRA_BPM, and the activity finishes. Audio pauses in onPause,
 * resumes in onResume and is released in onDestroy.
 */
package com.elrirel.ui.main.running;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.service.PaceDetectionService;
import com.elrirel.service.PaceDetectionServiceController;
import com.elrirel.service.PaceDetectionServiceControllerKt;
import com.elrirel.ui.nowPlaying.center_widget.FitRunView;
import com.elrirel.ui.widget.CircleProgress;
import com.elrirel.util.Analytics;
import com.elrirel.util.UnitLocale;
import com.elrirel.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PaceDetectActivity extends BaseActivity implements
        PaceDetectionServiceController.CallBack {
    public static final String EXTRA_BPM = "bpm";
    private static final String SOUND_ASSET_SECURE_PHONE = "sounds/securePhone.mp3";
    private static final String SOUND_ASSET_START_RUNNING = "sounds/StartRunning-100.mp3";
    private static final String SOUND_ASSET_THREE_BEEP = "sounds/3beep.mp3";
    private static final String SOUND_ASSET_CROWDCHEER = "sounds/CrowdCheer.mp3";
    private static final String SOUND_ASSET_ENJOY_WORKOUT = "sounds/EnjoyWorkout-100.mp3";
    private static final String SOUND_ASSET_PACE_MATCHED = "sounds/paceMatched.mp3";
    /**
     * Formats the value into a width-3, space-padded name, so 170 gives "sounds/170.mp3" and 95
     * gives "sounds/ 95.mp3".
     */
    private static final String SOUND_ASSET_BPM_PATTERN = "sounds/%1$3d.mp3";
    private static final String SOUND_ASSET_DETECTING_PACE = "sounds/DetectingPace-100.mp3";
    /**
     * Largest relative gap between the current reading and the buffer average for the reading to
     * count as stable.
     */
    private static final float ACCURACY = .05f; // 5%
    private static final int BUFFER_SIZE = 5;
    @BindView(R.id.pace_detect_background)
    ImageView background;
    @BindView(R.id.pace_detect_info)
    ViewStub vsInfo;
    @BindView(R.id.pace_detect_progress)
    CircleProgress circleProgress;
    private Player.OnSequenceCompletedListener listener;
    /**
     * Ring buffer of the last BUFFER_SIZE readings; it starts as zeros, so the average stays low
     * until five ticks have arrived.
     */
    int[] spmValues = new int[BUFFER_SIZE];
    /**
     * Slot the next reading goes into; it wraps from 4 back to 0.
     */
    int bufferIndex = 0;
    protected PaceDetectionService paceDetectionService;
    private Player player;
    /**
     * Set once a stable, valid reading is found, so later ticks cannot start the finish sequence
     * again.
     */
    private boolean paceDetected;
    private FitRunView info;

    /**
     * Opens the screen for a result; on success the returned Intent carries the detected value
     * under EXTRA_BPM.
     */
    public static void start(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, PaceDetectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draws behind the system bars; the inset listeners below pad the toolbar and main layout
        // so content stays clear of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_pace_detect);
        setHeaderTitle(getString(R.string.title_pace_detection));

        player = new Player(this);
        // The ViewStub is inflated here, before the setters that onTick calls on info.
        info = new FitRunView(vsInfo);
        info.inflate();

        Analytics.instance().runningFindPaceViewed();

        // Keeps the display on for the whole detection.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Sets the toolbar's top padding to the status-bar height and its other paddings to zero.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toolbar), (v, insets) -> {
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(0, topInset, 0, 0);
            return insets;
        });

        // Adds only the navigation-bar height as bottom padding and keeps the layout's existing
        // left, top and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    navigationBars.bottom);
            return insets;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the MediaPlayer and closes any asset descriptors that are still open.
        player.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No EventBus registration: this screen has no @Subscribe method, and EventBus throws on
        // registering such a subscriber. It only posts PaceDetectedEvent.
        player.getMediaPlayer().start();
        // Picks a new background every time the screen resumes.
        setRandomBackgroundImage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current sound; onResume starts it again.
        player.getMediaPlayer().pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, PaceDetectionService.class);
        // Binding here and unbinding in onStop ties the connection to the started state, and every
        // new connection replays the start sequence.
        bindService(intent, connection, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(connection);
    }

    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Timber.v("PaceDetectionService connected");
            PaceDetectionService.Binder b = (PaceDetectionService.Binder) binder;
            paceDetectionService = b.getService();
            paceDetectionService.setListener(PaceDetectActivity.this);
            // Audio starts only after the service is connected and this activity is its listener.
            playDetectionStartSequence();
        }

        public void onServiceDisconnected(ComponentName className) {
            Timber.v("PaceDetectionService disconnected");
            paceDetectionService.setListener(null);
        }
    };

    /**
     * The display is updated first. The reading is then stored in the ring buffer before the
     * stability check, so the average the check uses includes the current reading.
     */
    @Override
    public void onTick(long steps, float distance, int durationInSeconds, int spm) {
        Timber.v("onTick steps %d distance %.1f duration %d spm %d", steps, distance,
                durationInSeconds, spm);
        info.setPace(PaceDetectionServiceControllerKt.paceSecondsPerMileFromStepsPerMinute(spm));
        float dist = UnitLocale.getDefault().getDistance(distance);
        info.setDistance(dist);
        info.setTime(durationInSeconds);
        // Shows progress within the current distance unit: 1.37 becomes 137, and 137 % 100 gives
        // 37 percent.
        circleProgress.setPercent((int) (dist * 100) % 100);
        spmValues[bufferIndex] = spm;
        bufferIndex = (bufferIndex + 1) % BUFFER_SIZE;

        Timber.v("pace detected %b spm stable %b bpm valid %b", paceDetected,
                isSpmStable(spm), Util.isBpmValid(spm));

        // All three must hold: nothing detected yet, the reading is stable against the recent
        // average, and Util.isBpmValid accepts it.
        if (!paceDetected && isSpmStable(spm) && Util.isBpmValid(spm)) {
            onSpmDetected(spm);
        }
    }

    private void onSpmDetected(int spm) {
        Timber.v("spm detected: %d", spm);
        paceDetected = true;
        playDetectionFinishedSequence(spm);
    }

    /**
     * Averages all five slots, zeros included, and checks how far the current reading's ratio to
     * that average is from 1. With a buffer of 170, 172, 168, 171 and 170 the average is 170.2,
     * and 1 - 170/170.2 is about 0.001, so 170 is stable. After a single tick of 170 the average
     * is 34 and the ratio is 5, so the check fails. spm 0 with an all-zero buffer gives NaN, which
     * compares false.
     */
    private boolean isSpmStable(int spm) {
        float spmSum = 0;
        for (int v : spmValues) spmSum += v;
        float avrg = spmSum / BUFFER_SIZE;
        Timber.v("this spm: %d average spm: %.1f", spm, avrg);
        return Math.abs(1 - (spm / avrg)) < ACCURACY;
    }

    /**
     * Loops the cheer; Player.loop keeps the listener that is already set. An I/O failure is
     * reported to Crashlytics and rethrown unchecked.
     */
    private void playDetectionLoopingSound() {
        try {
            player.loop(SOUND_ASSET_CROWDCHEER);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Plays the four opening prompts in order, and the looping cheer starts when the last one
     * finishes.
     */
    private void playDetectionStartSequence() {
        try {
            player.play(new Player.OnSequenceCompletedListener() {
                @Override
                public void onSequenceCompleted() {
                    playDetectionLoopingSound();
                }
            }, SOUND_ASSET_SECURE_PHONE, SOUND_ASSET_START_RUNNING, SOUND_ASSET_THREE_BEEP,
                    SOUND_ASSET_DETECTING_PACE);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private void playDetectionFinishedSequence(final int bpm) {
        // Kept in a field. When the sequence ends it posts the sticky event first, then sets the
        // result and finishes, so a subscriber that registers later still receives the value.
        listener = new Player.OnSequenceCompletedListener() {
            @Override
            public void onSequenceCompleted() {

                EventBus.getDefault().postSticky(new PaceDetectedEvent(bpm));

                Intent data = new Intent();
                data.putExtra(EXTRA_BPM, bpm);
                setResult(RESULT_OK, data);

                finish();
            }
        };

        try {
            // Without a valid value the spoken number is left out and only the two closing prompts
            // play.
            if (!Util.isBpmValid(bpm)) {
                player.play(listener, SOUND_ASSET_PACE_MATCHED, SOUND_ASSET_ENJOY_WORKOUT);
            } else {
                player.play(listener, SOUND_ASSET_PACE_MATCHED, String.format(
                        SOUND_ASSET_BPM_PATTERN, bpm), SOUND_ASSET_ENJOY_WORKOUT);
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new RuntimeException(e);
        }
    }

    private void setRandomBackgroundImage() {
        // Picks an index from 1 to 10, puts it into the artwork URL pattern passed to
        // Util.getImageUrl, and loads the result with Picasso.
        int i = new Random(System.currentTimeMillis()).nextInt(10) + 1;
        Uri url = Uri.parse(Util
                .getImageUrl(String.format(
                        "https://admin.app.example/resources/artwork/[display]/player-background-%d.jpg", i)));
        Picasso.get().load(url).into(background);
    }
}
