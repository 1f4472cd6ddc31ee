/*
 * Abstract base for screens in a photo flow that show a workout's time, distance and spm over an
 * image. start packs those values and an image file name into an Intent. onCreate reads them back
 * and turns the file name into a content Uri through the app's FileProvider, and onResume writes
 * the formatted values into the bound text views. While started, the activity is registered on
 * EventBus, and a sticky FinishAllPhotoActivitiesEvent finishes it; subclasses supply onNext for
 * the next button.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.ui.main.running.event.FinishAllPhotoActivitiesEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePhotoActivity extends BaseActivity {

    protected static void start(Context context, int totalTime, float distance, int spm,
                                String imageFile, Class<? extends BasePhotoActivity> cls){
        // Clearing any leftover sticky finish event matters: otherwise the new activity would
        // receive it as soon as it registers in onStart and close at once.
        EventBus.getDefault().removeStickyEvent(FinishAllPhotoActivitiesEvent.class);
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_TOTAL_TIME, totalTime);
        intent.putExtra(EXTRA_DISTANCE, distance);
        intent.putExtra(EXTRA_SPM, spm);
        intent.putExtra(EXTRA_IMAGE_FILE, imageFile);
        context.startActivity(intent);
    }

    private static final String EXTRA_TOTAL_TIME = "totaltime";
    private static final String EXTRA_DISTANCE = "distance";
    private static final String EXTRA_SPM = "spm";
    private static final String EXTRA_IMAGE_FILE = "imagefile";
    protected Uri inputImage;
    protected int totalTime;
    protected float distance;
    protected int spm;
    @BindView(R.id.take_photo_distance) TextView tvDistance;
    @BindView(R.id.take_photo_spm) TextView tvSpm;
    @BindView(R.id.take_photo_total_time) TextView tvTotalTime;
    @BindView(R.id.photo_next) View vNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to zero, which onResume then shows as 00:00, 0.00 and 0.
        totalTime = getIntent().getIntExtra(EXTRA_TOTAL_TIME, 0);
        distance = getIntent().getFloatExtra(EXTRA_DISTANCE, 0.0f);
        spm = getIntent().getIntExtra(EXTRA_SPM, 0);
        // The image extra must be set, because a null name makes the File constructor throw
        // NullPointerException. The authority is the package name plus ".fileprovider" and has to
        // match the provider the app declares.
        inputImage = FileProvider.getUriForFile(
                this,
                getPackageName() + ".fileprovider",
                new File(getExternalFilesDir(null), getIntent().getStringExtra(EXTRA_IMAGE_FILE)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows totalTime / 60 and totalTime % 60 padded to two digits: 125 gives "02:05", while
        // 6000 gives "100:00" because padding only sets a minimum width.
        tvTotalTime.setText(String.format("%1$02d:%2$02d", totalTime / 60, totalTime % 60));
        // Two decimals in the default locale, so 3.456 becomes "3.46" or "3,46" depending on the
        // device.
        tvDistance.setText(String.format("%1$.2f", distance));
        tvSpm.setText(String.format("%1$d", spm));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers any sticky FinishAllPhotoActivitiesEvent already posted, so a
        // finish broadcast sent while this screen was stopped still closes it when it starts
        // again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.photo_next)
    public abstract void onNext();

    /**
     * Runs on the main thread; because the event is sticky, one post closes every photo activity
     * that is registered or registers later, until start removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishAllPhotoActivitiesEvent(FinishAllPhotoActivitiesEvent event) {
        finish();
    }

    public static final int JPEG_QUALITY = 100;

    /**
     * Resolves a name in the app-specific external files directory, the same directory onCreate
     * uses for the input image.
     */
    protected File getImageFile(String imageFileName) {
        return new File(getExternalFilesDir(null), imageFileName);
    }

    protected void setNextbuttonEnabled(boolean enabled) {
        vNext.setEnabled(enabled);
    }
}
