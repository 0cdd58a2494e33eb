/*
 * Decodes a barcode or QR code from one still Bitmap on a fresh thread per start call. start
 * copies the current bitmap and listener, then decode reads the pixels into a luminance source and
 * tries the ZXing reader with two binarizers. On a hit, cropCode bounds the result points so the
 * preview callback gets the code's region before the result callback fires.
 */
package com.bradelor.moduleperson.zxing.android;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bradelor.moduleperson.zxing.decode.DecodeFormatManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes a code from a still picture (one picked from the album) on a background thread. The
 * listener hears from that thread: the picture and the code's part of it when a code is found,
 * then the result, or null when none is found.
 */
public class StaticPictureScanner {

    public interface OnResultCallbackListener {
        void onResultCallback(Result rawResult);

        void onPreviewCallback(Bitmap surfaceBitmap, Bitmap qrCodeBitmap);
    }

    private Bitmap mBitmap;
    private OnResultCallbackListener mListener;

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setCallbackListener(OnResultCallbackListener listener) {
        mListener = listener;
    }

    public void start() {
        // Copied into finals so setters called after start do not change a scan already running;
        // each call starts its own thread.
        final Bitmap bitmap = mBitmap;
        final OnResultCallbackListener listener = mListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap skips decoding and is reported as a null result, like a picture
                // with no code.
                Result result = bitmap == null ? null : decode(bitmap);
                // With no listener, the decode still runs and its result is dropped.
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onPreviewCallback(bitmap, cropCode(bitmap, result.getResultPoints()));
                }
                listener.onResultCallback(result);
            }
        }, "StaticPictureScanner").start();
    }

    private static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel in row order with stride width, e.g. a 1000 x 800 picture fills
        // 800,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // Five one-dimensional formats plus QR; TRY_HARDER makes the reader spend more time per
        // picture in exchange for finding harder codes.
        formats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
        formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // The local binarizer suits photos; the global one is tried when it finds nothing.
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // Clears the reader's state so the second attempt on the same source starts fresh.
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after both outcomes, including after a successful return.
            reader.reset();
        }
    }

    /**
     * The part of the picture that the code's points span, or the whole picture when they span
     * nothing.
     */
    private static Bitmap cropCode(Bitmap bitmap, ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return bitmap;
        }
        // Example: points (10.4, 20.7), (90.2, 20.1) and (10.9, 100.6) give left 10, top 20, right
        // 90 + 1 = 91 and bottom 100 + 1 = 101, an 81 x 81 crop once clamped to the bitmap.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (ResultPoint point : points) {
            // If every point is null, left and top stay at Float.MAX_VALUE, the rect comes out
            // with negative size, and the check below returns the whole picture.
            if (point == null) {
                continue;
            }
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        Rect rect = new Rect(Math.max(0, (int) left), Math.max(0, (int) top),
                Math.min(bitmap.getWidth(), (int) right + 1), Math.min(bitmap.getHeight(), (int) bottom + 1));
        // A crop one pixel or less across, such as from a single point, also falls back to the
        // whole picture.
        if (rect.width() <= 1 || rect.height() <= 1) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
