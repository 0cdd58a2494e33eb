/*
 * Builds the decode hints from the caller's parts, then, once started, makes a looper and a
 * DecodeHandler on its own thread. getHandler blocks callers until that handler exists, so
 * CaptureHandler can request frames right after start. The thread ends when the handler quits its
 * looper on QUIT.
 */
package com.bradelor.moduleperson.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so the main thread never waits on a decode.
 */
public class DecodeThread extends Thread {

    private final CameraManager mCameraManager;
    private final Handler mResultHandler;
    private final Map<DecodeHintType, Object> mHints;
    private final CountDownLatch mHandlerInitLatch = new CountDownLatch(1);
    private Handler mHandler;

    public DecodeThread(CameraManager cameraManager, Handler resultHandler, Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints, String characterSet, ResultPointCallback resultPointCallback) {
        mCameraManager = cameraManager;
        mResultHandler = resultHandler;
        // baseHints go in first, so formats, character set and callback override them; formats are
        // added only when non-empty, the other two only when non-null.
        mHints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            mHints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            mHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            mHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            mHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    /**
     * The decode thread's handler; waits until the thread has made it.
     */
    public Handler getHandler() {
        try {
            // Blocks until run counts the latch down; if interrupted first, the interrupt flag is
            // restored and the handler may still be null.
            mHandlerInitLatch.await();
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
        return mHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new DecodeHandler(mCameraManager, mResultHandler, mHints);
        // Counted down only after mHandler is set, so any thread returning from await sees the
        // handler.
        mHandlerInitLatch.countDown();
        // Blocks until the handler quits on QUIT, after which run returns and the thread ends.
        Looper.loop();
    }
}
