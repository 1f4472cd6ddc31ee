/*
 * The constructor opens the camera by id and registers the view as its own surface callback.
 * surfaceCreated attaches the camera to the surface. surfaceChanged stops the preview, sets the
 * rotation and a preview size matched to the surface's aspect ratio, restarts the preview and asks
 * for layout. onMeasure then sizes the view from that preview size and the layout mode.
 * surfaceChanged and onMeasure both use getDisplayOrientation, so the rotation and the swapped
 * dimensions agree. surfaceDestroyed calls stop, which nulls mCamera, and after that
 * surfaceChanged returns early.
 */
package com.elrirel.ui.main.running;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Live preview of one hardware camera. The camera is opened when the view is created and released
 * by stop(); mCamera is the open camera, used by the caller to take pictures.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * FitToParent keeps the whole preview inside the parent (letterboxed); NoBlank fills the
     * parent and crops what does not fit.
     */
    public enum LayoutMode {
        FitToParent,
        NoBlank
    }

    public Camera mCamera;
    private final Activity activity;
    private final int cameraId;
    private final LayoutMode layoutMode;
    /**
     * This is null until surfaceChanged picks a size, and onMeasure falls back to default
     * measuring while it is null.
     */
    private Camera.Size previewSize;

    public CameraPreview(Activity activity, int cameraId, LayoutMode layoutMode) {
        super(activity);
        this.activity = activity;
        this.cameraId = cameraId;
        this.layoutMode = layoutMode;
        // The camera is held from construction on, before any surface exists.
        mCamera = Camera.open(cameraId);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Timber.e(e, "Cannot set the camera preview display");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // The preview is stopped while the orientation and size change and is started again after
        // them.
        mCamera.stopPreview();
        mCamera.setDisplayOrientation(getDisplayOrientation());

        Camera.Parameters parameters = mCamera.getParameters();
        // A null result, from an empty size list, leaves the camera's current preview size
        // unchanged.
        previewSize = getBestPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            mCamera.setParameters(parameters);
        }
        mCamera.startPreview();
        // This makes onMeasure run again with the new previewSize.
        requestLayout();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (previewSize == null || parentWidth == 0 || parentHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The camera reports landscape sizes; they are swapped when the preview is rotated.
        boolean portrait = getDisplayOrientation() % 180 != 0;
        float previewWidth = portrait ? previewSize.height : previewSize.width;
        float previewHeight = portrait ? previewSize.width : previewSize.height;
        float widthRatio = parentWidth / previewWidth;
        float heightRatio = parentHeight / previewHeight;
        // Example: a 1080x1800 parent with a 1280x720 preview rotated to 720x1280 gives widthRatio
        // 1.5 and heightRatio 1.40625. FitToParent measures 1012x1800, and NoBlank measures
        // 1080x1920, which overflows the height.
        float scale = layoutMode == LayoutMode.FitToParent
                ? Math.min(widthRatio, heightRatio)
                : Math.max(widthRatio, heightRatio);
        setMeasuredDimension((int) (previewWidth * scale), (int) (previewHeight * scale));
    }

    /**
     * Stops the preview and releases the camera. Safe to call more than once.
     */
    public void stop() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private int getDisplayOrientation() {
        // Example: a back camera with orientation 90 on an unrotated display gives (90-0+360)%360
        // = 90. A front camera with orientation 270 gives (360-270)%360 = 90, which allows for the
        // mirrored image.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // ROTATION_0 has no case and keeps 0 degrees.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported size whose aspect ratio is closest to the surface's, the larger on a tie.
     */
    private Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Using max over min makes the ratio independent of orientation. A 1080x1920 surface gives
        // about 1.778, which a 1280x720 size matches exactly. Math.max(1, ...) keeps a zero
        // dimension from dividing by zero.
        float target = (float) Math.max(width, height) / Math.max(1, Math.min(width, height));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - target);
            // At equal ratio difference the larger area wins; for example, 1920x1080 beats
            // 1280x720.
            if (best == null || diff < bestDiff
                    || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
