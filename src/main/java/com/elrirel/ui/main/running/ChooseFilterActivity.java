/*
 * Lets the user pick one of a row of image filters for a photo, then passes the result on to the
 * sharing screen. setupFilters builds an array of Picasso transformations and one thumbnail per
 * entry, each tagged with its array index. Tapping a thumbnail stores that transformation and
 * redraws the large preview with it. onNext either renders the full image through the stored
 * transformation and writes it as a JPEG, or, if nothing was picked, copies the input file
 * unchanged; in both cases it then starts SharePhotoActivity with the output file name. Every load
 * here turns off Picasso's memory and network caching.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.util.Util;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.picasso.transformations.ColorFilterTransformation;
import jp.wasabeef.picasso.transformations.GrayscaleTransformation;
import jp.wasabeef.picasso.transformations.gpu.ContrastFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.InvertFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.KuwaharaFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.picasso.transformations.gpu.ToonFilterTransformation;

import timber.log.Timber;

public class ChooseFilterActivity extends BasePhotoActivity {

    /**
     * Tints given to the two ColorFilterTransformation entries.
     */
    private static final int COLOR1 = 0x44FF0000;
    private static final int COLOR2 = 0x4400FF00;

    /**
     * Output file name, resolved through getImageFile; both branches of onNext write here and hand
     * this name to SharePhotoActivity.
     */
    private static final String IMAGE_FILE = "photo_filter.jpg";

    @BindView(R.id.choose_filter_filters)
    ViewGroup vgfilters;

    @BindView(R.id.choose_filter_preview)
    ImageView imageView;

    /**
     * Indexed by the tag each thumbnail gets, so the order here is the order of thumbnails in
     * vgfilters.
     */
    Transformation[] transformations;

    /**
     * Null until a thumbnail is tapped; onNext treats null as no filter chosen.
     */
    private Transformation selectedTransformation;

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the bitmap arrives.
     */
    private Target target;

    /**
     * Forwards the run values and the input image to the shared start helper, with this activity's
     * class as the screen to open.
     */
    public static void start(
            final Context context,
            final int totalTime,
            final float distance,
            final int spm,
            final String inputImage) {
        start(context, totalTime, distance, spm, inputImage, ChooseFilterActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_filter);
        setHeaderTitle(getString(R.string.title_choose_filter));
        // Must follow setContentView, because the thumbnails are added to vgfilters, which is
        // bound from that layout.
        setupFilters();
    }

    private void setupFilters() {
        transformations = new Transformation[] {
                new ColorFilterTransformation(COLOR1),
                new ColorFilterTransformation(COLOR2),
                new SepiaFilterTransformation(this),
                new ContrastFilterTransformation(this),
                new KuwaharaFilterTransformation(this),
                new InvertFilterTransformation(this),
                new ToonFilterTransformation(this),
                new GrayscaleTransformation(),
                new SwirlFilterTransformation(this),
                new SketchFilterTransformation(this),
                new ToonFilterTransformation(this),
                new PixelationFilterTransformation(this)
        };
        for (int i = 0; i < transformations.length; i++) {
            final ImageView imageView = new ImageView(this);
            // Width and height are read from the same dimension, so each thumbnail is square.
            final int pWidth = (int) getResources().getDimension(R.dimen.take_photo_filter_preview);
            final int pHeight = (int) getResources()
                    .getDimension(R.dimen.take_photo_filter_preview);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    pWidth,
                    pHeight);
            // The loop variable i can't be captured by the anonymous listener, so the index rides
            // on the view's tag instead.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was stored as an int and comes back boxed, hence the cast; tapping
                    // the third thumbnail gives tag 2 and selects the sepia entry.
                    selectedTransformation = transformations[(int) (v.getTag())];
                    // The preview is loaded without resizing, unlike the square, center-cropped
                    // thumbnails below.
                    Picasso.get()
                            .load(inputImage)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(selectedTransformation)
                            .into(ChooseFilterActivity.this.imageView);
                }
            });

            // Margins are in pixels, not density-independent units.
            layoutParams.setMargins(10, 10, 10, 10);
            imageView.setLayoutParams(layoutParams);

            // Each thumbnail is rendered through its own transformation at the square size.
            Picasso.get()
                    .load(inputImage)
                    .resize(pWidth, pHeight)
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(transformations[i])
                    .into(imageView);

            vgfilters.addView(imageView);
        }
    }

    @Override
    public void onNext() {
        // No bitmap work is done when nothing was picked; the else branch copies the file instead.
        if (selectedTransformation != null) {
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(getImageFile(IMAGE_FILE));
                        // The share screen opens only when compress reports success; otherwise a
                        // toast is shown and the user stays here.
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos)) {
                            SharePhotoActivity
                                    .start(ChooseFilterActivity.this, totalTime, distance, spm, IMAGE_FILE);
                        } else {
                            Toast.makeText(ChooseFilterActivity.this, "not compressed!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (FileNotFoundException e) {
                        // A file that cannot be opened is only logged; no screen change and no
                        // toast follow.
                        Timber.e(e.getMessage());
                    } finally {
                        // fos stays null when the stream failed to open, so only an opened stream
                        // is flushed and closed.
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                Timber.e(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };

            // The full image is loaded without a resize, so the saved file keeps the source size
            // with the filter applied.
            Picasso.get()
                    .load(inputImage)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(selectedTransformation)
                    .into(target);
        } else {
            try {
                // Copies the file named by the input's last path segment to photo_filter.jpg, so
                // the share screen is given the same name either way; a failed copy shows an error
                // and does not leave this screen.
                Util.copy(getImageFile(inputImage.getLastPathSegment()), getImageFile(IMAGE_FILE));
                SharePhotoActivity.start(this, totalTime, distance, spm, IMAGE_FILE);
            } catch (IOException e) {
                toastError(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the input without any transformation each time the activity resumes;
        // selectedTransformation keeps its value.
        Picasso.get()
                .load(inputImage)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }
}
