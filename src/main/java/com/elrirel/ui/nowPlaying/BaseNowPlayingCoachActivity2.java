/*
 * Drives the workout-coaching form of the now-playing screen. It asks the media session for the
 * current workout with a "get_workout" custom command, then fills segment names, timers and
 * progress from sticky EventBus events. For each segment it plays a looping video in a
 * TextureView, and that video pauses and resumes with the music. Share, favorite, the segments
 * screen and finishing each ask for the workout again through the same command and act in its
 * ResultReceiver callback. Finishing first checks the completion percent, then stops the workout
 * in the service, queues tracking data and releases the video player. EventBus subscriptions exist
 * only between onStart and onStop, and the video position is saved in onPause and restored in
 * onResume.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.tables.Segment;
import com.elrirel.model.tables.Workout;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.coaching.CustomMusicController;
import com.elrirel.ui.main.coaching.SegmentsActivity;
import com.elrirel.ui.main.coaching.WorkoutChooseMusicActivity;
import com.elrirel.ui.main.coaching.event.WorkoutCountDownEvent;
import com.elrirel.ui.main.coaching.event.WorkoutFinishedEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.main.coaching.jobs.TrackWorkoutAdvanceJob;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.center_widget.TrainView;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.nowPlaying.task.CheckFavoriteWorkoutJob;
import com.elrirel.ui.widget.AutoFitTextureView;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.Constants;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Subclasses supply displayWorkoutInfo and setWorkOutDetail; this class owns the video player, the
 * music controller view model and the favorite state.
 */
public abstract class BaseNowPlayingCoachActivity2 extends FlavorBaseNowPlayingActivity2 {

  @BindView(R.id.player_video) AutoFitTextureView playerVideo;
  /**
   * Created the first time prepareForVideoPlay runs and set back to null by destroyVideo, so null
   * means no video is loaded.
   */
  private MediaPlayer mediaPlayer;
  /**
   * Video position in milliseconds, read from preferences in onResume, applied once when the video
   * is prepared and then reset to 0.
   */
  private int currentPosition;
  /**
   * Created at most once, inside the first successful "get_workout" reply.
   */
  private CustomMusicController customMusicController;

  /**
   * Set by createCenterInfoview; it stays null until the center view has been created, so callers
   * check it first.
   */
  protected TrainView info;
  /**
   * Holds the segment from the latest WorkoutSegmentChangedEvent; it is null until the first one
   * arrives.
   */
  protected Segment activeSegment;
  /**
   * Cached from FavoriteChangedEvent; each toggle request sends the opposite of this value.
   */
  private boolean isFavoriteWorkout;
  private static final String KEY_CURRENT_VIDEO_POSITION = "video_position";
  /**
   * Request code for SegmentsActivity; onActivityResult reads result codes 1 to 4 only for this
   * request.
   */
  private static final int REQ_PAUSE = 102;
  private static final int MAX_PERCENT = 100;

  @Override
  public void onServiceConnected(MusicService musicService) {
    super.onServiceConnected(musicService);

    Timber.v("MusicService connected");
  }

  /**
   * Adapts the shared control bar for workouts. Each optional view is null-checked before its
   * visibility is changed.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (vArrowUp != null) {
      vArrowUp.setVisibility(View.VISIBLE);
    }

    if (controlBarButtons.nextTrack != null) {
      controlBarButtons.nextTrack.setVisibility(View.GONE);
    }

    if (controlBarButtons.flagfinish != null) {
      controlBarButtons.flagfinish.setVisibility(
          getResources().getBoolean(R.bool.flag_workout_finish) ? View.VISIBLE : View.GONE);
    }

    if (controlBarButtons.changeMusic != null) {
      controlBarButtons.changeMusic.setVisibility(View.VISIBLE);
    }

    // Keeps the display awake for the whole workout when the user preference is on;
    // onFinishWorkoutConfirmed clears the flag.
    if (LocalPreferences.isKeepScreenOnDuringWorkout()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    if (vShare != null) {
      vShare.setVisibility(View.GONE);
    }

    if (vCoolDown != null) {
      vCoolDown.setVisibility(View.GONE);
    }

    if (vJumpBack != null) {
      vJumpBack.setVisibility(View.GONE);
    }
  }

  @Override protected int getControlBarId() {
    return R.layout.widget_nowplaying_control_bar_coaching;
  }

  @Override public void onConnected(MediaControllerCompat mediaController) {
    super.onConnected(mediaController);

    Log.v("BaseNowPlayingCoachActivity2", "onConnected");
    // The reply is delivered through a Handler on the calling thread's looper. A missing workout
    // is logged, reported and closes the screen, because nothing below can run without it.
    mediaControllerCompat.sendCommand("get_workout", new Bundle(), new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Log.v("BaseNowPlayingCoachActivity2", "GET_WORKOUT onConnected onReceiveResult");
          Workout workout = resultData.getParcelable("workout_data");

          if (workout == null) {
            Timber.e("BaseNowPlayingCoachActivity started, workout is null.");
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("BaseNowPlayingCoachActivity started, workout is null"));
            finish();
            return;
          }
          setWorkOutDetail(workout);
          Bundle bundle = new Bundle();
          bundle.putParcelable(CustomMusicController.KEY_WORKOUT, workout);
          // The null check stops a reconnect from adding a second mix observer and a second
          // lifecycle observer.
          if (customMusicController == null) {
            customMusicController = new ViewModelProvider(BaseNowPlayingCoachActivity2.this, new ViewModelWithArgumentsFactory(bundle))
                    .get(CustomMusicController.class);
            // Each prepared mix starts the music service with a list provider that begins at the
            // chosen mix id.
            customMusicController.getMixPreparedEvent().observe(BaseNowPlayingCoachActivity2.this, mixPreparedEvent -> {
              MusicService2.Companion.start(BaseNowPlayingCoachActivity2.this,
                      new NextMixFromListProvider(mixPreparedEvent.getMixIdList(), mixPreparedEvent.getStartMixId())
                      , null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
            });

            getLifecycle().addObserver(customMusicController);
          }

          // Queues a background check of this workout's favorite state by its id.
          jobManager.addJobInBackground(new CheckFavoriteWorkoutJob(workout.id));
          // Replays the last sticky segment event here, so the segment header and video are filled
          // once the workout is known.
          WorkoutSegmentChangedEvent event =
                  EventBus.getDefault().getStickyEvent(WorkoutSegmentChangedEvent.class);
          if (event != null) {
            onWorkoutSegmentChangedEvent(event);
          }
          displayWorkoutInfo(workout);
        }
      }
    });
  }

  @Override protected void onStart() {
    super.onStart();

    // Because the subscribers are sticky, registering here at once delivers the latest finished,
    // segment and countdown events that are already posted.
    EventBus.getDefault().register(this);
  }

  @Override protected void onStop() {
    super.onStop();

    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onChangeMusic() {
    // Opens the music chooser with no preselected values.
    WorkoutChooseMusicActivity.start(this, null, null,
            null, null);
  }

  @Override
  protected void onFinishWorkoutMenuSelected() {
    super.onFinishWorkoutMenuSelected();
    onFinishWorkoutClick();
  }

  @Override @Optional @OnClick(R.id.vChangeMusic)
  public void onMenuChangeMusicClick() {
    // Each menu handler runs its action and then closes the menu with onMenuCancel.
    onChangeMusic();
    onMenuCancel();
  }

  @Override @Optional @OnClick(R.id.vFlagFinish)
  public void onMenuFlagFinishClick() {
    onFinishWorkoutMenuSelected();
    onMenuCancel();
  }

  @Override @Optional @OnClick(R.id.vShareWorkout)
  public void onMenuShareWorkoutClick() {
    // The shared text is the workout message built from the name, then a space, then the workout
    // URL formatted with the id.
    mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Workout workout = resultData.getParcelable("workout_data");
          ShareManager.shareOther(BaseNowPlayingCoachActivity2.this, ShareManager.getShareWorkoutMessage(getResources(), 1, workout.getName()) + " " + getResources().getString(R.string.workout_url, String.valueOf(workout.id)));
        }
      }
    });

    onMenuCancel();
  }

  @Override @Optional @OnClick(R.id.vAddOrRemoveFavorite)
  public void onMenuAddOrRemoveFavoriteClick() {
    mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Workout workout = resultData.getParcelable("workout_data");
          // Sends the id as a string and the inverse of the cached favorite flag, so each tap
          // flips the state.
          SetFavoriteJob.workout("" + workout.id, !isFavoriteWorkout);
        }
      }
    });
    onMenuCancel();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handled items return true; unknown ids are passed to the superclass.
    switch (item.getItemId()) {
      case R.id.menu_change_music:
        onChangeMusic();
        break;
      case R.id.menu_flag_finish:
        onFinishWorkoutMenuSelected();
        break;
      case R.id.menu_add_or_remove_favorite:
          mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
              @Override
              protected void onReceiveResult(int resultCode, Bundle resultData) {
                  super.onReceiveResult(resultCode, resultData);
                  if (resultCode == Activity.RESULT_OK) {
                      Workout workout = resultData.getParcelable("workout_data");
                      SetFavoriteJob.workout("" + workout.id, !isFavoriteWorkout);
                  }
              }
          });
              break;
      case R.id.menu_share_workout:
          mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
              @Override
              protected void onReceiveResult(int resultCode, Bundle resultData) {
                  super.onReceiveResult(resultCode, resultData);
                  if (resultCode == Activity.RESULT_OK) {
                      Workout workout = resultData.getParcelable("workout_data");
                      ShareManager.shareOther(BaseNowPlayingCoachActivity2.this, ShareManager.getShareWorkoutMessage(getResources(), 1, workout.getName()) + " " + getResources().getString(R.string.workout_url, String.valueOf(workout.id)));
                  }
              }
          });
              break;
      case android.R.id.home:
        finish();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }

  protected abstract void displayWorkoutInfo();

  @Override protected BaseCenterInfoView createCenterInfoview(ViewStub viewStub) {
    // Keeps the TrainView so that exercise counts, trainer image and trainer name can be set on it
    // later.
    info = new TrainView(viewStub);

    return info;
  }

  protected abstract void displayWorkoutInfo(Workout workout);

  public abstract void setWorkOutDetail(Workout workout);

  /**
   * The sticky event is removed first so it is not delivered again on the next registration, which
   * would finish the workout twice.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onWorkoutFinishedEvent(WorkoutFinishedEvent ev) {
    EventBus.getDefault().removeStickyEvent(ev);

    onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onWorkoutSegmentChangedEvent(WorkoutSegmentChangedEvent ev) {
    Log.v("BaseNowPlayingCoachActivity2", "onWorkoutSegmentChangedEvent");
    // Stops the previous segment's video before the new segment's media is chosen.
    pauseVideoIfPlaying();
    activeSegment = ev.getSegment();
    mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        Log.v("BaseNowPlayingCoachActivity2", "onWorkoutSegmentChangedEvent onReceiveResult");
        Workout workout = resultData.getParcelable("workout_data");
        if (workout == null) {
          return;
        }
        // For multifunctional workouts a segment video wins over a segment image; with neither,
        // only a warning is logged and the current background stays.
        if (workout.getMultifunctional()) {
          if (!TextUtils.isEmpty(activeSegment.getMfVideoUrl())) {
            prepareForVideoPlay(Util.getVideoUrl(ev.getSegment().getMfVideoUrl()));
          } else if (!TextUtils.isEmpty(activeSegment.getMfImageUrl())) {
            setBackgroundImage(Util.getImageUrl(activeSegment.getMfImageUrl()));
          } else {
            Timber.w("multifunctional workout without MF video or MF image url. workout #" + workout.getId());
          }
        }
        displayExcercises(ev);

        if (activityTitle != null) {
          activityTitle.setText(workout.getName());
        }

        if (segmentDetails != null) {
          segmentDetails.setVisibility(View.VISIBLE);
          // Splits at the first hyphen into at most two parts. For example, "Warm Up - Easy jog"
          // gives the name "Warm Up" and the description "Easy jog", and "Sprint" gives the name
          // "Sprint" with an empty description.
          String[] parts = activeSegment.getName().split("-", 2);

          if (parts.length > 1) {
            if (segmentDesc != null) {
              segmentDesc.setText(parts[1].trim());
            }

            if (segmentName != null) {
              segmentName.setText(parts[0].trim());
            }
          } else {
            if (segmentDesc != null) {
              segmentDesc.setText("");
            }

            if (segmentName != null) {
              segmentName.setText(activeSegment.getName());
            }
          }
        }
        Picasso.get().load(Util.getImageUrl(activeSegment.getIconImageSmall())).into(activityIcon);
      }
    });
  }

  protected void displayExcercises(WorkoutSegmentChangedEvent ev) {
    if (info != null) {
      // Shows the position as number/count, for example "3/8".
      info.setExercises(ev.getExcerciseNumber() + "/" + ev.getExcerciseCount());
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onWorkoutCountDownEvent(WorkoutCountDownEvent ev) {
    Log.v("BaseNowPlayingCoachActivity2", "onWorkoutCountDownEvent");
    setIntervalMode();
    // The elrirel client shows elapsed workout time. Other clients show the time that remains.
    displayTime(Constants.CLIENT_ELRIREL.equals("elrirel") ? ev.getTotalTimeElapsed() : ev.getTotalTimeLeft(), ev.getTotalWorkoutTime());
    // The segment time left is in seconds and is shown as mm:ss; for example, 125 becomes "02:05".
    activityTime.setText(String.format("%02d:%02d", ev.getTimeLeft() / 60, ev.getTimeLeft() % 60));

    Log.v("displayTime", "remainingTime ==> " + String.format("%02d:%02d", ev.getTimeLeft() / 60, ev.getTimeLeft() % 60));
    Log.v("displayTime", "totalTime ==> " + String.format("%02d:%02d", ev.getTotalWorkoutTime() / 60, ev.getTotalWorkoutTime() % 60));
    segmentProgress.setProgressColor(getResources().getColor(R.color.fit_orange));
    // Percent of the whole workout already done. For example, a total of 1800 with 450 left gives
    // 1350 * 100 / 1800 = 75.
    segmentProgress.setPercent((int) ((long) ((ev.getTotalWorkoutTime() - ev.getTotalTimeLeft()) * 100) / ev.getTotalWorkoutTime()));
  }


  /**
   * Makes the video follow the music: stopped or paused pauses it, playing resumes it, and other
   * states are ignored.
   */
  @Override public void onPlaybackStateChanged(PlaybackStateCompat state) {
    super.onPlaybackStateChanged(state);

    Timber.v("onPlaybackStateChanged %d", state.getState());

    switch (state.getState()) {
      case PlaybackStateCompat.STATE_STOPPED:
      case PlaybackStateCompat.STATE_PAUSED:
        pauseVideoIfPlaying();
        break;
      case PlaybackStateCompat.STATE_PLAYING:
        resumeVideoIfPaused();
        break;
    }
  }

  @Override public void onActivity() {
    // The mix title is read before the async request and passed as an empty string when no
    // now-playing info was posted.
    final NowPlayingInfoEvent event = EventBus.getDefault().getStickyEvent(NowPlayingInfoEvent.class);
    mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Workout workout = resultData.getParcelable("workout_data");
          // Opens the segments screen for a result with REQ_PAUSE, passing the active segment id
          // or null before any segment is known.
          SegmentsActivity.start(BaseNowPlayingCoachActivity2.this, workout.id, activeSegment == null ? null : Long.valueOf(activeSegment.getId()), event != null ? event.getMixTitle() : "", REQ_PAUSE);
        }
      }
    });

  }

  @Override protected void onActivityResult(final int requestCode,
                                            final int resultCode,
                                            final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Result codes: 1 finishes the workout and closes, 2 resumes, 3 skips to the next mix and
    // resumes, and 4 leaves playback as it is. Any other code resumes unless the session reports
    // paused; with a controller but no playback state, nothing is resumed.
    if (requestCode == REQ_PAUSE) {
      if (resultCode == 1) {
        onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
        finish();
      } else if (resultCode == 2) {
        resumeWorkout();
      } else if (resultCode == 3) {
        onSkipToNextMixClick();
        resumeWorkout();
      } else if (resultCode != 4) {
        if (mediaControllerCompat != null) {
          if (mediaControllerCompat.getPlaybackState() != null && (mediaControllerCompat.getPlaybackState().getState() != PlaybackStateCompat.STATE_PAUSED)) {
            resumeWorkout();
          }
        } else {
          resumeWorkout();
        }
      }
    }
  }

  /**
   * Returns null here; subclasses may override it to supply pause data.
   */
  protected PauseRunData getPauseRunData() {
    return null;
  }

  /**
   * Order matters: the video is released first, the music is optionally paused, "stop_workout" is
   * sent without waiting for a reply, and then the pace data is requested to build the tracking
   * job.
   */
  protected void onFinishWorkoutConfirmed(boolean stopMusic) {
    Timber.v("workout finish confirmed");
    destroyVideo();
    if (stopMusic) {
      mediaControllerCompat.getTransportControls().pause();
    }
    mediaControllerCompat.sendCommand("stop_workout", null, null);
    mediaControllerCompat.sendCommand("get_workout_pacedetection_data", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Workout workout = resultData.getParcelable("workout_data");
          resultData.getInt("attr_steps");
          float distance = resultData.getFloat("attr_distance_miles");
          int duration = resultData.getInt("attr_run_duration_seconds");
          resultData.getInt("attr_avg_stpes_per_minute");
          // Math.toIntExact throws ArithmeticException if the workout id does not fit in an int.
          // Only distance and duration are taken from the reply; the other values come from the
          // workout.
          ElriRelApplication.getJobManager().addJobInBackground(new TrackWorkoutAdvanceJob(Math.toIntExact(workout.getId()), workout.getTitle(), workout.getTimeMinutes(), distance, duration, workout.getCaloriesBurned()));
        }
      }
    });
    // Lets the screen sleep again and clears the saved background once the workout has ended.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    saveBackground(null);
  }

  protected void onWorkoutFinishAttempt(){
    mediaControllerCompat.sendCommand("get_percent_completed", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          int percent = resultData.getInt("percent_completed");
          // The threshold is 75.0. For example, a workout 80 percent done finishes at once, while
          // one 60 percent done asks the user first; choosing "No" leaves the workout running.
          if(percent >= MAX_PERCENT * 0.75){
            onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
          }else{
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
                }
              }
            };
            new AlertDialog.Builder(BaseNowPlayingCoachActivity2.this, R.style.MyAlertDialogTheme).setTitle(R.string.end_workout_title).setMessage(R.string.end_workout_message).setPositiveButton(R.string.yes, listener).setNegativeButton(R.string.no, listener).create().show();
          }
        }
      }
    });
  }

  protected void resumeWorkout() {
    // Does nothing when there is no controller or no transport controls yet.
    if (mediaControllerCompat != null && mediaControllerCompat.getTransportControls() != null) {
      mediaControllerCompat.getTransportControls().play();
    }
  }

  @Override
  public void onFavoriteStatusChanged() {
    // Same toggle as the menu item: it asks for the workout and requests the inverse of the cached
    // state.
    mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
          Workout workout = resultData.getParcelable("workout_data");
          SetFavoriteJob.workout(String.valueOf(workout.id), !isFavoriteWorkout);
        }
      }
    });
  }

  @Override public void onFavoriteStatusChanged(final FavoriteChangedEvent event) {

    // Only workout favorites matter here. invalidateOptionsMenu rebuilds the menu so the favorite
    // item matches the new flag.
    if (event.getFavoriteType() == FavoriteType.WORKOUT) {
      isFavoriteWorkout = event.isFavorite();
      invalidateOptionsMenu();
      setFavoriteIcon(event.isFavorite());

      // The in-app review is offered only after a real add, not a status check, and only when
      // online and the rate dialog allows it.
      if (!event.isCheckOnly() && event.isFavorite()) {
        if (ConnectionDetector.isConnected(BaseNowPlayingCoachActivity2.this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(BaseNowPlayingCoachActivity2.this)) {
          ElriRelRateDialog.Companion.launchInAppReview(BaseNowPlayingCoachActivity2.this);
        }
      }
    }
  }

  /**
   * Listen mode shows the info wrapper, hides the intervals title and sets the workout to 100
   * percent.
   */
  @Override public void setListenMode() {
    super.setListenMode();

    if (vgInfoWrapper != null) {
      vgInfoWrapper.setVisibility(View.VISIBLE);
    }

    if (tvSetIntervalsTitle != null) {
      tvSetIntervalsTitle.setVisibility(View.GONE);
    }

    setWorkoutPercent(100);
  }

  private void pauseVideoIfPlaying() {
    Timber.v("pauseVideoIfPlaying");
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  private void resumeVideoIfPaused() {
    Timber.v("resumeVideoIfPaused");
    // Calls start whenever a player exists and does not check its state first.
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  /**
   * Reuses the player after reset, or creates it on first use. It loads the URL with the given
   * request headers, loops it and prepares it asynchronously; playback then begins in the prepared
   * listener.
   */
  private void prepareForVideoPlay(String url) {
    Timber.v("prepareForVideoPlay");
    if (mediaPlayer == null) {
      intializeMediaPlayer();
    } else {
      mediaPlayer.reset();
    }

    try {
      Map<String, String> headerMap = new HashMap<>();
      headerMap.put("Accept-Ranges", "bytes");
      headerMap.put("Status", "206");
      headerMap.put("Cache-control", "no-cache");
      final Uri parse = Uri.parse(url);
      mediaPlayer.setDataSource(BaseNowPlayingCoachActivity2.this, parse, headerMap);
      mediaPlayer.setLooping(true);
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      Timber.w(e);
    }

    if (playerImage != null) {
      playerImage.setVisibility(View.GONE);
    }

    if (playerVideo != null) {
      playerVideo.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Keeps the screen on while a video exists. The prepared listener is attached only when the
   * TextureView surface becomes available, together with the output surface.
   */
  private void intializeMediaPlayer() {
    Timber.v("intializeMediaPlayer");
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
      public void onPrepared(MediaPlayer mp) {
        playerVideo.setAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
        mp.start();
        // Seeks to the saved position once and then clears it, so later prepares start from the
        // beginning.
        if (currentPosition > 0) {
          mp.seekTo(currentPosition);
          currentPosition = 0;
        }

        // If the music is paused, the freshly started video is paused too.
        if (mediaControllerCompat.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
          mp.pause();
        }
      }
    };

    mediaPlayer = new MediaPlayer();

    playerVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      private Surface s;

      @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
          s = new Surface(surface);
          mediaPlayer.setSurface(s);
          mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
          mediaPlayer.setOnPreparedListener(onPreparedListener);
        } catch (Exception ex) {
          Timber.w("Error playing video: %s", ex.getMessage());
        }
      }

      @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

      }

      // Releases this listener's Surface; returning true lets the TextureView release the
      // SurfaceTexture itself.
      @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (s != null) {
          s.release();
          s = null;
        }
        return true;
      }

      @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

      }
    });
  }

  @Override protected void onPause() {
    super.onPause();

    if (mediaPlayer != null) {
      // commit writes synchronously into this activity's private preferences, so the position is
      // stored before the activity may be stopped.
      getPreferences(Context.MODE_PRIVATE).edit()
          .putInt(KEY_CURRENT_VIDEO_POSITION, mediaPlayer.getCurrentPosition())
          .commit();
    }
  }

  @Override protected void onResume() {
    super.onResume();

    SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
    // A default of 0 means no seek is done when the video is next prepared.
    currentPosition = prefs.getInt(KEY_CURRENT_VIDEO_POSITION, 0);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    destroyVideo();
  }

  /**
   * Setting the field to null makes a second call do nothing, which matters because both
   * onFinishWorkoutConfirmed and onDestroy call it.
   */
  private void destroyVideo() {
    Timber.v("destroyVideo");
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  protected Workout getWorkout() {
    // Returns null while the music service or its workout controller is not available.
    if (getMusicService() == null || getMusicService().getWorkoutServiceController() == null) {
      return null;
    }

    return getMusicService().getWorkoutServiceController().getWorkout();
  }

  protected void displayTrainerImage() {
    // Skips the update when the center view is not created yet or the trainer image path is empty.
    if (info == null || TextUtils.isEmpty(getWorkout().getTrainerImage())) {
      return;
    }

    info.setTrainerImage(Util.getImageUrl(getWorkout().getTrainerImage()));
  }

  protected void displayTrainerName() {
    if (info == null) {
      return;
    }

    info.setTrainerName(getWorkout().getTrainerName());
  }

  @Override
  public void onFinishWorkoutClick() {
    onWorkoutFinishAttempt();
  }
}
