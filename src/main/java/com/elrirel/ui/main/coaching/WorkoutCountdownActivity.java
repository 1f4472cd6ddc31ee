/*
 * Shows the pre-workout countdown, which first requires the workout terms to be accepted and, once
 * counting starts, downloads the workout's cues. Acceptance either is already stored in
 * LocalPreferences or is given through a dialog whose agree button runs a background job. That
 * job's AcceptWorkoutDisclaimerEvent stores the flag and starts the countdown. Back, cancel or a
 * failed job end the screen with RESULT_CANCELED. Cue progress arrives as CueDownloadedEvent and
 * decides whether the countdown may finish when time is up.
 */
package com.elrirel.ui.main.coaching;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.widget.Toast;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.service.CueDownloadedEvent;
import com.elrirel.ui.main.workkouts.WorkoutCuesCacheExecutor;
import com.elrirel.ui.user.event.AcceptWorkoutDisclaimerEvent;
import com.elrirel.ui.user.task.AcceptWorkoutDisclaimerJob;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkoutCountdownActivity extends BaseCountdownActivity2 implements
        DialogInterface.OnClickListener {

    private static final String KEY_ANIMATED_LOGO = "animated_logog";
    private static final String KEY_WORKOUT_ID = "key_workout_id";
    /**
     * Enough cues to begin even if more remain. With 10 cues, 3 downloaded is enough and 2 is not.
     */
    private static final int MIN_CUES_DOWNLOADED_BEFORE_WORKOUT_START = 3;
    /**
     * Passed to the cue download when the intent has no workout id.
     */
    private static final long INVALID_WOROUT_ID = -1;
    private AtomicInteger totalDownloaded = new AtomicInteger();
    /**
     * Set by cue events on the main thread and read by onTimeIsUp.
     */
    private AtomicBoolean downloaded = new AtomicBoolean(false);


    public static void startForResult(BaseActivity2 activity, int requestCode,
                                      long workoutId, boolean animatedLogo) {
        // Callers get RESULT_CANCELED back when the terms are declined, acceptance fails or a cue
        // download fails.
        Intent intent = getStarterIntent(WorkoutCountdownActivity.class, activity);
        intent.putExtra(KEY_WORKOUT_ID, workoutId);
        intent.putExtra(KEY_ANIMATED_LOGO, animatedLogo);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMessage.setText(R.string.countdown_workout_begins_in);
        // Either starts the countdown at once or shows the terms dialog, and counting then waits
        // for acceptance.
        checkTermsAccepted();
        showAnimatedLogo = getIntent().getBooleanExtra(KEY_ANIMATED_LOGO, false);
    }

    @Override
    protected void startCountDown() {
        super.startCountDown();
        // The cue download starts together with the countdown, so downloading overlaps the
        // counting.
        new WorkoutCuesCacheExecutor(ElriRelApplication.Instance()).startDownload(
                getIntent().getLongExtra(KEY_WORKOUT_ID, INVALID_WOROUT_ID));
    }


    private void checkTermsAccepted() {
        // Stored acceptance skips the dialog entirely.
        if (LocalPreferences.isTermsAccepted()) {
            startCountDown();
            return;
        }

        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/anek/anek_latin_regular.ttf" );
        // One span applies the bundled font to the title, the message and all three button labels,
        // each over its full length.
        CustomTFSpan titleHighlight = new CustomTFSpan(font);
        SpannableString termsTitle = new SpannableString(getResources().getString(R.string.terms_title));

        termsTitle.setSpan(titleHighlight, 0, termsTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString termsDescription = new SpannableString(getResources().getString(R.string.terms_description));
        termsDescription.setSpan(titleHighlight, 0, termsDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString termsAgree = new SpannableString(getResources().getString(R.string.terms_agree));
        termsAgree.setSpan(titleHighlight, 0, termsAgree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString termsBack = new SpannableString(getResources().getString(R.string.terms_back));
        termsBack.setSpan(titleHighlight, 0, termsBack.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString termsSeeFull = new SpannableString(getResources().getString(R.string.terms_see_full));
        termsSeeFull.setSpan(titleHighlight, 0, termsSeeFull.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        // The agree, back and see-full buttons all report to this activity's onClick.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(termsTitle)
                .setMessage(termsDescription)
                .setPositiveButton(termsAgree, WorkoutCountdownActivity.this)
                .setNegativeButton(termsBack, WorkoutCountdownActivity.this)
                .setNeutralButton(termsSeeFull, WorkoutCountdownActivity.this)
                // Back or a tap outside the dialog leaves the screen, as the Back button does.
                .setOnCancelListener(d -> onClick(d, AlertDialog.BUTTON_NEGATIVE))
                .create();

        dialog.show();
    }

    @Override
    protected void onSoundPlayTime() {
        // Do nothing here
    }

    /**
     * This method called when count down is finished time is up.
     */
    @Override
    protected void onTimeIsUp() {
        // Time up moves on only once enough cues are in; otherwise the message asks the user to
        // wait.
        if(downloaded.get()){
            onCountDownFinished();
        } else {
            tvMessage.setText(R.string.cues_download_please_wait);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCueDownloadedEvent(CueDownloadedEvent event) {
        if (event.isSuccess()) {
            totalDownloaded.set(event.getTotalDownloaded());
            // Ready when every cue is in or at least MIN_CUES_DOWNLOADED_BEFORE_WORKOUT_START are.
            // For example, 2 of 2 and 3 of 10 pass, but 2 of 10 does not.
            downloaded.set(event.getTotalDownloaded() == event.getCount() || event.getTotalDownloaded() >= MIN_CUES_DOWNLOADED_BEFORE_WORKOUT_START);
        } else {
            // Any failed cue download ends the screen with RESULT_CANCELED.
            Toast.makeText(this, R.string.cues_not_downloaded, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptWorkoutDisclaimerEvent(AcceptWorkoutDisclaimerEvent event) {
        if (event.isSuccess()) {
            // Stored so later countdowns skip the dialog.
            LocalPreferences.setTermsAccepted(true);
            startCountDown();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                // Acceptance completes in onAcceptWorkoutDisclaimerEvent once the job reports
                // back.
                jobManager.addJobInBackground(new AcceptWorkoutDisclaimerJob());
                break;

            case AlertDialog.BUTTON_NEUTRAL:
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the disclaimer address from resources in whichever app handles ACTION_VIEW
                // for it.
                myIntent.setData(Uri.parse(getString(R.string.coaching_disclaimer)));
                try {
                    startActivity(myIntent);
                    // The button press dismissed the dialog, so it is built and shown again for
                    // when the user returns.
                    checkTermsAccepted();
                } catch(ActivityNotFoundException e) {

                    // With no app able to open the address, the screen ends cancelled.
                    toastError(e);
                    setResult(RESULT_CANCELED);
                    finish();

                }
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                setResult(RESULT_CANCELED);
                finish();
                break;

        }
    }

    /**
     * Applies one given Typeface to text both when it is measured and when it is drawn, so layout
     * widths match the drawn font.
     */
    public class CustomTFSpan extends TypefaceSpan {
        private Typeface typeface;

        public CustomTFSpan(Typeface typeface) {
            super("");
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeFace(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeFace(paint, typeface);
        }

        private void applyTypeFace(Paint paint, Typeface tf) {
            paint.setTypeface(tf);
        }
    }

}
