package com.bradelor.moduleperson.zxing.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.bradelor.moduleperson.zxing.decode.DecodeHandler;
import com.bradelor.moduleperson.zxing.decode.DecodeThread;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.Map;

/**
 * Runs the scan on the main thread's side: starts the preview and the decode thread, asks for
 * frames until one decodes, then hands the result to the activity and waits until
 * {@link #RESTART_PREVIEW} asks it to decode again.
 */
public final class CaptureHandler extends Handler {

    /**
     * Starts decoding again after a result (CaptureActivity sends it).
     */
    public static final int RESTART_PREVIEW = 3;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    /**
     * The scan screen the handler reports to: CaptureActivity here, and the add-device scan
     * screens of the device module.
     */
    public interface OnDecodeListener {
        void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan);

        void drawViewfinder();
    }

    private final OnDecodeListener mActivity;
    private final DecodeThread mDecodeThread;
    private final CameraManager mCameraManager;
    private State mState;

    public CaptureHandler(final CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                          Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this(new OnDecodeListener() {
            @Override
            public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan) {
                activity.handleDecode(rawResult, barcode, scaleFactor, fromLiveScan);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        }, activity, decodeFormats, baseHints, characterSet, cameraManager);
    }

    /**
     * @param resultPointCallback told of the points seen while decoding, or null
     */
    public CaptureHandler(OnDecodeListener activity, ResultPointCallback resultPointCallback, Collection<BarcodeFormat> decodeFormats,
                          Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        mActivity = activity;
        mCameraManager = cameraManager;
        mDecodeThread = new DecodeThread(cameraManager, this, decodeFormats, baseHints, characterSet, resultPointCallback);
        mDecodeThread.start();
        mState = State.SUCCESS;

        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DecodeHandler.DECODE_SUCCEEDED: {
                mState = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = null;
                float scaleFactor = 1.0f;
                if (bundle != null) {
                    barcode = bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
                    scaleFactor = bundle.getFloat(DecodeHandler.BARCODE_SCALED_FACTOR, 1.0f);
                }
                mActivity.handleDecode((Result) message.obj, barcode, scaleFactor, true);
                break;
            }
            case DecodeHandler.DECODE_FAILED:
                // Nothing in that frame: the next one is tried.
                mState = State.PREVIEW;
                mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), DecodeHandler.DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread, and drops any message still queued.
     */
    public void quitSynchronously() {
        mState = State.DONE;
        mCameraManager.stopPreview();
        Message.obtain(mDecodeThread.getHandler(), DecodeHandler.QUIT).sendToTarget();
        try {
            // Waits at most half a second for the decode thread to end.
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DecodeHandler.DECODE_SUCCEEDED);
        removeMessages(DecodeHandler.DECODE_FAILED);
        removeMessages(RESTART_PREVIEW);
    }

    private void restartPreviewAndDecode() {
        if (mState == State.SUCCESS) {
            mState = State.PREVIEW;
            mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), DecodeHandler.DECODE);
            mActivity.drawViewfinder();
        }
    }
}
