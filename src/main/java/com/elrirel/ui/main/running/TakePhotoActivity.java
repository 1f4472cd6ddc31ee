/*
 * Camera screen of the photo flow. onResume creates and attaches a CameraPreview, and onPause
 * stops, removes and drops it, so the camera is held only while the activity is in the foreground.
 * The shoot button takes a picture, and the JPEG callback rotates it to match the display. The
 * callback then saves it under IMAGE_FILE, shows it as a thumbnail and enables Next, which passes
 * the same file name to ChooseFilterActivity. The capturing flag is shared by the click handler
 * and the callback and allows one capture at a time.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class TakePhotoActivity extends BasePhotoActivity {

    /**
     * Each capture overwrites this one file name, and the next screen gets the same name.
     */
    private static final String IMAGE_FILE = "photo_original.jpg";

    public static void start(Context context, int totalTime, float distance, int spm) {

        start(context, totalTime, distance, spm, IMAGE_FILE, TakePhotoActivity.class);
    }

    @BindView(R.id.take_photo_preview) ViewGroup preview;
    @BindView(R.id.take_photo_thumbnail) ImageView thumbnail;

    private CameraPreview cameraPreview;
    private boolean capturing;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);

        setHeaderTitle(getString(R.string.title_take_photo));
        // Next stays disabled until a capture has been written, after which onPictureTaken enables
        // it.
        setNextbuttonEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh preview is built on each resume because onPause drops the old one. capturing is
        // reset in case a pause came before the JPEG callback.
        cameraPreview = new CameraPreview(this, 0, CameraPreview.LayoutMode.FitToParent);
        capturing = false;
        RelativeLayout.LayoutParams previewLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 places the preview below the layout's other children, so the controls drawn over
        // it stay visible.
        preview.addView(cameraPreview, 0, previewLayoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The preview is stopped before it is removed. The field is then nulled so a late picture
        // callback can tell the camera has been released.
        cameraPreview.stop();
        preview.removeView(cameraPreview);
        cameraPreview = null;
    }

    @Override
    public void onNext() {

        ChooseFilterActivity.start(this, totalTime, distance, spm, IMAGE_FILE);
    }

    @OnClick(R.id.take_photo_shoot) public void onTakePhoto() {

        // Ignores taps until the JPEG callback of the pending capture clears the flag.
        if (capturing) {
            return;
        }
        capturing = true;

        cameraPreview.mCamera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                Timber.v("onPictureTaken raw %d", data == null ? 0 : data.length);
            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                Timber.v("onPictureTaken postview %d", data == null ? 0 : data.length);
            }
        }, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                // A capture stops the preview. It is restarted unless onPause has already released
                // the camera.
                if (cameraPreview != null) {
                    camera.startPreview();
                }
                capturing = false;

                // Maps the display rotation to the rotation applied to the captured bitmap. For
                // example, ROTATION_0 (the natural orientation) gives 90 degrees, while
                // ROTATION_90 gives 0 and leaves the image as captured.
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                int degrees = 0;
                switch (rotation) {
                    case Surface.ROTATION_0:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_90: degrees = 0; break;
                    case Surface.ROTATION_180:
                        degrees = 270;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 180;
                        break;
                }

                final Bitmap rotated = BitmapTools.rotate(BitmapTools.toBitmap(data), degrees);
                final File outputImageFile = getImageFile(IMAGE_FILE);

                Timber.v("onPictureTaken jpeg %d written to %s",
                        data == null ? 0 : data.length,
                        outputImageFile.getAbsolutePath());

                FileOutputStream outStream = null;
                try {

                    outStream = new FileOutputStream(outputImageFile);
                    // The rotated bitmap is encoded as JPEG at JPEG_QUALITY, replacing whatever
                    // the file held before.
                    rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outStream);
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Timber.e(e.getMessage());
                    // On a write failure the thumbnail and Next button stay as they were.
                    // capturing was already cleared above, so the user can shoot again.
                    return;
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The authority must match a FileProvider declared for this package, otherwise
                // getUriForFile throws IllegalArgumentException.
                final Uri imageUri = FileProvider.getUriForFile(TakePhotoActivity.this,
                        TakePhotoActivity.this.getPackageName() + ".fileprovider", outputImageFile);

                // Load thumbnail image
                Picasso.get()
                        .load(imageUri)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .resize((int) getResources().getDimension(R.dimen.take_photo_thumbnail),
                                (int) getResources().getDimension(R.dimen.take_photo_thumbnail))
                        .into(thumbnail);

                setNextbuttonEnabled(true);
            }
        });
    }
}
