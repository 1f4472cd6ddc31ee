/*
 * Holds the control bar's button views and forwards each tap to a CallBack supplied by the owner,
 * so different screens can reuse the same bar. The binding class fills the view fields and
 * attaches listeners that call the package-private handlers here, each of which passes straight
 * through to the CallBack method of the same name. That binding treats six of the buttons as
 * optional but requires play_button and forward.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;

public class ControlBarButtons
{
    /**
     * Not checked for null; a null callback makes the first tap throw NullPointerException.
     */
    CallBack callBack;
    public ControlBarButtons(CallBack callBack) {
        this.callBack = callBack;
    }
    public interface CallBack {
        void onFavoriteStatusChanged();
        void onNextTrackClick();
        void onSkipToNextMixClick();
        void onTracklist();
        void onPlayPauseClick();
        void onPauseRun();
        void onChangeMusic();
        void onFinishWorkoutClick();
    }

    @OnClick(R.id.nowplaying_favorite) @Optional
    void onFavoriteStatusChanged() { callBack.onFavoriteStatusChanged(); }

    /**
     * The forward id leads to onNextTrackClick, while next_track leads to onSkipToNextMixClick.
     */
    @OnClick(R.id.forward) @Optional
    void onNextTrackClick() { callBack.onNextTrackClick(); }

    @OnClick(R.id.next_track) @Optional
    void onSkipToNextMixClick() { callBack.onSkipToNextMixClick(); }

    @OnClick(R.id.tracklist_button) @Optional
    void onTracklist() { callBack.onTracklist(); }

    @OnClick(R.id.play_button) @Optional
    void onPlayPauseClick() { callBack.onPlayPauseClick(); }

    @OnClick(R.id.flag_finish_running) @Optional
    void onPauseRun() { callBack.onPauseRun(); }

    @OnClick(R.id.change_music) @Optional
    void onChangeMusic() { callBack.onChangeMusic(); }

    @OnClick(R.id.flag_finish) @Optional
    void onFinishWorkoutClick() { callBack.onFinishWorkoutClick(); }


    /**
     * These stay null until bound and are set back to null by unbind; optional buttons missing
     * from the layout stay null.
     */
    @BindView(R.id.nowplaying_favorite) ImageView favorite;
    @BindView(R.id.next_track) ImageView nextTrack;
    @BindView(R.id.change_music) ImageView changeMusic;
    @BindView(R.id.play_button) ImageView playButton;
    @BindView(R.id.forward) ImageView forward;
    @BindView(R.id.tracklist_button) View vTrackList;
    @BindView(R.id.flag_finish) ImageView flagfinish;
    @BindView(R.id.flag_finish_running) ImageView finishRunning;
}
