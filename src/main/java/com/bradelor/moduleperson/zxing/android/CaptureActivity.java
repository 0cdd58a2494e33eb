/*
 * Runs a barcode scan screen through the activity lifecycle. onCreate binds the views and creates
 * the inactivity timer. onResume builds a new CameraManager, then either opens the camera at once
 * or waits for surfaceCreated, depending on the mIsSurfaceCreated flag. onPause stops the
 * CaptureHandler, pauses the timer and closes the camera driver. On the first surfaceCreated, the
 * scan frame rectangle from the CameraManager places the prompt text, flash button and function
 * buttons around the frame, and both rectangles go to the ViewfinderView. Subclasses supply
 * onCameraError and build on handleDecode.
 */
package com.bradelor.moduleperson.zxing.android;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.zxing.camera.CameraManager;
import com.bradelor.moduleperson.zxing.decode.DecodeFormatManager;
import com.bradelor.moduleperson.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;

/**
 * Base activity that opens the camera, lays out the scan frame and hands
 * preview frames to a {@link CaptureHandler} for decoding. Subclasses decide
 * what happens when the camera cannot be opened.
 */
public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, ResultPointCallback, ViewfinderView.OnFrameTapListener {

    private static final String TAG = "CaptureActivity";

    @BindView(R2.id.common_title_bg_fl)
    FrameLayout mCommonTitlBgFl;

    @BindView(R2.id.preview_view)
    ViewfinderView mFinderView;

    @BindView(R2.id.surface)
    SurfaceView mSurface;

    @BindView(R2.id.iv_flash_light)
    ImageView mLightIv;

    @BindView(R2.id.function_btn_ll)
    LinearLayout mFunctionBtnLl;

    @BindView(R2.id.prompt_tv)
    TextView mPromptTv;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume and onPause read it to decide
     * whether to open the camera directly and whether to remove the surface callback.
     */
    private boolean mIsSurfaceCreated;
    private InactivityTimer mInactivityTimer;
    private CaptureHandler mCaptureHandler;
    /**
     * Null until the first onResume, which replaces it each time after onPause has closed the
     * previous driver.
     */
    private CameraManager mCameraManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_device_activity_capture);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // Must exist before initCamera, which runs either just below or later from surfaceCreated.
        mCameraManager = new CameraManager(getApplication());

        if (mIsSurfaceCreated) {
            initCamera(mSurface.getHolder());
        } else {
            // The surface is not ready yet, so opening the camera is left to surfaceCreated.
            mSurface.getHolder().addCallback(this);
        }
        mInactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        if (mCaptureHandler != null) {
            // Set to null so that the next successful initCamera builds a new handler for the new
            // CameraManager.
            mCaptureHandler.quitSynchronously();
            mCaptureHandler = null;
        }
        mInactivityTimer.onPause();
        mCameraManager.closeDriver();
        // While the surface still exists the callback stays registered; otherwise the callback
        // added in onResume is removed, and the next onResume adds it again.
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

    private void initData() {
        mInactivityTimer = new InactivityTimer(this);
    }

    private void initView() {

        // GONE marks a device without a flash; surfaceCreated tests for GONE so it never shows the
        // button again.
        if (!isSupportFlash()) {
            mLightIv.setVisibility(View.GONE);
        }

        mFinderView.setOnFrameTapListener(this);

        if (mIsSurfaceCreated) {
            mSurface.post(new Runnable() {
                @Override
                public void run() {
                    if (!mCameraManager.isOpen()) {
                        onCameraError();
                    }
                }
            });
        }
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint) {
        // Purposely empty.
    }

    @Override
    public void onFrameTap(Point touchPoint) {
        Log.d(TAG, "onFrameTap() called with: touchPoint = [" + touchPoint + "]");
    }

    private boolean initCamera(SurfaceHolder surfaceHolder) {
        // A null holder throws, while an already open camera counts as success without being
        // reopened.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (mCameraManager.isOpen()) {
            return true;
        }
        try {
            // Passed to openDriver as the surface's bottom padding plus twice the default padding
            // dimension; for example, 16 px of padding and a 10 px dimension give 36.
            int offset = mSurface.getPaddingBottom() + getResources().getDimensionPixelSize(R.dimen.common_utils_default_padding) * 2;
            mCameraManager.openDriver(surfaceHolder, offset);
            // 0 for portrait, 1 for every other orientation.
            mCameraManager.setCameraOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1);
            if (mCaptureHandler == null) {
                // The decoder gets the industrial and QR format sets merged; the EnumSet keeps a
                // format only once even if both sets contain it.
                Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
                decodeFormats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
                decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                // Reused while it exists; a new one is built only after onPause has cleared it.
                mCaptureHandler = new CaptureHandler(CaptureActivity.this, decodeFormats, null, null, mCameraManager);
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
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated: ");
        // The layout below runs only on the first creation after a destroy; repeated callbacks do
        // nothing.
        if (!mIsSurfaceCreated) {
            mIsSurfaceCreated = true;
            boolean cameraStat = initCamera(holder);
            if (!cameraStat) {
                // The subclass is told about the failure, but the layout below still runs.
                onCameraError();
            }
            Rect frame = mCameraManager.getFramingRect(true);
            Rect previewFrame = mCameraManager.getFramingRectInPreview();
            int padding = getResources().getDimensionPixelSize(R.dimen.common_utils_default_padding);
            FrameLayout.LayoutParams promptLayoutParams = (FrameLayout.LayoutParams) mPromptTv.getLayoutParams();
            // The prompt goes above the frame, by 2×padding+10 px in landscape or 4×padding in
            // portrait; for example, frame.top 400 and padding 20 give 350 or 320.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                promptLayoutParams.topMargin = frame.top - (padding * 2 + 10);
            } else {
                promptLayoutParams.topMargin = frame.top - padding * 4;
            }

            mPromptTv.setLayoutParams(promptLayoutParams);
            FrameLayout.LayoutParams openLightLayoutParams = (FrameLayout.LayoutParams) mLightIv.getLayoutParams();
            // The flash button's bottom edge ends padding px above the frame bottom; getHeight is
            // 0 until the view has been laid out.
            openLightLayoutParams.topMargin = frame.bottom - mLightIv.getHeight() - padding;
            mLightIv.setLayoutParams(openLightLayoutParams);
            if (mLightIv.getVisibility() != View.GONE) {
                // A supported flash shows only if the camera opened; otherwise it is INVISIBLE,
                // which keeps its space in the layout.
                mLightIv.setVisibility(cameraStat ? View.VISIBLE : View.INVISIBLE);
            }
            FrameLayout.LayoutParams functionLayoutParams = (FrameLayout.LayoutParams) mFunctionBtnLl.getLayoutParams();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The function buttons go below the frame, by 2×padding in landscape or 4×padding
                // in portrait.
                functionLayoutParams.topMargin = frame.bottom + padding * 2;
            } else {
                functionLayoutParams.topMargin = frame.bottom + padding * 4;
            }
            mFunctionBtnLl.setLayoutParams(functionLayoutParams);
            mFinderView.setFrame(frame);
            mFinderView.setPreviewFrame(previewFrame);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed: ");
        // Only the flag is cleared here; the camera itself is released in onPause.
        mIsSurfaceCreated = false;
    }

    /**
     * Called when a barcode has been decoded; resets the inactivity timer.
     * Subclasses handle the result.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor,
                             boolean fromLiveScan) {
        mInactivityTimer.onActivity();
    }

    protected void restartPreviewAndDecode() {
        //延迟几秒重新解码
        if (mCaptureHandler != null) {
            // Queues RESTART_PREVIEW to run 4000 ms later; nothing is queued once onPause has
            // cleared the handler.
            mCaptureHandler.sendEmptyMessageDelayed(CaptureHandler.RESTART_PREVIEW, 4000L);
        }
    }

    public void drawViewfinder() {
    }

    protected abstract void onCameraError();


    protected void toggleFlash() {
        // Null-checked because the manager exists only after the first onResume.
        if (mCameraManager != null) {
            mCameraManager.toggleFlash();
        }
    }


    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    public CaptureHandler getCaptureHandler() {
        return mCaptureHandler;
    }


    private boolean isSupportFlash() {
        //获取系统硬件状态
        PackageManager packageManager = getPackageManager();
        // Asks for the system feature flag for a camera flash rather than querying the open
        // camera.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
