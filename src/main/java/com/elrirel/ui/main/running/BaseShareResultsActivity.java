/*
 * Base screen that shows a generated workout-results image and shares it through one of four
 * buttons. start passes a Parcelable Results in the Intent, and onCreate reads it back. Each
 * onStart registers on EventBus and queues a background CreateResultImageJob for those results.
 * When the job's ResultImageCreatedEvent arrives on the main thread, its Uri is stored and loaded
 * into the preview; share clicks do nothing until that Uri exists.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.main.running.event.ResultImageCreatedEvent;
import com.elrirel.ui.main.running.jobs.CreateResultImageJob;
import com.elrirel.util.ShareManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class BaseShareResultsActivity extends BaseActivity2 {

    private static final String KEY_RESULTS = "results";

    /**
     * Always launches ShareResultsActivity, whichever subclass calls it.
     */
    public static void start(Context context, Results results) {
        Intent intent = new Intent(context, ShareResultsActivity.class);
        intent.putExtra(KEY_RESULTS, results);
        context.startActivity(intent);
    }

    protected Results results;
    @BindView(R.id.share_results_photo_preview) protected ImageView ivBackground;
    private Uri imageFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_workout_results);
        setHeaderTitle(getString(R.string.title_share_photo));
        results = getIntent().getParcelableExtra(KEY_RESULTS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // The job is queued after registering, so the activity is already listening when the job
        // posts its completion event. A job is queued on every start, so returning to the screen
        // rebuilds the image.
        jobManager.addJobInBackground(new CreateResultImageJob(this, results));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The subscriber is not sticky, so an event posted while stopped is lost; the job queued
        // by the next onStart produces a new one.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All four buttons share this handler, which picks the action by the clicked view's id.
     */
    @OnClick({R.id.share_results_download, R.id.share_results_facebook, R.id.share_results_instagram, R.id.share_results_twitter})
    void onsShare(View button){
        // Until the first ResultImageCreatedEvent arrives the Uri is null, so a click is only
        // logged.
        if(imageFile == null) {
            Timber.w("Image to share is not ready");
            return;
        }
        try {
            if(button.getId() == R.id.share_results_download) {
                shareDownload();
            } else if(button.getId() == R.id.share_results_facebook) {
                shareFacebook();
            } else if(button.getId() == R.id.share_results_instagram) {
                shareInstagram();
            } else if(button.getId() == R.id.share_results_twitter) {
                shareTwitter();
            }
        } catch (Exception e) {
            toastError(e);
        }
    }

    private void shareTwitter() {
        ShareManager.shareTwitterPhoto(this, ShareManager.getRandomWorkoutMessage(getResources(),3), imageFile);
    }

    private void shareInstagram() {
        ShareManager.shareInstagramPhoto(this, imageFile);
    }

    private void shareFacebook() throws FileNotFoundException {
        // openInputStream throws before the try if the Uri cannot be opened; that
        // FileNotFoundException reaches the catch in onsShare.
        InputStream in = getContentResolver().openInputStream(imageFile);
        try {
            // The whole image is decoded into a Bitmap for the Facebook helper; decodeStream
            // returns null if the data cannot be decoded.
            ShareManager.shareFacebookPhoto(this, null, ShareManager.getRandomWorkoutMessage(getResources(),1), BitmapFactory.decodeStream(in));
        } finally {
            // openInputStream may return null, hence the check; a failed close is only logged
            // because the share call has already run.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Timber.w(e, "Failed to close image stream");
                }
            }
        }
    }

    private void shareDownload() {
        ShareManager.shareImage(this, ShareManager.getRandomWorkoutMessage(getResources(), 3), imageFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultImageCreatedEvent(ResultImageCreatedEvent event) {
        imageFile = event.getFile();
        // Both caches are skipped so that a new image written under the same Uri is read again
        // instead of reusing an older copy.
        Picasso.get().load(imageFile).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(ivBackground);
    }
}
