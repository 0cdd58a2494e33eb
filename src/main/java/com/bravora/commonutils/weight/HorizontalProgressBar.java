/*
 * Draws one filled rectangle whose width is the stored share of the view's width; setProgressValue
 * clamps and stores the value and asks for a redraw, and onDraw reads it.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar filled from the left to the given percentage (0 to 100), e.g. a page's load progress.
 */
public class HorizontalProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF1E88E5"));
    }

    public void setProgressValue(int progress) {
        // Values outside the range are clamped, e.g. 150 draws a full bar and -5 an empty one.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f keeps the fraction, e.g. a 300 px wide view at 45 fills 135 px.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
