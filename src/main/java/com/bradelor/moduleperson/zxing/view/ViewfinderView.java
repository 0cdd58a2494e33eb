/*
 * Draws over a stored copy of the on-screen scan frame: four translucent bands around it, eight
 * white bars forming the corner marks, and a blue line that moves LINE_STEP pixels per draw and
 * wraps to the top. Each draw schedules a redraw of the frame area 20 ms later until release. The
 * preview-coordinate frame is only stored for callers to read back.
 */
package com.bradelor.moduleperson.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawn over the camera preview: dims everything outside the scan frame, marks the frame's
 * corners and sweeps a line down through it. A tap inside the frame is reported to the listener.
 */
public final class ViewfinderView extends View {

    public interface OnFrameTapListener {
        void onFrameTap(Point touchPoint);
    }

    private static final long ANIMATION_DELAY = 20L;
    private static final int LINE_STEP = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha 0x60 over black, about 38% darkening of the preview outside the frame.
     */
    private final int mMaskColor = 0x60000000;
    private final int mCornerColor = Color.WHITE;
    private final int mLineColor = 0xFF1E90FF;
    private final int mCornerLength;
    private final int mCornerWidth;
    private Rect mFrame;
    private Rect mPreviewFrame;
    private int mLineTop;
    private boolean mReleased;
    private OnFrameTapListener mOnFrameTapListener;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Converted to pixels, e.g. density 3 gives 60-pixel corner arms 9 pixels thick; the
        // thickness is also the sweep line's height and inset.
        mCornerLength = (int) (20 * density);
        mCornerWidth = (int) (3 * density);
    }

    public void setOnFrameTapListener(OnFrameTapListener listener) {
        mOnFrameTapListener = listener;
    }

    /**
     * The scan frame on screen, which this view marks.
     */
    public void setFrame(Rect frame) {
        // Copied so later changes to the caller's Rect do not move the marks; a null frame makes
        // onDraw draw nothing and stops the sweep.
        mFrame = frame == null ? null : new Rect(frame);
        if (mFrame != null) {
            mLineTop = mFrame.top;
        }
        invalidate();
    }

    /**
     * The scan frame in the preview's own coordinates (the part of each frame that is decoded).
     */
    public void setPreviewFrame(Rect previewFrame) {
        mPreviewFrame = previewFrame == null ? null : new Rect(previewFrame);
    }

    public Rect getPreviewFrame() {
        return mPreviewFrame;
    }

    /**
     * Stops the sweep and drops the listener; called when the screen goes away.
     */
    public void release() {
        mReleased = true;
        mOnFrameTapListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_UP inside the frame counts, and it is consumed even when no listener is
        // set.
        if (event.getAction() == MotionEvent.ACTION_UP && mFrame != null
                && mFrame.contains((int) event.getX(), (int) event.getY())) {
            if (mOnFrameTapListener != null) {
                mOnFrameTapListener.onFrameTap(new Point((int) event.getX(), (int) event.getY()));
            }
            return true;
        }
        // Returning true for ACTION_DOWN keeps the gesture's later events, including the UP,
        // coming to this view; other events get View's default handling.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = mFrame;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        mPaint.setColor(mMaskColor);
        // Top and bottom bands span the full width, the side bands only the frame's height,
        // leaving the frame itself undimmed.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        mPaint.setColor(mCornerColor);
        // Each corner is two bars inside the frame, one mCornerLength by mCornerWidth and one
        // mCornerWidth by mCornerLength.
        canvas.drawRect(frame.left, frame.top, frame.left + mCornerLength, frame.top + mCornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + mCornerWidth, frame.top + mCornerLength, mPaint);
        canvas.drawRect(frame.right - mCornerLength, frame.top, frame.right, frame.top + mCornerWidth, mPaint);
        canvas.drawRect(frame.right - mCornerWidth, frame.top, frame.right, frame.top + mCornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom - mCornerWidth, frame.left + mCornerLength, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - mCornerLength, frame.left + mCornerWidth, frame.bottom, mPaint);
        canvas.drawRect(frame.right - mCornerLength, frame.bottom - mCornerWidth, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - mCornerWidth, frame.bottom - mCornerLength, frame.right, frame.bottom, mPaint);

        mPaint.setColor(mLineColor);
        canvas.drawRect(frame.left + mCornerWidth, mLineTop, frame.right - mCornerWidth, mLineTop + mCornerWidth, mPaint);
        mLineTop += LINE_STEP;
        // E.g. with top 300, bottom 1000 and width 9, the line is drawn at 300, 306 and so on up
        // to 990, then 996 reaches 991 and it restarts at 300.
        if (mLineTop >= frame.bottom - mCornerWidth) {
            mLineTop = frame.top;
        }
        if (!mReleased) {
            // Only the frame's area is invalidated. After release, a redraw already posted still
            // runs once but schedules no further one.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
