/*
 * Last step of the photo flow: shows the image at inputImage and shares it through ShareManager in
 * one of four ways. The preview is reloaded on every onResume. Each share button goes through
 * onsShare, and any exception from a share path is reported with toastError so the activity keeps
 * running. Next starts no screen; it posts a sticky FinishAllPhotoActivitiesEvent on the default
 * EventBus.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.ui.main.running.event.FinishAllPhotoActivitiesEvent;
import com.elrirel.util.ShareManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class SharePhotoActivity extends BasePhotoActivity {

    /**
     * Forwards totalTime, distance, spm and imageFile to the base start, with this class as the
     * activity to open.
     */
    public static void start(Context context, int totalTime, float distance, int spm, String imageFile) {

        start(context, totalTime, distance, spm, imageFile, SharePhotoActivity.class);
    }

    @BindView(R.id.share_photo_preview) ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_photo);

        setHeaderTitle(getString(R.string.title_share_photo));
    }

    @Override
    public void onNext() {

        // Sticky, so subscribers that register after the post still receive the event.
        EventBus.getDefault().postSticky(new FinishAllPhotoActivitiesEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Memory and network caching are both off, so the current contents of inputImage are read
        // instead of an earlier cached copy.
        Picasso.get()
                .load(inputImage)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }

    @OnClick({ R.id.share_download, R.id.share_facebook, R.id.share_instagram, R.id.share_twitter })
    void onsShare(View view) {

        // Each share helper can throw, for example when the image cannot be opened, and catching
        // here turns that into a toast.
        try {

            if (view.getId() == R.id.share_download) {

                shareDownload();

            } else if (view.getId() == R.id.share_facebook) {

                shareFacebook();

            } else if (view.getId() == R.id.share_instagram) {

                shareInstagram();

            } else if (view.getId() == R.id.share_twitter) {

                shareTwitter();
            }

        } catch (Exception e) {

            toastError(e);
        }
    }

    private void shareTwitter() {

        ShareManager.shareTwitterPhoto(this,
                ShareManager.getRandomWorkoutMessage(getResources(),
                        3),
                inputImage);
    }

    private void shareInstagram() {

        ShareManager.shareInstagramPhoto(this, inputImage);
    }

    /**
     * Decodes the image into a Bitmap here and hands that to ShareManager. openInputStream throws
     * FileNotFoundException when the content cannot be opened, and onsShare reports it.
     */
    private void shareFacebook() throws FileNotFoundException {

        InputStream in = getContentResolver().openInputStream(inputImage);
        try {
            ShareManager.shareFacebookPhoto(this,
                    null,
                    ShareManager.getRandomWorkoutMessage(getResources(),
                            1),
                    BitmapFactory.decodeStream(in));
        } finally {
            // The stream is closed whether or not the share call succeeds. By this point decoding
            // has already finished or failed, so a close error is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void shareDownload() {

        ShareManager.shareImage(this,
                ShareManager.getRandomWorkoutMessage(getResources(),
                        3),
                inputImage);
    }
}
