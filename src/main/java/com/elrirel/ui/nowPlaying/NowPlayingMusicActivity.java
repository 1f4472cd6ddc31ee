/*
 * Runs the music-only player screen, whose ListenView center widget switches between listen mode,
 * showing the mix title and DJ name, and interval mode, showing timer progress. onStart picks the
 * mode from intervalMode each time the screen starts. When the music service connects, the
 * running-man icon is hidden while the interval timer runs, and in interval mode the center widget
 * gets the controller's current state right away, without waiting for the next tick.
 */
package com.elrirel.ui.nowPlaying;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.service.music.MusicService;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.center_widget.ListenView;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.util.Constants;

public class NowPlayingMusicActivity extends FlavorBaseNowPlayingActivity {

    /**
     * Set by createCenterInfoview; the mode and tick methods use it without a null check, so they
     * rely on it having been created.
     */
    private ListenView info;

    public static void start(Context context, String hash, String type) {
        // Sets player mode 1 before delegating the launch to the shared starter.
        ElriRelApplication.setPlayerMode(1);
        BaseNowPlayingActivity.start(NowPlayingMusicActivity.class, context, hash, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLogoVisibility(View.VISIBLE);
        // The favorite and next-track buttons follow boolean resources and are skipped when the
        // layout lacks them.
        if(controlBarButtons.favorite != null) {
            controlBarButtons.favorite.setVisibility(getResources().getBoolean(
                    R.bool.favorites) ? View.VISIBLE : View.GONE);
        }

        if(controlBarButtons.nextTrack != null) {
            controlBarButtons.nextTrack.setVisibility(getResources().getBoolean(
                    R.bool.skip_to_next) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start so a returning screen matches the current mode.
        if (intervalMode) {
            setIntervalMode();
        } else {
            setListenMode();
        }
    }

    @Override
    protected BaseCenterInfoView createCenterInfoview(ViewStub stub) {
        info = new ListenView(stub);
        return info;
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        super.onPlayingInfo(event);
        setBackgroundImage(event.getMix().getBackgroundImage());

        if (!intervalMode) {
            info.setLine1(event.getMixTitle());
            info.setLine2(event.getDjName());
        }
    }

    @Override
    public void setIntervalMode() {
        super.setIntervalMode();
        // In interval mode the logo stays visible only when CLIENT_GOLD equals "elrirel",
        // ignoring case.
        setLogoVisibility(Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel") ? View.VISIBLE : View.GONE);
        if (ivRunningMan != null) {
            ivRunningMan.setVisibility(View.GONE);
        }
        info.setLine2(getString(R.string.nowplaying_listen_time));
    }

    @Override
    public void setListenMode() {
        super.setListenMode();
        setLogoVisibility(View.VISIBLE);
        if (ivRunningMan != null) {
            ivRunningMan.setVisibility(View.VISIBLE);
        }
        // The lines are left unchanged until both the service and its current mix are available.
        if (getMusicService() != null && getMusicService().getCurrentMix() != null) {
            info.setLine1(getMusicService().getCurrentMix().getTitle());
            info.setLine2(getMusicService().getCurrentMix().getDj().getName());
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void onPauseRun() {
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);

        if(ivRunningMan != null) {
            // The running-man icon shows only while the interval timer is not running.
            ivRunningMan.setVisibility(
                    getMusicService().getIntervalServiceController().isTimerRunning()
                            ? View.GONE : View.VISIBLE);
        }

        if(intervalMode) {
            // The controller's round index starts at zero, so adding 1 makes index 0 display as
            // round 1.
            onIntervalTick(
                    getMusicService().getIntervalServiceController().isWorkingPhase(),
                    getMusicService().getIntervalServiceController().getTimeElapsed(),
                    getMusicService().getIntervalServiceController().getTotalTimeElapsed(),
                    getMusicService().getIntervalServiceController().getPhaseDurarion(),
                    getMusicService().getIntervalServiceController().getSet(),
                    getMusicService().getIntervalServiceController().getCurrentRoundIndex() + 1);
        }
    }

    @Override
    public void onIntervalTick(boolean workingPhase, int timeElapsed, int elapsedTotal,
                               int phaseDuration, int set) {
        super.onIntervalTick(workingPhase, timeElapsed, elapsedTotal, phaseDuration, set);
        info.setTotalTimeElapsed(elapsedTotal);
        // Sets are shown one-based: set 0 displays as "1".
        info.setSet(String.valueOf(set + 1));
    }

    @Override
    public void onIntervalTick(boolean workingPhase, int timeElapsed, int elapsedTotal,
                               int phaseDuration, int set, int round) {
        super.onIntervalTick(workingPhase, timeElapsed, elapsedTotal, phaseDuration, set, round);
        info.setTotalTimeElapsed(elapsedTotal);
        info.setSet(String.valueOf(set + 1));
        // Unlike the five-argument tick, this one also updates the round count.
        info.setRoundCount(round);
    }
}
