package com.elrirel.ui.main.running;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForBpmProvider;
import com.elrirel.ui.nowPlaying.NowPlayingRunningActivity2;

/**
 * Entry screen of "Detect my pace". Start running opens PaceDetectActivity; the steps per minute
 * it returns pick the music: mixes of that BPM play on the running player.
 */
public class DetectMyPaceActivity extends BaseActivity {

    private static final int REQ_DETECT_PACE = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DetectMyPaceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_detect_my_pace);
        setHeaderTitle(getString(R.string.title_pace_detection));
    }

    public void onStartRunning() {
        PaceDetectActivity.start(this, REQ_DETECT_PACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DETECT_PACE && resultCode == RESULT_OK && data != null) {
            int bpm = data.getIntExtra(PaceDetectActivity.EXTRA_BPM, 0);
            MusicService2.Companion.start(this, new NextMixForBpmProvider(String.valueOf(bpm)), null,
                    MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
            // Sets player mode 2 (running); a null background picks a random one.
            NowPlayingRunningActivity2.start(this, null);
            finish();
        }
    }
}
