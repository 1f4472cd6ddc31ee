/*
 * Workout details screen where the user picks trainer-suggested music, a genre or their own music,
 * then starts the workout through a countdown. onCreate loads the workout by the intent's id and
 * obtains a CustomMusicController view model. It observes the controller's LiveData to drive the
 * checkboxes, the genre carousel and the start button. Start opens WorkoutCountdownActivity for a
 * result, and a RESULT_OK return calls playAndClose. That method starts the subclass's workout
 * session, starts MusicService2 with a mix provider chosen from custom music, genre or workout,
 * fills MixPanelManager's static fields and finishes. The genre position survives recreation
 * through onSaveInstanceState.
 */
package com.elrirel.ui.main.coaching;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.workout.getgenresbymodality.GenreByModality;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.BaseNextMixProvider;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.music.nextmixproviders.NextMixForWorkoutProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.main.music.mixes.MyGenresListAdapter;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.util.Analytics;
import com.elrirel.util.Constants;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.CustomMusic;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public abstract class BaseWorkoutDetailsActivity extends BaseActivity2 {

    /**
     * Intent extra read as a long. A missing extra gives id 0, which reaches the not-found path
     * unless a workout has that id.
     */
    protected static final String KEY_WORKOUT_ID = "workoutId";

    @BindView(R.id.workout_details_choose_music_icon_check)
    CheckBox cbCustomMusic;

    @BindView(R.id.workout_details_suggested_icon_check)
    CheckBox cbTrainerSuggested;


    @BindView(R.id.workout_details_start)
    View btnStartWorkout;

    @BindView(R.id.workout_details_choose_music)
    TextView tvChooseYourMusic;

    @BindView(R.id.workout_details_suggested_music)
    TextView tvSuggestedMusic;

    @BindView(R.id.workout_details_see_all_label)
    TextView tvSeeAll;

    @BindView(R.id.workout_details_choose_music_button)
    View chooseYourMusicButton;

    @BindView(R.id.workout_details_suggested_music_button)
    View trainersuggestedButton;

    @BindView(R.id.workout_details_mygenres)
    RecyclerView rvMyGenres;

    @BindView(R.id.workout_details_trainer_image)
    ImageView ivTrainerImage;

    /**
     * Request code that ties the countdown's result back to playAndClose in onActivityResult.
     */
    private static final int REQ_COUNTDOWN = 101;
    private static final int INITIAL_POS = 0;

    @BindView(R.id.workout_detail_background)
    ImageView ivBackground;

    protected Workout workout;
    protected CustomMusicController customMusicController;

    /**
     * Package-private so the generated state saver can read and write it across recreation.
     */
    GenreByModality myGenre;

    private static final String KEY_GENRE_POS = "genrePos";
    /**
     * Index into the genre list, saved under KEY_GENRE_POS and clamped when the list arrives.
     */
    private int genrePos = INITIAL_POS;

    protected boolean isCoachMusicSelectable() {
        // Compares a build constant with a fixed string, so the result is the same for the whole
        // build. It gates the music-choice UI updates in the custom music observer.
        return Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The position is restored before the genres observer is registered, so the carousel can
        // reselect it.
        if (savedInstanceState != null) {
            genrePos = savedInstanceState.getInt(KEY_GENRE_POS, INITIAL_POS);
        }

        long workoutId = getIntent().getLongExtra(KEY_WORKOUT_ID, 0);
        workout = ElriRelDB.workouts().getWorkoutById(workoutId);
        // With no workout, the toast is shown and the activity finishes before the controller or
        // any observer is set up.
        if (workout == null) {
            Timber.e("workout not found %d", workoutId);
            Toast.makeText(this, getString(R.string.msgWorkout_NotFoundError, workoutId), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The workout reaches the view model through the factory's arguments bundle.
        Bundle args = new Bundle();
        args.putParcelable(CustomMusicController.KEY_WORKOUT, workout);

        customMusicController = new ViewModelProvider(this, new ViewModelWithArgumentsFactory(args)).get(CustomMusicController.class);

        // The start button is enabled only after a successful mix preparation. A failed event
        // leaves it as it is.
        customMusicController.getMixPreparedEvent().observe(this, mixPreparedEvent -> {
            if (mixPreparedEvent.isSuccess()) {
                btnStartWorkout.setEnabled(true);
            }
        });

        // Choosing music goes straight into the start flow, as if the start button had been
        // tapped.
        customMusicController.isMusicChoosen().observe(this, choosen -> {
            if (choosen) {
                Log.v("ChooseMusic", "isMusicChoosen");
                onWorkoutStartClick();
            }
        });

        // A null value means trainer-suggested music. In that case the suggested button, text and
        // checkbox are selected with the active icon, and the custom ones are cleared with the
        // inactive icon; a non-null value reverses this and shows the music's title.
        customMusicController.getCustomMusic().observe(this, customMusic -> {
            boolean customMusicNotSet = customMusic == null;
            Timber.v("updateSelectedMusic %b", customMusicNotSet);

            if (isCoachMusicSelectable()) {
                tvChooseYourMusic.setText(customMusicNotSet ? getString(R.string.workout_details_choose_music) : customMusic.getTitle());

                trainersuggestedButton.setSelected(customMusicNotSet);
                tvSuggestedMusic.setSelected(customMusicNotSet);
                cbTrainerSuggested.setChecked(customMusicNotSet);

                chooseYourMusicButton.setSelected(!customMusicNotSet);
                tvChooseYourMusic.setSelected(!customMusicNotSet);
                cbCustomMusic.setChecked(!customMusicNotSet);

                cbTrainerSuggested.setButtonDrawable(customMusicNotSet ? R.drawable.icon_check_active3x : R.drawable.icon_check_inactive3x);
                cbCustomMusic.setButtonDrawable(customMusicNotSet ? R.drawable.icon_check_inactive3x : R.drawable.icon_check_active3x);
            }
        });

        customMusicController.isChooseOwnMusic().observe(this, chooseOwnMusic -> {
            if (chooseOwnMusic) {
                // Opens the music chooser with no preselection; all four arguments are null.
                WorkoutChooseMusicActivity.start(this, null, null, null, null);
            }
        });

        customMusicController.getGenres().observe(this, modalityList -> {

            // The carousel is built only when the controller reports a my-genres list and the
            // layout contains the RecyclerView.
            if (customMusicController.hasMyGenresList()) {
                if (rvMyGenres != null) {
                    rvMyGenres.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    // A tap moves the selection, then stores the chosen genre and its position so
                    // playAndClose and state saving use it.
                    rvMyGenres.setAdapter(new MyGenresListAdapter(modalityList, (genreItem, pos) -> {
                        ((MyGenresListAdapter) rvMyGenres.getAdapter()).setSelectedIndex(pos);
                        ((MyGenresListAdapter) rvMyGenres.getAdapter()).notifyDataSetChanged();

                        myGenre = ((MyGenresListAdapter) rvMyGenres.getAdapter()).getSelectedMyGenre();
                        genrePos = pos;
                    }));

                    // Clamps a restored position that no longer fits. For example, a saved 5 with
                    // 3 genres falls back to 0.
                    if (genrePos >= modalityList.size()) {
                        genrePos = INITIAL_POS;
                    }
                    if (modalityList.size() > 0) {
                        ((MyGenresListAdapter) rvMyGenres.getAdapter()).setSelectedIndex(genrePos);
                    }
                    rvMyGenres.scrollToPosition(genrePos);
                    // The previously chosen genre is kept, else the first genre is selected by
                    // default. An empty list leaves myGenre null,
                    // which stops playback in the genre branch of playAndClose.
                    myGenre = modalityList.size() > 0 ? modalityList.get(genrePos) : null;
                }
            }

        });

        // The controller is attached to the lifecycle after all observers are set.
        getLifecycle().addObserver(customMusicController);

        Analytics.instance().workoutSelected(workout);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Some layouts have no "see all" label.
        if (tvSeeAll != null) {

            SpannableString content = new SpannableString(tvSeeAll.getText());
            // Underlines the label's whole text, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            tvSeeAll.setText(content);
        }

        setHeaderTitle(customMusicController.getWorkout().getName());


        // The background view is optional. Its URL comes from getBackgroundImageUrl, which
        // subclasses may override.
        if (ivBackground != null) {
            Picasso.get()
                    .load(getBackgroundImageUrl())
                    .placeholder(R.drawable.placeholder_square)
                    .into(ivBackground);
        }

        // The trainer image loads only when the workout has an image path. It is resized to a
        // square of the workout_details_trainer_image dimension.
        if (!TextUtils.isEmpty(customMusicController.getWorkout().getTrainerImage())) {
            Picasso.get()
                    .load(Uri.parse(Util.getImageUrl(customMusicController.getWorkout().getTrainerImage())))
                    .resize(getResources().getDimensionPixelSize(R.dimen.workout_details_trainer_image), getResources().getDimensionPixelSize(R.dimen.workout_details_trainer_image))
                    .placeholder(R.drawable.user_avatar_background)
                    .into(ivTrainerImage);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the carousel position so onCreate can restore it after recreation.
        outState.putInt(KEY_GENRE_POS, genrePos);
    }

    protected String getBackgroundImageUrl() {
        // Random background by default.
        return Util.getRandomBackgroundImageUrl();
    }

    @OnClick(R.id.workout_details_start)
    void onWorkoutStartClick() {

        // Passes the workout id and the animated-logo flag to the countdown, whose result returns
        // here under REQ_COUNTDOWN.
        WorkoutCountdownActivity.startForResult(this, REQ_COUNTDOWN, customMusicController.getWorkout().getId(), isAnimatedLogoOnCountdown());
    }

    @OnClick(R.id.workout_details_choose_music_button)
    @Optional
    void onChooseOwnMusic() {
        customMusicController.onChooseOwnMusic();
    }

    @OnClick(R.id.workout_details_suggested_music_button)
    @Optional
    void onTrainerSuggestedMusic() {
        customMusicController.onTrainerSuggestedMusic();
    }

    /**
     * The "see all" label does the same as the choose-music button.
     */
    @OnClick(R.id.workout_details_see_all_label)
    @Optional
    void onAllMusicClick() {
        customMusicController.onChooseOwnMusic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK countdown starts playback. A cancelled countdown leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_COUNTDOWN: {
                    playAndClose();
                    break;
                }
            }
        }
    }

    /**
     * Default countdown shows the number. Subclasses return true to request the animated logo.
     */
    protected boolean isAnimatedLogoOnCountdown() {
        return false;
    }

    /**
     * Provides the source of the coach's music for the given workout.
     *
     * @param workout workout to be played
     */
    protected BaseNextMixProvider getNextMixForWorkoutProvider(Workout workout) {
        // Both ids are turned into strings for the provider.
        return new NextMixForWorkoutProvider(workout.modalityId + "", workout.id + "");
    }

    /**
     * Returns the workout session id that is passed to the music service.
     */
    protected abstract Long startWorkout();

    public void playAndClose() {

        // The session starts before any music check. In the genre branch with a null myGenre, the
        // method returns after this without starting music or finishing the activity.
        Long workoutSessionId = startWorkout();

        CustomMusic customMusic = customMusicController.getCustomMusic().getValue();
        // Three paths: no custom music and the genre client check passes, so genre music; no
        // custom music otherwise, so the workout's coach music; or custom music, so its mix list.
        if (customMusic == null) {
              // Compares a build constant with a fixed string, so the same branch is taken
              // throughout a build.
              if (Constants.CLIENT_ELRIREL.equalsIgnoreCase("elrirel")) {
                  if(myGenre==null){
                      Timber.w("cannot start music, mygenre is null");
                      return;
                  }
                  MusicService2.Companion.start(this, new NextMixForGenreProvider(myGenre.getId() + ""), workoutSessionId, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                  Analytics.instance().workoutMusicSelection(myGenre.getId() + "", myGenre.getTitle());
                  MixPanelManager.locationOfMixPlayed = "Music - Cardio Strength";
                  MixPanelManager.genreOfMixPlayed =  myGenre.getTitle();
                  MixPanelManager.workoutTitle = workout.getName();
                  MixPanelManager.programName = workout.getProgramname();
                  MixPanelManager.coachName = workout.getTrainerName();
                  MixPanelManager.isCoach = "True";
                  MixPanelManager.listName="";
                  MixPanelManager.listId="";
            } else {

                // The provider comes from getNextMixForWorkoutProvider, so subclasses can change
                // the coach music source.
                MusicService2.Companion.start(this, getNextMixForWorkoutProvider(workout), workoutSessionId, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                Analytics.instance().workoutSelectedByCoach(workout);
                MixPanelManager.locationOfMixPlayed = "Music - Cardio Strength";
                MixPanelManager.genreOfMixPlayed =  myGenre != null ? myGenre.getTitle() : "";
                MixPanelManager.workoutTitle = workout.getName();
                MixPanelManager.programName = workout.getProgramname();
                MixPanelManager.coachName = workout.getTrainerName();
                MixPanelManager.isCoach = "True";
                MixPanelManager.listName="";
                MixPanelManager.listId="";
            }
        } else {
            Log.v("ChooseMusic","customMusic");
            // Plays the chosen mix ids in list order. The second provider argument is null.
            MusicService2.Companion.start(this, new NextMixFromListProvider(customMusic.getMixIdList(), null), workoutSessionId, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

            Analytics.instance().workoutMusicSelection(customMusic.getSourceId(), customMusic.getTitle());
            MixPanelManager.locationOfMixPlayed = "Music - Cardio Strength";
            MixPanelManager.genreOfMixPlayed =  myGenre != null ? myGenre.getTitle() : "";
            MixPanelManager.workoutTitle = workout.getName();
            MixPanelManager.programName = workout.getProgramname();
            MixPanelManager.coachName = workout.getTrainerName();
            MixPanelManager.isCoach = "True";
            MixPanelManager.listName="";
            MixPanelManager.listId="";
        }

        // close this activity
        finish();
    }
}
