/*
 * Compact player bar that is shown only while the app's media session reports playing or paused.
 * It takes its icon and title from sticky EventBus events and offers play/pause plus a tap that
 * opens PlayActivity. EventBus registration follows the view's lifetime, while the
 * MediaControllerCompat callback is attached in onResume and removed in onPause. When a workout
 * finishes or the interval timer stops, the last now-playing event is passed through the
 * now-playing handler again.
 */
package com.elrirel.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.nowPlaying.PlayActivity;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MiniPlayerFragment extends BaseFragment {

    /**
     * Root of the bar; it starts GONE and is shown or hidden according to playback state.
     */
    @BindView(R.id.mini_player)
    RelativeLayout mini_player;
    @BindView(R.id.mini_player_icon)
    ImageView ivIcon;
    @BindView(R.id.mini_player_play_pause_button)
    ImageView ivPlayPause;
    @BindView(R.id.mini_player_title)
    TextView tvTitle;

    private View mainView;
    /**
     * Set in onResume only when the session exists and is active; while it is null, play/pause
     * does nothing.
     */
    private MediaControllerCompat mediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_mini_player, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mini_player.setVisibility(View.GONE);
        // Registering once the view exists matters because sticky subscriptions deliver the last
        // posted events at once, and those handlers write to ivIcon and tvTitle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view stops events from arriving after its views are torn
        // down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * sticky = true also delivers the latest event of each type at registration; MAIN keeps the
     * view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIntervalPhaseChangeEvent(IntervalPhaseChangeEvent event){
        Timber.v("IntervalPhaseChangeEvent");
        ivIcon.setImageResource(event.isWorking() ? R.drawable.icon_work : R.drawable.icon_rest);
        tvTitle.setText(event.isWorking() ? R.string.work_period : R.string.rest_period);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWorkoutSegmentChangedEvent(WorkoutSegmentChangedEvent event){
        Timber.v("WorkoutSegmentChangedEvent");
        // Loads the segment's small icon asynchronously from the URL built by Util, while the
        // title changes immediately.
        Picasso.get().load(Util.getImageUrl(event.getSegment().getIconImageSmall())).into(ivIcon);
        tvTitle.setText(event.getSegment().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNowPlayingInfoEvent(NowPlayingInfoEvent event){
        Timber.v("NowPlayingInfoEvent");
        // Only player modes 1 and 4 show the track info
        if(ElriRelApplication.getPlayerMode() == 1
                || ElriRelApplication.getPlayerMode() == 4) {
            ivIcon.setImageResource(R.drawable.imgpsh_fullsize);
            tvTitle.setText(event.getTrackName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWorkoutServiceControlEvent(WorkoutServiceControlEvent event) {
        // Other actions are ignored. The cached now-playing event puts the track info back over
        // the workout label; nothing happens if none has been posted.
        if (event.getAction() == WorkoutServiceControlEvent.WORKOUT_FINISHED) {
            NowPlayingInfoEvent nowPlayingInfoEvent = EventBus.getDefault().getStickyEvent(NowPlayingInfoEvent.class);
            if(null != nowPlayingInfoEvent) {
                onNowPlayingInfoEvent(nowPlayingInfoEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {
        // Same as the workout case: only a stopped timer brings back the cached track info.
        if (event.getAction() == IntervalServiceControlEvent.TIMER_STOPPED) {
            NowPlayingInfoEvent nowPlayingInfoEvent = EventBus.getDefault().getStickyEvent(NowPlayingInfoEvent.class);
            if(null != nowPlayingInfoEvent) {
                onNowPlayingInfoEvent(nowPlayingInfoEvent);
            }
        }
    }

    /**
     * The icon shows the available action: pause while playing, play otherwise.
     */
    private void setPlaying(boolean playing) {
        ivPlayPause.setImageResource(playing ? R.drawable.ic_pause_big : R.drawable.ic_play_big);
    }



    @OnClick(R.id.mini_player_play_pause_button)
    void onPlayPause() {
        // Needs both a controller and a state. Every state other than STATE_PLAYING, including
        // paused, stopped and buffering, sends play.
        if(null != mediaController) {
            PlaybackStateCompat stateObj = mediaController.getPlaybackState();
            if(null != stateObj) {
                final int state = stateObj.getState();


                if (state != PlaybackStateCompat.STATE_PLAYING) {
                    mediaController.getTransportControls().play();
                } else {
                    mediaController.getTransportControls().pause();
                }

            }
        }
    }

    @OnClick(R.id.mini_player)
    void onMiniPlayerClick() {
        Intent i = new Intent(this.getActivity(), PlayActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Receives updates only between registration in onResume and removal in onPause.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // Playing or paused shows the bar and any other state hides it; the null checks cover
            // callbacks that arrive after the view is gone.
            setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_PAUSED) {
                if (mini_player != null) {
                    mini_player.setVisibility(View.VISIBLE);
                }
            }else if (mini_player != null) {
                mini_player.setVisibility(View.GONE);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Metadata changes go only to the superclass; the title comes from EventBus events
            // instead.
            super.onMetadataChanged(metadata);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new controller is built from the session token on each resume, and the callback is
            // registered before the state is read so later changes are caught.
            if(ElriRelApplication.getMediaSession() != null && ElriRelApplication.getMediaSession().isActive()) {
                mediaController = new MediaControllerCompat(getActivity(), ElriRelApplication.getMediaSession().getSessionToken());
                mediaController.registerCallback(mediaControllerCallback);
                // Only shows the bar here; other states leave its current visibility, which starts
                // as GONE.
                if(mediaController.getPlaybackState() != null) {
                    if(mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                        mini_player.setVisibility(View.VISIBLE);
                    }else if(mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED){
                        mini_player.setVisibility(View.VISIBLE);
                    }
                }
                setPlaying(mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
            }
        }catch (Exception e){
            // Exceptions while connecting are logged, not rethrown, so the fragment still resumes.
            Timber.e(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the callback is removed; the controller object is kept until the next onResume
        // replaces it.
        if(mediaController != null)
            mediaController.unregisterCallback(mediaControllerCallback);
    }
}
