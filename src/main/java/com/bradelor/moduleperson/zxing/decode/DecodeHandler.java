/*
 * Decodes preview frames on the decode thread's looper. Each DECODE message carries a frame's
 * bytes with its width and height. The frame is turned upright in portrait, cropped to the scan
 * frame through CameraManager, and decoded with one MultiFormatReader reused across frames. Every
 * frame yields one message to the result handler, success or failure. QUIT stops the looper, and
 * messages handled after it are ignored.
 */
package com.bradelor.moduleperson.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes the preview frames sent to it on the decode thread and reports each outcome to the
 * result handler: {@link #DECODE_SUCCEEDED} with the Result (and the frame's crop in the data
 * bundle), or {@link #DECODE_FAILED}.
 */
public class DecodeHandler extends Handler {

    /**
     * DECODE and QUIT are received here, while DECODE_SUCCEEDED and DECODE_FAILED go to the result
     * handler, whose switch also uses RESTART_PREVIEW (3). These codes must stay distinct from one
     * another.
     */
    public static final int DECODE = 10;
    public static final int QUIT = 11;
    public static final int DECODE_SUCCEEDED = 1;
    public static final int DECODE_FAILED = 2;
    public static final String BARCODE_BITMAP = "barcode_bitmap";
    public static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final CameraManager mCameraManager;
    private final Handler mResultHandler;
    private final MultiFormatReader mReader;
    /**
     * Set false by QUIT, so any DECODE handled afterwards is ignored and not reported.
     */
    private boolean mRunning = true;

    DecodeHandler(CameraManager cameraManager, Handler resultHandler, Map<DecodeHintType, Object> hints) {
        mCameraManager = cameraManager;
        mResultHandler = resultHandler;
        mReader = new MultiFormatReader();
        mReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!mRunning) {
            return;
        }
        if (message.what == DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == QUIT) {
            mRunning = false;
            // Ends this thread's loop, which lets DecodeThread.run return so a join on the thread
            // can finish.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        if (data == null) {
            // A frame without bytes is still reported as a failure, so the capture side asks for
            // the next frame instead of waiting forever.
            mResultHandler.sendEmptyMessage(DECODE_FAILED);
            return;
        }
        if (mCameraManager.getOrientation() == 0) {
            // Portrait: the camera delivers frames on their side, so they are turned upright first.
            byte[] rotated = new byte[width * height];
            // Rotates 90 degrees clockwise: column x, row y moves to row x, column height - 1 - y.
            // E.g. with width 4 and height 2, index 1 (x 1, y 0) lands at 1 * 2 + 2 - 0 - 1 = 3.
            // Only the first width * height bytes, the luminance plane, are copied.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            // The swapped sizes match the upright frame, which is what getFramingRectInPreview
            // maps the scan frame into in portrait.
            int tmp = width;
            width = height;
            height = tmp;
        }
        Result rawResult = null;
        PlanarYUVLuminanceSource source = mCameraManager.buildLuminanceSource(data, width, height);
        try {
            rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // Nothing found in this frame.
        } finally {
            // Resets the shared reader whether or not this frame held a code, so the next frame
            // starts clean.
            mReader.reset();
        }

        if (rawResult != null) {
            Message message = Message.obtain(mResultHandler, DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888));
            // Thumbnail width over crop width, e.g. a 200-pixel thumbnail of a 400-pixel crop
            // gives 0.5.
            bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbWidth / source.getWidth());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            mResultHandler.sendEmptyMessage(DECODE_FAILED);
        }
    }
}
