/*
 * Runs a camera code scanner whose setup follows both the activity lifecycle and the preview
 * surface's lifecycle. The flag mIsSurfaceCreated is shared between them. onResume builds a new
 * camera manager and either opens the camera at once, when the surface already exists, or waits
 * for surfaceCreated. onPause stops the handler and closes the driver. A second path lets the user
 * pick a picture: openAlbum, then onActivityResult, then decodeUriToBitmap, then a
 * StaticPictureScanner. Its result is posted to the UI thread and reaches handleDecode just like a
 * live result. The base handleDecode only reports activity to the inactivity timer.
 */
package com.dalvafen.device.zxing.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.zxing.android.CaptureHandler;
import com.bradelor.moduleperson.zxing.android.InactivityTimer;
import com.bradelor.moduleperson.zxing.android.StaticPictureScanner;
import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.bradelor.moduleperson.zxing.decode.DecodeFormatManager;
import com.bradelor.moduleperson.zxing.view.ViewfinderView;
import com.dalvafen.device.activity.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.EnumSet;

/**
 * Base of the add-device scan screens: shows the camera's preview behind the scan frame and hands
 * each decoded code to {@link #handleDecode}. It uses the person module's camera, decode and
 * viewfinder classes and its CaptureHandler; subclasses give the layout and say what a failed
 * camera means.
 */
public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureHandler.OnDecodeListener {

    private static final String TAG = "CaptureActivity";

    /**
     * Matched in onActivityResult so the album pick is told apart from other results this activity
     * or its subclasses start.
     */
    protected static final int REQUEST_CODE_SCAN_ALBUM = 655;

    /**
     * Both views are package-private so CaptureActivity_ViewBinding can set them during
     * ButterKnife.bind in onCreate.
     */
    SurfaceView mSurface;
    ViewfinderView mFinderView;

    /**
     * True from surfaceCreated to surfaceDestroyed. onResume uses it to choose between opening the
     * camera now or waiting for the callback, and onPause uses it to decide whether to remove the
     * callback.
     */
    private boolean mIsSurfaceCreated;
    private InactivityTimer mInactivityTimer;
    /**
     * Set to null on every pause, so the next initCamera builds a handler tied to the new camera
     * manager.
     */
    private CaptureHandler mCaptureHandler;
    private CameraManager mCameraManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.surface and R.id.preview_view, because the binding looks
        // both up as required views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Created once per activity, paused and resumed with it, and shut down only in onDestroy.
        mInactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager on each resume; the previous one was closed in onPause.
        mCameraManager = new CameraManager(getApplication());
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera
        // must be opened here.
        if (mIsSurfaceCreated) {
            if (!initCamera(mSurface.getHolder())) {
                onCameraError();
            }
        } else {
            // Added on each resume that finds no surface; onPause removes it again if the surface
            // never arrived.
            mSurface.getHolder().addCallback(this);
        }
        mInactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCaptureHandler != null) {
            // The handler is dropped before the driver closes, so a later resume never reuses a
            // handler built around the closed manager.
            mCaptureHandler.quitSynchronously();
            mCaptureHandler = null;
        }
        mInactivityTimer.onPause();
        // Never null here, since every onResume assigns it.
        mCameraManager.closeDriver();
        // With a live surface the callback stays registered so surfaceDestroyed can still clear
        // the flag; otherwise it is removed because onResume adds it again.
        if (!mIsSurfaceCreated) {
            mSurface.getHolder().removeCallback(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInactivityTimer.shutdown();
        mFinderView.release();
    }

    protected abstract int getLayoutId();

    /**
     * Called when the camera cannot be opened.
     */
    protected abstract void onCameraError();

    /**
     * Returns true when the camera is already open or opens now, and false after a caught
     * IOException or RuntimeException. Both callers turn false into onCameraError.
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        if (mCameraManager.isOpen()) {
            return true;
        }
        try {
            mCameraManager.openDriver(surfaceHolder, mSurface.getPaddingBottom());
            // 0 for portrait; 1 for every other orientation, including landscape and undefined.
            mCameraManager.setCameraOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1);
            // The frame rectangles are read only after openDriver has succeeded.
            mFinderView.setFrame(mCameraManager.getFramingRect(true));
            mFinderView.setPreviewFrame(mCameraManager.getFramingRectInPreview());
            if (mCaptureHandler == null) {
                // Decoding is limited to the QR code formats.
                Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
                decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                mCaptureHandler = new CaptureHandler(this, null, decodeFormats, null, null, mCameraManager);
            }
            return true;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Ignores a repeated surfaceCreated so the camera is not initialised twice.
        if (!mIsSurfaceCreated) {
            mIsSurfaceCreated = true;
            if (!initCamera(holder)) {
                onCameraError();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; closing the camera is left to onPause.
        mIsSurfaceCreated = false;
    }

    /**
     * Called with each decoded code, from the camera ({@code fromLiveScan}) or a picture.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, boolean fromLiveScan) {
        // rawResult and barcode are null when a picked picture could not be read, so overriding
        // methods must handle null.
        mInactivityTimer.onActivity();
    }

    /**
     * Lets the user pick a picture; its code is decoded and handed to handleDecode (with a null
     * result when it holds none).
     */
    protected void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_SCAN_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing URI is dropped without calling handleDecode.
        if (requestCode == REQUEST_CODE_SCAN_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scanningImage(data.getData());
        }
    }

    private void scanningImage(Uri imageUri) {
        final Bitmap bitmap = decodeUriToBitmap(imageUri);
        if (bitmap == null) {
            // An unreadable picture is reported at once, with scale 1.0 and fromLiveScan false.
            handleDecode(null, null, 1.0f, false);
            return;
        }
        // The loading indicator is dismissed in the UI-thread runnable below, once the scanner
        // answers.
        showLoading();
        StaticPictureScanner scanner = new StaticPictureScanner();
        scanner.setBitmap(bitmap);
        scanner.setCallbackListener(new StaticPictureScanner.OnResultCallbackListener() {
            @Override
            public void onResultCallback(final Result rawResult) {
                // The scanner's callback is sent to the UI thread before views or handleDecode are
                // touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        handleDecode(rawResult, bitmap, 1.0f, false);
                    }
                });
            }

            @Override
            public void onPreviewCallback(Bitmap surfaceBitmap, Bitmap qrCodeBitmap) {
            }
        });
        scanner.start();
    }

    /**
     * Reads the picture in two passes, the second with a sample size that keeps large pictures
     * small (over 2800 px: a quarter, over 1300 px: half). Null when it cannot be read.
     */
    private Bitmap decodeUriToBitmap(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: only the dimensions are read into outWidth and outHeight, and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        if (!decodeUri(uri, options)) {
            return null;
        }
        // For example, 4000x3000 takes sample size 4 (about 1000x750), 2000x1000 takes 2, and
        // 1300x1300 takes 1 because the tests are strict.
        if (options.outWidth > 2800 || options.outHeight > 2800) {
            options.inSampleSize = 4;
        } else if (options.outWidth > 1300 || options.outHeight > 1300) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = 1;
        }
        // The stream is reopened because the first pass consumed it.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode, and that null goes back to
            // scanningImage.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
        } finally {
            closeQuietly(in);
        }
        return bitmap;
    }

    private boolean decodeUri(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // False only when the resolver gave no stream. True does not prove the picture is
            // readable; the second pass decides that.
            return in != null;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Errors on close are ignored because the read is already over.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Starts decoding camera frames again after a result.
     */
    protected void restartPreviewAndDecode() {
        // Does nothing while no handler exists, such as after a pause or a failed camera open.
        if (mCaptureHandler != null) {
            mCaptureHandler.sendEmptyMessage(CaptureHandler.RESTART_PREVIEW);
        }
    }

    @Override
    public void drawViewfinder() {
        mFinderView.invalidate();
    }

    protected void toggleFlash() {
        // Null only before the first onResume.
        if (mCameraManager != null) {
            mCameraManager.toggleFlash();
        }
    }
}
