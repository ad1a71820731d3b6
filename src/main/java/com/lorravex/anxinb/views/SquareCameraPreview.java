/*
 * A surface view that opens the back camera when constructed, configures preview and picture
 * sizes, JPEG quality and continuous focus, and starts the preview once the surface exists.
 * surfaceCreated reports failure to the capture listener if the camera did not open or the holder
 * could not be attached. Touches go to ZoomTouchListener, which calls focusAt with FocusCallback.
 * takePicture hands the JPEG to PictureTakenCallback, which combines displayOrientation,
 * deviceRotation and the orientation tracker's reading into the image rotation. stopPreview
 * releases the camera and stops orientation tracking, and nothing here reopens the camera
 * afterward.
 */
package com.lorravex.anxinb.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorravex.anxinb.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SquareCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public static final String LOG_TAG = SquareCameraPreview.class.getSimpleName();

    private Context context;
    private SurfaceHolder surfaceHolder;
    /**
     * Enabled in setupView and read by PictureTakenCallback to add the device's physical angle to
     * the saved image's rotation.
     */
    OrientationTracker orientationListener;
    /**
     * Null when opening failed or after stopPreview; the public methods check it before use.
     */
    Camera camera;
    /**
     * Always the back camera here, though updateDisplayOrientation also handles a front camera's
     * mirroring.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Must be set before the surface is created, since surfaceCreated calls it without a null
     * check.
     */
    CaptureListener captureListener;
    /**
     * Not changed in this class, so takePicture passes the shutter callback.
     */
    private boolean shutterEnabled = true;
    /**
     * The rotation amount in degrees relative to the orientation of the camera. This is
     * used to rotate the preview and adjust the orientation of the final image.
     */
    int displayOrientation;

    /**
     * The display's rotation from its natural orientation, expressed in degrees.
     */
    int deviceRotation;

    /**
     * Set through setFocusImageView; FocusCallback and ZoomTouchListener call it without a null
     * check, so it must be set before the first tap.
     */
    FocusImageView focusImageView;

    /**
     * Package-visible so ZoomTouchListener can pass it to focusAt on a tap.
     */
    Camera.AutoFocusCallback autoFocusCallback = new FocusCallback(this);

    private Camera.ShutterCallback shutterCallback = new ShutterListener(this);

    private Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);

    public SquareCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SquareCameraPreview(Context context) {
        super(context);
        init(context);
    }

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The camera opens during construction, so a failure shows up as a null camera that
     * surfaceCreated reports later.
     */
    private void init(Context context) {
        this.context = context;
        setupView();
        getCameraInstance();
    }

    private void setupView() {
        setKeepScreenOn(true);
        setFocusable(true);

        surfaceHolder = getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        setOnTouchListener(new ZoomTouchListener(this));

        orientationListener = new OrientationTracker(context);
        orientationListener.enable();
    }

    private void getCameraInstance() {
        try {
            // Failures in both opening and configuring are caught here; a failure in open leaves
            // camera null.
            camera = Camera.open(cameraId);
            configureParameters();
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "Camera is not available (in use or does not exist)");
        }
    }

    private void configureParameters() {
        Camera.Parameters parameters = camera.getParameters();

        // A null result from either size chooser makes the next line throw, and getCameraInstance
        // catches and logs that.
        Camera.Size bestPreviewSize = choosePreviewSize(parameters);
        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        Camera.Size bestPictureSize = choosePictureSize(parameters);
        parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);
        parameters.setJpegThumbnailQuality(100);

        if (parameters.isZoomSupported()) {
            parameters.setZoom(0);
        }

        setContinuousFocus(parameters);
        camera.setParameters(parameters);
        camera.cancelAutoFocus();
    }

    /**
     * Sets continuous picture focus, where the camera has it.
     */
    static void setContinuousFocus(Camera.Parameters parameters) {
        // Static so FocusCallback can reapply this mode on fresh parameters after a successful tap
        // focus.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Each start also recomputes the display orientation, so the restart after every shot picks up
     * a rotated screen.
     */
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
            updateDisplayOrientation();
        }
    }

    /**
     * After this, startPreview, takePicture and setFlashMode do nothing because camera is null;
     * orientation tracking is turned off even when no camera was open.
     */
    public void stopPreview() {
        orientationListener.disable();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera != null) {
            if (shutterEnabled) {
                camera.takePicture(shutterCallback, null, pictureCallback);
            } else {
                camera.takePicture(null, null, pictureCallback);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.debug(LOG_TAG, "surfaceCreated");
        if (camera == null) {
            captureListener.onCameraReady(false);
        } else {
            try {
                // The preview is stopped before the holder is attached. An IOException tells the
                // listener the camera is not ready, and no preview is started.
                camera.stopPreview();
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
                captureListener.onCameraReady(false);
                return;
            }
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.debug(LOG_TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.debug(LOG_TAG, "surfaceDestroyed");
    }

    /**
     * Update the camera preview to sync with screen orientation.
     */
    private void updateDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        // The view's context must be an Activity, or this cast throws.
        Activity activity = (Activity) context;
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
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
        // Stored for PictureTakenCallback, which adds it to the image rotation.
        deviceRotation = degrees;

        // Back camera: (sensor - screen + 360) % 360, e.g. sensor 90 with the screen at 90 gives
        // 0. Front camera: the sum is taken and then negated to undo mirroring, e.g. sensor 270
        // with the screen at 0 gives 270, then (360 - 270) % 360 = 90.
        int rotation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + degrees) % 360;
            rotation = (360 - rotation) % 360; // compensate for mirroring
        } else {
            rotation = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = rotation;
        camera.setDisplayOrientation(rotation);
    }

    /**
     * Measure the view and its content to determine the measured width and the
     * measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure-spec sizes are used as they are, so the view takes whatever size it is
        // offered regardless of the preview's aspect ratio.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    protected DisplayMetrics getScreenWH() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Choose the 4:3 preview size closest to the screen size.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        // Reads the raw size list, e.g. "1280x960,640x480"; the singular key is a fallback.
        String previewSizeValueString = parameters.get("preview-size-values");
        if (previewSizeValueString == null) {
            previewSizeValueString = parameters.get("preview-size-value");
        }
        if (previewSizeValueString == null) {
            // Without any size list, the screen size itself is used, whatever its ratio.
            return camera.new Size(getScreenWH().widthPixels, getScreenWH().heightPixels);
        } else {
            int bestX = 0;
            int bestY = 0;
            // The score is the sum of width and height differences from the screen in pixels, and
            // only exact 4:3 sizes (width * 3 == height * 4) compete. On a 1080x1920 screen,
            // 1280x960 scores 200 + 960 = 1160 and 640x480 scores 440 + 1440 = 1880, so 1280x960
            // wins.
            int distance = Integer.MAX_VALUE;
            String[] previewSizeValues = previewSizeValueString.split(",");
            for (String previewSizeValue : previewSizeValues) {
                previewSizeValue = previewSizeValue.trim();
                int dimPosition = previewSizeValue.indexOf('x');
                if (dimPosition == -1) {
                    Log.e(LOG_TAG, "Bad prewsizeString:" + previewSizeValue);
                    continue;
                }

                int newX = 0;
                int newY = 0;

                try {
                    newX = Integer.parseInt(previewSizeValue.substring(0, dimPosition));
                    newY = Integer.parseInt(previewSizeValue.substring(dimPosition + 1));
                } catch (NumberFormatException nfe) {
                    Log.e(LOG_TAG, "Bad prewsizeString:" + previewSizeValue);
                    continue;
                }

                Point screenSize = new Point(getScreenWH().widthPixels, getScreenWH().heightPixels);
                int xDistance = Math.abs(newX - screenSize.x);
                int newDistance = Math.abs(newY - screenSize.y) + xDistance;

                // A 4:3 size tying with the current best ends the search and takes this size.
                if (newDistance == distance && newX * 3 == newY * 4) {
                    bestX = newX;
                    bestY = newY;
                    break;
                } else if (newDistance < distance && newX * 3 == newY * 4) {
                    bestX = newX;
                    bestY = newY;
                    distance = newDistance;

                }
            }

            // If no entry is exactly 4:3, null is returned.
            if (bestX > 0 && bestY > 0) {
                return camera.new Size(bestX, bestY);
            } else {
                return null;
            }
        }
    }

    /**
     * Choose the 4:3 picture size farthest from the screen size.
     */
    private Camera.Size choosePictureSize(Camera.Parameters parameters) {
        String pictureSizeValueString = parameters.get("picture-size-values");
        if (pictureSizeValueString == null) {
            pictureSizeValueString = parameters.get("picture-size-value");
        }
        if (pictureSizeValueString == null) {
            return camera.new Size(getScreenWH().widthPixels, getScreenWH().heightPixels);
        } else {
            Log.d("tag", "pictureSizeValueString : " + pictureSizeValueString);
            int bestX = 0;
            int bestY = 0;
            // Starting from MIN_VALUE, the largest score wins, so the 4:3 size farthest from the
            // screen is chosen; on a 1080x1920 screen, 4000x3000 scores 2920 + 1080 = 4000 and
            // beats 1280x960 at 1160.
            int distance = Integer.MIN_VALUE;
            String[] pictureSizeValues = pictureSizeValueString.split(",");
            for (String pictureSizeValue : pictureSizeValues) {
                pictureSizeValue = pictureSizeValue.trim();
                int dimPosition = pictureSizeValue.indexOf('x');
                if (dimPosition == -1) {
                    Log.e(LOG_TAG, "Bad pictureSizeString:" + pictureSizeValue);
                    continue;
                }
                int newX = 0;
                int newY = 0;
                try {
                    newX = Integer.parseInt(pictureSizeValue.substring(0, dimPosition));
                    newY = Integer.parseInt(pictureSizeValue.substring(dimPosition + 1));
                } catch (NumberFormatException nfe) {
                    Log.e(LOG_TAG, "Bad pictureSizeString:" + pictureSizeValue);
                    continue;
                }
                Point screenSize = new Point(getScreenWH().widthPixels, getScreenWH().heightPixels);
                int xDistance = Math.abs(newX - screenSize.x);
                int newDistance = Math.abs(newY - screenSize.y) + xDistance;
                // A 4:3 entry scoring the same as the current best replaces it and ends the scan.
                if (newDistance == distance && newX * 3 == newY * 4) {
                    bestX = newX;
                    bestY = newY;
                    break;
                } else if (newDistance > distance && newX * 3 == newY * 4) {
                    bestX = newX;
                    bestY = newY;
                    distance = newDistance;
                }
            }
            if (bestX > 0 && bestY > 0) {
                return camera.new Size(bestX, bestY);
            } else {
                return null;
            }
        }
    }

    public void setFocusImageView(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }

    public void setOnCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    /**
     * mode is passed as-is to setFlashMode. This does nothing while no camera is open.
     */
    public void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }

    /**
     * The caller must make sure camera is non-null. The point goes into the camera's focus-area
     * coordinates unchanged; that space spans -1000 to 1000 on each axis.
     */
    final void focusAt(Point focusPoint, Camera.AutoFocusCallback callback) {
        Camera.Parameters parameters = camera.getParameters();
        // Without focus-area support, a plain autofocus runs over the camera's own area.
        if (parameters.getMaxNumFocusAreas() <= 0) {
            camera.autoFocus(callback);
            return;
        }
        List<Camera.Area> areas = new ArrayList<>();
        // Builds a 600-unit square around the point, with each edge clipped only on its outer
        // side; e.g. point (900, 100) gives left 600, top -200, right 1000 and bottom 400.
        int left = focusPoint.x - 300;
        int top = focusPoint.y - 300;
        int right = focusPoint.x + 300;
        int bottom = focusPoint.y + 300;
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        parameters.setFocusAreas(areas);
        // If the area is rejected, the error is only logged, and autofocus still runs with the
        // previous areas.
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setParameters先于autoFocus
        final Camera.Parameters focusParameters = camera.getParameters();
        focusParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // setParameters可能会报错
        camera.setParameters(focusParameters);
        // Any running focus is cancelled so the new autoFocus starts in the AUTO mode just
        // applied; FocusCallback restores continuous focus on success.
        camera.cancelAutoFocus();
        camera.autoFocus(callback);
    }
}
