/*
 * Draws a grey full ring with a blue arc over it whose sweep follows mProgress. setProgress either
 * jumps to a value or animates from the current value to it. Either way, any running animator is
 * cancelled first, so only one animator ever writes mProgress. The view cancels it again when it
 * leaves the window.
 */
package com.bravora.commonutils.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring whose arc, from the top clockwise, shows a percentage (0 to 100).
 */
public class CirclePercentView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * A float, so an animation can pass through values between whole percents.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The ring's line is 4dp wide.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Without this, a running animator would overwrite the new value on its next frame.
        cancelAnimation();
        mProgress = clamp(progress);
        invalidate();
    }

    /**
     * Moves the arc from where it is to progress over animMs milliseconds.
     */
    public void setProgress(int progress, long animMs) {
        cancelAnimation();
        // Starts from the arc as it is drawn now, even in the middle of another animation: from
        // 30, setProgress(80, 500) reaches 55 after 250 ms.
        mAnimator = ValueAnimator.ofFloat(mProgress, clamp(progress));
        mAnimator.setDuration(animMs);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private static float clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so that it no longer redraws a view that is off screen.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the width keeps the ring inside
        // the view.
        float half = mPaint.getStrokeWidth() / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#FFE0E0E0"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FF1E88E5"));
        // The angle -90 is the top, and the sweep grows clockwise: 25 percent gives 90 degrees, a
        // quarter ring ending at the right.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mPaint);
    }
}
