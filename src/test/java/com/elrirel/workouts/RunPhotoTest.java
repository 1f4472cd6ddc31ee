package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.running.ChooseFilterActivity;
import com.elrirel.ui.main.running.ChooseOverlayActivity;
import com.elrirel.ui.main.running.SharePhotoActivity;
import com.elrirel.ui.main.running.TakePhotoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RunPhotoTest.HostCamera.class, RunPhotoTest.HostFileDescriptor.class})
public class RunPhotoTest {

    /**
     * The host's camera: Robolectric's camera answers only the 3-argument takePicture; this one answers the
     * 4-argument form as a device does, on the main looper, with a JPEG of the preview size.
     */
    @Implements(Camera.class)
    public static class HostCamera extends ShadowCamera {
        @RealObject private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            Camera.Size size = getParameters().getPreviewSize();
            Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(200, 80, 40));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (shutter != null) shutter.onShutter();
                if (raw != null) raw.onPictureTaken(null, camera);
                if (postview != null) postview.onPictureTaken(null, camera);
                if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), camera);
            });
        }
    }

    /**
     * The host's file descriptors (the photos reach Picasso through the FileProvider): Robolectric closes one by
     * reflection into java.io, which this JVM does not open (no --add-opens java.base/java.io in the build's
     * argLine); it is closed here as the file it stands for.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class HostFileDescriptor extends ShadowParcelFileDescriptor {
        @Implementation
        protected void close() throws IOException {
            try {
                Field file = ShadowParcelFileDescriptor.class.getDeclaredField("file");
                file.setAccessible(true);
                ((RandomAccessFile) file.get(this)).close();
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void runPhotoIsTakenFilteredAndShared() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // OpenGL ES 2.0, as phones report it, for the GPU filters (the host's GL draws nothing: their previews stay empty)
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Nothing in the app starts the photo flow (see report): it opens by its own start, after a run of
        // 12:34, 3.456 km at 165 steps a minute.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TakePhotoActivity.start(host, 754, 3.456f, 165);
        TakePhotoActivity take = Flow.open(shadowOf(host).getNextStartedActivity(), TakePhotoActivity.class);
        assertEquals("12:34", ((TextView) take.findViewById(R.id.take_photo_total_time)).getText().toString());
        assertEquals("3.46", ((TextView) take.findViewById(R.id.take_photo_distance)).getText().toString());
        assertEquals("165", ((TextView) take.findViewById(R.id.take_photo_spm)).getText().toString());
        assertFalse("no photo yet", take.findViewById(R.id.photo_next).isEnabled());

        Flow.click(take.findViewById(R.id.take_photo_shoot));
        // the portrait screen turns the landscape 640x480 shot upright
        File original = new File(app.getExternalFilesDir(null), "photo_original.jpg");
        Bitmap shot = BitmapFactory.decodeFile(original.getPath());
        assertEquals(480, shot.getWidth());
        assertEquals(640, shot.getHeight());
        assertTrue(take.findViewById(R.id.photo_next).isEnabled());

        Flow.click(take.findViewById(R.id.photo_next));
        ChooseFilterActivity filter = Flow.open(shadowOf(take).getNextStartedActivity(), ChooseFilterActivity.class);
        ViewGroup filters = filter.findViewById(R.id.choose_filter_filters);
        assertEquals(12, filters.getChildCount());
        // with no filter picked the photo goes on as it is
        Flow.click(filter.findViewById(R.id.photo_next));
        Flow.open(shadowOf(filter).getNextStartedActivity(), SharePhotoActivity.class);
        File filtered = new File(app.getExternalFilesDir(null), "photo_filter.jpg");
        assertEquals(original.length(), filtered.length());
        Flow.click(filters.getChildAt(7));
        Flow.click(filter.findViewById(R.id.photo_next));
        // the filter is drawn on the full photo by Picasso's threads (their clock runs with the main looper's)
        Intent[] next = new Intent[1];
        Session.await(filter, () -> (next[0] = shadowOf(filter).getNextStartedActivity()) != null);
        SharePhotoActivity share = Flow.open(next[0], SharePhotoActivity.class);
        assertEquals(480, BitmapFactory.decodeFile(filtered.getPath()).getWidth());

        Flow.click(share.findViewById(R.id.share_download));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri expected = FileProvider.getUriForFile(app, "com.elrirel.fileprovider", filtered);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // the overlay step (no screen of the app starts it) stamps a badge on the photo
        ChooseOverlayActivity.start(take, 754, 3.456f, 165, "photo_original.jpg");
        ChooseOverlayActivity overlay = Flow.open(shadowOf(take).getNextStartedActivity(), ChooseOverlayActivity.class);
        ViewGroup overlays = overlay.findViewById(R.id.choose_overlay_overlays);
        assertEquals(4, overlays.getChildCount());
        Flow.click(overlays.getChildAt(1));
        assertEquals(480, BitmapFactory.decodeFile(new File(app.getExternalFilesDir(null), "photo_overlay.jpg").getPath()).getWidth());

        // Next closes every photo screen
        Flow.click(share.findViewById(R.id.photo_next));
        assertTrue(share.isFinishing() && filter.isFinishing() && take.isFinishing() && overlay.isFinishing());
    }

    @Test
    public void theOverlayStepWithNoOverlayPickedPassesThePlainPhotoOn() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChooseOverlayActivity.start(host, 754, 3.456f, 165, "photo_original.jpg");
        ChooseOverlayActivity overlay = Flow.open(shadowOf(host).getNextStartedActivity(), ChooseOverlayActivity.class);
        Flow.click(overlay.findViewById(R.id.photo_next));
        Intent share = shadowOf(overlay).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("photo_original.jpg", share.getStringExtra("imagefile"));
    }
}
