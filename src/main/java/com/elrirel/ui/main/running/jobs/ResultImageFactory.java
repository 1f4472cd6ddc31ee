/*
 * Draws a results card onto a mutable copy of a bundled background bitmap. The card holds two
 * large centred values with their labels, a title wrapped over as many lines as its measured width
 * needs, and up to two circular thumbnails downloaded from URLs with bold titles and captions. The
 * bitmap is written as JPEG to one fixed file in the app files directory, replacing any earlier
 * one, and exposed as a content Uri through the app's FileProvider. Both Paint fields have their
 * size and alignment changed inside createFit, so concurrent calls on one instance would
 * interfere.
 */
package com.elrirel.ui.main.running.jobs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.elrirel.R;
import com.elrirel.ui.main.running.Results;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * creates the shareable results image
 */
public class ResultImageFactory {


    private static final String FONT_PATH = "fonts/anek/anek_latin_regular.ttf";
    private static final String IMAGE_FILE = "results.jpg";

    /**
     * Layout offsets and text sizes below are in pixels of the background bitmap, not
     * density-scaled units.
     */
    private static final int BOTTOM_MARGIN = 25;
    private static final int IMAGE_PADDING = 20;
    private static final int LABEL_TOP_PADDING = 10;
    /**
     * Side length of the square that each thumbnail is scaled to before it is cut into a circle.
     */
    private static final int THUMBSIZE = 100;
    private static final float SIZE_RESULT = 100f;
    private static final float SIZE_RESULT_GOLD = 150f;
    private static final float SIZE_LABEL = 25f;
    private static final float SIZE_TITLE = 50;
    private static final float TITLE_BOTTOM_PADDING = 30;

    private Context context;
    private final Paint paint;
    private final Paint paintbold;

    /**
     * Create a new Result Image Factory, use {@link #createFit(Results)}
     * to create the resulting image
     * @param context - context
     */
    public ResultImageFactory(Context context) {
        this.context = context;

        // The font is loaded once per factory, and the bold variant is derived from it rather than
        // loaded from a separate file.
        Typeface face = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
        Typeface facebold = Typeface.create(face, Typeface.BOLD);

        paint = new Paint();
        paint.setTypeface(face);
        paint.setColor(context.getResources().getColor(R.color.main_text));
        paint.setAntiAlias(true);

        paintbold = new Paint();
        paintbold.setTypeface(facebold);
        paintbold.setColor(context.getResources().getColor(R.color.main_text));
        paintbold.setAntiAlias(true);
    }

    /**
     * Will return a new output image as a {@link File}
     */
    protected File getImageFile(String file) {
        File filesDir = context.getFilesDir();
        // The return value of mkdirs is ignored; it is false when the directory already exists.
        filesDir.mkdirs();

        return new File(filesDir, file);
    }

    /**
     * Creates a new image based on the given results and returns its content Uri
     */
    public Uri createFit(Results results) throws IOException {
        // Every call writes to the same file name, so a new image overwrites the previous one.
        File output = getImageFile(IMAGE_FILE);
        OutputStream outputStream = null;

        Bitmap immutable = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_share_results);
        // A decoded resource bitmap is immutable and Canvas requires a mutable one, so the pixels
        // are copied and the decoded original is recycled.
        Bitmap image = immutable.copy(immutable.getConfig(), true);
        immutable.recycle();

        Canvas canvas= new Canvas(image);

        paint.setTextAlign(Paint.Align.CENTER);
        paintbold.setTextAlign(Paint.Align.CENTER);

        //Draw the big results
        paintbold.setTextSize(SIZE_RESULT);
        // Values are centred at one quarter and three quarters of the width, with the baseline
        // half a text size below the vertical centre. For a 1080x1080 background: x = 270 and 810,
        // baseline y = 540 + 50 = 590.
        canvas.drawText(results.getResult1(), (image.getWidth() / 4), (image.getHeight() / 2) + SIZE_RESULT/2, paintbold);
        canvas.drawText(results.getResult2(), (image.getWidth() - image.getWidth() / 4), (image.getHeight() / 2) + SIZE_RESULT/2, paintbold);

        paint.setTextSize(SIZE_LABEL);
        // Labels sit one label size plus padding below the result baseline: 590 + 25 + 10 = 625 on
        // a 1080-pixel-high background.
        canvas.drawText(context.getString(results.getResult1Label()), (image.getWidth() / 4), (image.getHeight() / 2) + SIZE_RESULT/2 + SIZE_LABEL + LABEL_TOP_PADDING, paint);
        canvas.drawText(context.getString(results.getResult2Label()), (image.getWidth() - image.getWidth() / 4), (image.getHeight() / 2) + SIZE_RESULT/2 + SIZE_LABEL + LABEL_TOP_PADDING, paint);

        paint.setTextSize(SIZE_TITLE);
        String title = results.getTitle();
        int length = (int) paint.measureText(title);
        // Integer division plus one: a title measuring 2500 pixels on a 1080-wide image gives 2 +
        // 1 = 3 lines, and one exactly 1080 wide gives 2.
        int lines = (length / image.getWidth()) + 1;

        // Split the title into lines of roughly equal character count
        int start = 0;
        for (int i = 0; i < lines; i++) {
            // The integer division happens before 0.5 is added, so the result is the floor. A
            // 50-character title over 3 lines gives 16 characters per line, split by character
            // count rather than at spaces.
            int charactersPerLine = (int)((title.length() / lines) + 0.5);
            int next = start + charactersPerLine;
            // The last line always runs to the end of the title, so the remainder left by the
            // floor lands there (18 characters in the 50-character example), and min keeps earlier
            // lines inside the string.
            int end = i == lines - 1 ? title.length() : Math.min(title.length(), next);
            // Lines stack upward from just above the results. The baseline is centre + 50 − 100 −
            // 30 − 50 × (lines − i), which gives 310, 360 and 410 for three lines on a 1080-high
            // image.
            canvas.drawText(title.substring(start, end), (image.getWidth() / 2), (image.getHeight() / 2) + SIZE_RESULT/2 - SIZE_RESULT - TITLE_BOTTOM_PADDING - SIZE_TITLE * (lines - i), paint);
            start = end;
        }

        paint.setTextSize(SIZE_LABEL);
        // Thumbnail captions are left-aligned from an x offset, unlike the centred text above.
        paint.setTextAlign(Paint.Align.LEFT);

        paintbold.setTextSize(SIZE_LABEL);
        paintbold.setTextAlign(Paint.Align.LEFT);

        // A thumbnail is drawn only when both its title and URL are present. The download runs on
        // the calling thread, and an IOException here propagates out of createFit before anything
        // is written.
        if (results.getThumb1Title() != null && results.getThumb1() != null) {
            Bitmap thumb;
            try (InputStream in = (InputStream) FirebasePerfUrlConnection.getContent(new URL(results.getThumb1()))) {
                thumb = getCircular(BitmapFactory.decodeStream(in));
            }
            // The thumbnail's bottom edge sits BOTTOM_MARGIN plus one label size above the image
            // bottom: its top is 1080 − 25 − 100 − 25 = 930 for a 1080-high image.
            canvas.drawBitmap(thumb, IMAGE_PADDING, image.getHeight() - BOTTOM_MARGIN - thumb.getHeight() - SIZE_LABEL, null);

            // The caption baseline is level with the thumbnail's vertical middle (1005 in that
            // example), and the bold title sits one label size above it (980), both starting at x
            // = 100 + 40 = 140.
            canvas.drawText(context.getString(R.string.share_results_music), thumb.getWidth() + IMAGE_PADDING*2, image.getHeight() - BOTTOM_MARGIN - thumb.getHeight()/2, paint);
            canvas.drawText(results.getThumb1Title(), thumb.getWidth() + IMAGE_PADDING*2, image.getHeight() - BOTTOM_MARGIN - thumb.getHeight()/2 - SIZE_LABEL, paintbold);
        }
        if (results.getThumb2Title() != null && results.getThumb2() != null) {
            Bitmap thumb;
            try (InputStream in = (InputStream) FirebasePerfUrlConnection.getContent(new URL(results.getThumb2()))) {
                thumb = getCircular(BitmapFactory.decodeStream(in));
            }
            // The second thumbnail and its text use the same layout shifted into the right half,
            // starting IMAGE_PADDING past the midpoint.
            canvas.drawBitmap(thumb, image.getWidth()/2 + IMAGE_PADDING, image.getHeight() - BOTTOM_MARGIN - thumb.getHeight() - SIZE_LABEL, null);

            canvas.drawText(context.getString(R.string.share_results_coach), image.getWidth()/2 + IMAGE_PADDING*2 + thumb.getWidth(), image.getHeight() - BOTTOM_MARGIN - thumb.getHeight()/2, paint);
            canvas.drawText(results.getThumb2Title(), image.getWidth()/2 + IMAGE_PADDING*2 + thumb.getWidth(), image.getHeight() - BOTTOM_MARGIN - thumb.getHeight()/2 - SIZE_LABEL, paintbold);
        }
        Uri image_uri = null;

        // The finally block closes the stream even when compress or getUriForFile throws. The
        // authority built here must match the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        try {
            outputStream = new FileOutputStream(output);
            // JPEG has no alpha channel, so the transparent corners of the circular thumbnails
            // only matter where they are composited over the background.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            image_uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", output);

        } finally {
            // Failures while flushing or closing are only logged, so the Uri obtained above is
            // still returned.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException ioe) {
                    Timber.e(ioe.getMessage());
                }
            }
        }

        return image_uri;
    }

    /**
     * Scales the bitmap to a THUMBSIZE square without keeping its aspect ratio and without
     * filtering. It then masks the result to a circle: an opaque circle is drawn on a transparent
     * ARGB_8888 canvas, and the bitmap is drawn over it with SRC_IN, which keeps only the pixels
     * inside the circle.
     */
    public static Bitmap getCircular(Bitmap bitmap) {
        bitmap = Bitmap.createScaledBitmap(bitmap, THUMBSIZE, THUMBSIZE, false);
        Bitmap output;

        // After scaling, width and height are both THUMBSIZE, so either branch yields a 100x100
        // output.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getWidth(),
                    Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getHeight(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        // Under SRC_IN only the circle's alpha shapes the result, so this colour never appears in
        // the output.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The radius is half the scaled width, 50 pixels, so the circle touches all four edges.
        canvas.drawCircle(rectF.left + rectF.width() / 2, rectF.top + rectF.height() / 2, bitmap.getWidth() / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
