/*
 * onTouchEvent fixes one direction through directionOf when the finger goes down and keeps it
 * until the finger lifts or the gesture is cancelled. Moves are consumed but never change the
 * direction. mDirection is both what the listener was told and which mark onDraw enlarges; -1
 * means none.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The round pan/tilt pad: holding a side reports that direction, lifting the finger reports the
 * stop.
 */
public class JARemoteSensorV2 extends View {

    /**
     * These values also index the marks in onDraw, in the same order: up, down, left, right.
     */
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSensorListener mListener;
    private int mDirection = -1;

    public JARemoteSensorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSensorListener(OnSensorListener listener) {
        mListener = listener;
    }

    /**
     * The side of the pad a point falls on, by which axis it is further from the centre along.
     */
    public int directionOf(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // A tie goes to the vertical axis. Example: in a 200 × 200 view, a touch at (160, 130)
        // gives dx 60 and dy 30, so RIGHT; a touch at (130, 130) ties at 30 and 30, so DOWN.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        }
        return dy < 0 ? DIRECTION_UP : DIRECTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While the view is disabled it consumes no events, so no direction or stop is
            // reported.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDirection = directionOf(event.getX(), event.getY());
                invalidate();
                if (mListener != null) {
                    mListener.onSensorDirection(mDirection);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stop is reported only after a direction, so an up or cancel with no
                // preceding down sends nothing.
                if (mDirection >= 0) {
                    mDirection = -1;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSensorStop();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mPaint.setColor(Color.parseColor("#FFECEFF1"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.parseColor("#FF1E88E5"));
        float r = radius * 0.12f;
        float d = radius * 0.7f;
        // The marks sit at 70% of the pad's radius, each with a radius of 12% of it, and the
        // active one is drawn 1.6 times larger.
        float[][] marks = {{cx, cy - d}, {cx, cy + d}, {cx - d, cy}, {cx + d, cy}};
        for (int i = 0; i < marks.length; i++) {
            canvas.drawCircle(marks[i][0], marks[i][1], i == mDirection ? r * 1.6f : r, mPaint);
        }
    }

    public interface OnSensorListener {

        void onSensorDirection(int direction);

        void onSensorStop();
    }
}
