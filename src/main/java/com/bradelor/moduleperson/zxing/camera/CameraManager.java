package com.bradelor.moduleperson.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera on Android's camera API, shows its preview on a surface, hands single
 * preview frames to a decoder and works out where the scan frame lies on the screen and in the
 * preview.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private static final String TAG = "CameraManager";

    /**
     * The scan frame's side as a share of the screen's shorter side.
     */
    private static final float FRAME_RATIO = 0.65f;

    private final Context mContext;
    private Camera mCamera;
    private boolean mPreviewing;
    private boolean mFlashOn;
    /**
     * Height kept free below the frame, in pixels, for the buttons under it.
     */
    private int mBottomOffset;
    /**
     * 0: portrait, the preview turned 90 degrees; 1: landscape, not turned.
     */
    private int mOrientation;
    private Point mScreenResolution;
    private Point mPreviewResolution;
    private Rect mFramingRect;
    private Rect mFramingRectInPreview;

    public CameraManager(Context context) {
        mContext = context;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    /**
     * Opens the camera and shows its preview on the holder's surface.
     *
     * @param bottomOffset the height in pixels kept free under the scan frame
     */
    public synchronized void openDriver(SurfaceHolder holder, int bottomOffset) throws IOException {
        mBottomOffset = bottomOffset;
        Camera camera = mCamera;
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera can be opened");
            }
            mCamera = camera;
        }
        camera.setPreviewDisplay(holder);

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mScreenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        mPreviewResolution = new Point(previewSize.width, previewSize.height);
        mFramingRect = null;
        mFramingRectInPreview = null;
        camera.startPreview();
        mPreviewing = true;
    }

    /**
     * Turns the preview to match the screen: 0 for portrait, 1 for any other orientation.
     */
    public synchronized void setCameraOrientation(int orientation) {
        mOrientation = orientation;
        mFramingRectInPreview = null;
        if (mCamera != null) {
            mCamera.setDisplayOrientation(orientation == 0 ? 90 : 0);
        }
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
            mFlashOn = false;
            mFramingRect = null;
            mFramingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /**
     * Asks for one preview frame; it arrives at the handler as message {@code what} holding the
     * frame's bytes, with the preview width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Point preview = mPreviewResolution;
                    if (handler != null && preview != null) {
                        handler.obtainMessage(what, preview.x, preview.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * Switches the torch on or off.
     */
    public synchronized void toggleFlash() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = mFlashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            if (modes == null || !modes.contains(mode)) {
                return;
            }
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
            mFlashOn = !mFlashOn;
        } catch (RuntimeException e) {
            Log.w(TAG, "toggleFlash: ", e);
        }
    }

    /**
     * The scan frame in screen coordinates: a square centred across, and centred in the height
     * left above the bottom offset.
     *
     * @param refresh true works it out again from the current screen size
     */
    public synchronized Rect getFramingRect(boolean refresh) {
        if (mFramingRect == null || refresh) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            mScreenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            int usableHeight = Math.max(0, mScreenResolution.y - mBottomOffset);
            int side = (int) (Math.min(mScreenResolution.x, usableHeight) * FRAME_RATIO);
            int left = (mScreenResolution.x - side) / 2;
            int top = (usableHeight - side) / 2;
            mFramingRect = new Rect(left, top, left + side, top + side);
            mFramingRectInPreview = null;
        }
        return mFramingRect;
    }

    /**
     * The scan frame in the coordinates of the preview frames as the decoder sees them: turned
     * upright in portrait (see {@link #getOrientation()}), as delivered otherwise.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (mFramingRectInPreview == null) {
            Rect frame = getFramingRect(false);
            Point preview = mPreviewResolution;
            Point screen = mScreenResolution;
            if (preview == null || screen == null || screen.x == 0 || screen.y == 0) {
                return new Rect(frame);
            }
            // In portrait the upright frames are preview.y wide and preview.x high.
            int previewWidth = mOrientation == 0 ? preview.y : preview.x;
            int previewHeight = mOrientation == 0 ? preview.x : preview.y;
            mFramingRectInPreview = new Rect(frame.left * previewWidth / screen.x,
                    frame.top * previewHeight / screen.y,
                    frame.right * previewWidth / screen.x,
                    frame.bottom * previewHeight / screen.y);
        }
        return mFramingRectInPreview;
    }

    /**
     * The luminance of the scan frame's part of a preview frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        Rect bounded = new Rect(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(width, rect.right), Math.min(height, rect.bottom));
        if (bounded.width() <= 0 || bounded.height() <= 0) {
            bounded = new Rect(0, 0, width, height);
        }
        return new PlanarYUVLuminanceSource(data, width, height, bounded.left, bounded.top,
                bounded.width(), bounded.height(), false);
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * The supported preview size whose shape is nearest the screen's (taken landscape), preferring
     * the larger one on a tie.
     */
    private Camera.Size findBestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int longSide = Math.max(mScreenResolution.x, mScreenResolution.y);
        int shortSide = Math.min(mScreenResolution.x, mScreenResolution.y);
        float screenRatio = shortSide == 0 ? 0 : (float) longSide / shortSide;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            if (best == null || diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
