package com.dalvafen.device.zxing.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.bradelor.moduleperson.zxing.decode.DecodeHandler;
import com.bradelor.moduleperson.zxing.decode.DecodeThread;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

/**
 * The device scan screens' side of the person module's decode thread: starts the preview, asks for
 * frames until one decodes, hands the result to the activity and waits until
 * {@link #RESTART_PREVIEW} asks it to decode again.
 */
public final class CaptureHandler extends Handler {

    public static final int RESTART_PREVIEW = 3;

    private final CaptureActivity mActivity;
    private final DecodeThread mDecodeThread;
    private final CameraManager mCameraManager;
    private boolean mDecoding;

    CaptureHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, CameraManager cameraManager) {
        mActivity = activity;
        mCameraManager = cameraManager;
        mDecodeThread = new DecodeThread(cameraManager, this, decodeFormats, null, null, null);
        mDecodeThread.start();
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
                mDecoding = false;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
                float scaleFactor = bundle.getFloat(DecodeHandler.BARCODE_SCALED_FACTOR, 1.0f);
                mActivity.handleDecode((Result) message.obj, barcode, scaleFactor, true);
                break;
            }
            case DecodeHandler.DECODE_FAILED:
                mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), DecodeHandler.DECODE);
                break;
            default:
                break;
        }
    }

    void quitSynchronously() {
        mCameraManager.stopPreview();
        Message.obtain(mDecodeThread.getHandler(), DecodeHandler.QUIT).sendToTarget();
        try {
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DecodeHandler.DECODE_SUCCEEDED);
        removeMessages(DecodeHandler.DECODE_FAILED);
        removeMessages(RESTART_PREVIEW);
    }

    private void restartPreviewAndDecode() {
        if (!mDecoding) {
            mDecoding = true;
            mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), DecodeHandler.DECODE);
            mActivity.drawViewfinder();
        }
    }
}
