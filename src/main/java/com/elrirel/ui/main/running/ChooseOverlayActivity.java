/*
 * Lets the user lay one of three drawable overlays over a photo, or none, and passes the chosen
 * image on to the sharing screen. setupOverlays adds one OverlayView for the plain photo, tagged
 * NO_OVERLAY_INDEX, then one per overlays entry tagged with its index. Tapping an overlay stores
 * its drawable and calls combine, which draws it onto a copy of the input bitmap, writes
 * photo_overlay.jpg and shows that file in the preview. Tapping the plain entry clears the stored
 * drawable, and onNext sends the input's own file name in that case.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.ui.widget.OverlayView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ChooseOverlayActivity extends BasePhotoActivity {

    /**
     * Tag of the entry showing the plain input; the loop starts here so that entry comes first.
     */
    public static final int NO_OVERLAY_INDEX = -1;

    private static final String IMAGE_FILE = "photo_overlay.jpg";

    @BindView(R.id.choose_overlay_overlays)
    ViewGroup vgOverlays;

    @BindView(R.id.choose_overlay_preview)
    ImageView imageView;

    /**
     * Indexed by the tags 0 to 2 of the overlay entries.
     */
    int[] overlays = new int[] {
            R.drawable.overlay1,
            R.drawable.overlay2,
            R.drawable.overlay3
    };

    /**
     * Boxed so that null can mean no overlay; onNext picks the output file from this.
     */
    private Integer selectedOverlayDrawableRes;

    public static void start(
            final Context context,
            final int totalTime,
            final float distance,
            final int spm,
            final String inputImage) {
        start(context, totalTime, distance, spm, inputImage, ChooseOverlayActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_overlay);
        setHeaderTitle(getString(R.string.title_choose_overlay));
        setupOverlays();
    }

    private void setupOverlays() {
        // Runs from -1 to overlays.length - 1, giving four entries for three drawables.
        for (int i = NO_OVERLAY_INDEX; i < overlays.length; i++) {
            OverlayView overlayView;
            if (i == NO_OVERLAY_INDEX) {
                overlayView = new OverlayView(this, "Title", inputImage);
            } else {
                overlayView = new OverlayView(this, "Title", overlays[i]);
            }
            overlayView.setTag(i);
            overlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (int) v.getTag();
                    if (position != NO_OVERLAY_INDEX) {
                        selectedOverlayDrawableRes = overlays[position];
                        // The file is rewritten on every tap, so it holds only the last overlay
                        // chosen.
                        combine(selectedOverlayDrawableRes);
                    } else {
                        // The selection is cleared so the plain input photo is passed on. Any file
                        // already written stays on disk but is no longer used.
                        selectedOverlayDrawableRes = null;
                        Picasso.get().load(inputImage).into(imageView);
                    }
                }
            });
            vgOverlays.addView(overlayView);
        }
    }

    private void combine(int drawableRes) {
        File file = getImageFile(IMAGE_FILE);
        Bitmap bmOriginal = BitmapFactory.decodeFile(getImageFile(inputImage.getLastPathSegment()).getPath());
        // BitmapFactory returns an immutable bitmap by default, so a mutable copy is made for the
        // Canvas; the original is recycled right after to free its pixels.
        Bitmap bmCopy = bmOriginal.copy(bmOriginal.getConfig(), true);
        bmOriginal.recycle();
        Canvas canvas = new Canvas(bmCopy);
        Bitmap overlay = BitmapFactory.decodeResource(getResources(), drawableRes);
        // The overlay's top-left corner goes at the image centre, so it extends toward the lower
        // right; integer division runs before widening, so a width of 1001 gives left 500.
        float left = bmCopy.getWidth() / 2;
        float top = bmCopy.getHeight() / 2;
        canvas.drawBitmap(overlay, left, top, null);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmCopy.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
        } catch (IOException e) {
            Timber.e(e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Timber.e(e.getMessage());
                }
            }
        }

        // The written file is shown through a content URI from the app's FileProvider authority,
        // with caching off so that a rewritten file is read again.
        Uri uri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".fileprovider",
                file);
        Picasso.get()
                .load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }

    @Override
    public void onNext() {
        // Sends the overlay file only when a drawable is stored; otherwise the input's own file
        // name goes on unchanged.
        final String image = selectedOverlayDrawableRes != null ? IMAGE_FILE : inputImage.getLastPathSegment();
        SharePhotoActivity.start(ChooseOverlayActivity.this, totalTime, distance, spm, image);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the plain input; the stored overlay choice keeps its value.
        Picasso.get()
                .load(inputImage)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }

}
