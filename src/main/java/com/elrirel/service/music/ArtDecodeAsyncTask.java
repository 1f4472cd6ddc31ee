/*
 * Downloads an image from a URL on a background thread and decodes it downsampled toward a
 * 512-pixel width. Then, on the main thread, it puts the bitmap into the caller's metadata builder
 * as icon, art and album art, and publishes the built metadata to the media session. Builder and
 * session are supplied by the caller and held for the task's lifetime, and onPostExecute changes
 * that shared builder. A missing URL or any failure gives a null bitmap, and the metadata is then
 * still rebuilt and sent without new art, unless the session is null or inactive.
 */
package com.elrirel.service.music;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class ArtDecodeAsyncTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Width the sample size aims at; the decoded image is not scaled to exactly this size.
     */
    private static final int ART_REQ_WIDTH = 512;

    private final MediaMetadataCompat.Builder metadataBuilder;
    private final MediaSessionCompat          mediaSession;

    public ArtDecodeAsyncTask(final MediaMetadataCompat.Builder metadataBuilder, final MediaSessionCompat mediaSession) {
        this.metadataBuilder = metadataBuilder;
        this.mediaSession = mediaSession;
    }

    @Override
    protected Bitmap doInBackground(String... url) {
        // With no URL or an empty one, null is returned without any network call, and
        // onPostExecute still publishes metadata without art.
        if (url.length == 0 || TextUtils.isEmpty(url[0])) {
            return null;
        }
        InputStream is = null;
        Bitmap result = null;
        try {
            // The connection is wrapped by Firebase Performance so the request is measured; a
            // malformed URL or an I/O error falls to the catch below.
            final HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url[0]).openConnection());
            con.setDoInput(true);
            con.connect();
            is = con.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int bytesRead;
            byte[] buff = new byte[1024];
            // The whole body is buffered in memory because the bytes are decoded twice, first for
            // bounds and then for pixels, and a network stream can be read only once.
            while ((bytesRead = is.read(buff)) > 0) {
                bytes.write(buff, 0, bytesRead);
            }
            byte[] data = bytes.toByteArray();
            bytes.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Integer division, e.g. 1600 / 512 = 3, which BitmapFactory rounds down to the power
            // of two 2, giving 800 px; widths under 512, or -1 from a failed bounds pass, give 0,
            // which is treated as 1.
            options.inSampleSize = options.outWidth / ART_REQ_WIDTH;
            options.inJustDecodeBounds = false;
            // Full decode; returns null if the bytes are not a decodable image, so result stays
            // null.
            result = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        catch (Exception e) {
            Timber.e(e.getMessage());
        }
        finally {
            // Closing is best effort; a close failure is swallowed and the decoded bitmap is still
            // returned.
            try {
                if (is != null) {
                    is.close();
                }
            }
            catch (IOException e) {
                // ignore.
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // With no active session to receive it, nothing is done, not even building metadata.
        if (mediaSession == null || !mediaSession.isActive()) {
            return;
        }
        try {
            // A null or recycled bitmap is not added, so the builder keeps whatever bitmaps it
            // already held under these keys.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The same bitmap goes under three keys so a reader of any one of them finds art.
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap);
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            }

            // Built even when no bitmap was added, so the other fields in the builder are still
            // published.
            final MediaMetadataCompat metadata = metadataBuilder.build();
            mediaSession.setMetadata(metadata);
            // Pass the new metadata on through the "notify" custom action
            final Bundle bundle = new Bundle();
            // The metadata is Parcelable, so it rides in the bundle to whatever handles the notify
            // custom action through the session's controller.
            bundle.putParcelable("metadata", metadata);
            mediaSession.getController().getTransportControls().sendCustomAction("notify", bundle);
        }
        catch (Exception e) {
            // Logged rather than rethrown, since this runs on the main thread after the download
            // has finished.
            Timber.e(e, "Failed to set metadata");
        }
    }

}
