/*
 * setProgressValue clamps and stores the percent, then redraws. onDraw has ImageView paint the
 * image first and then draws the arc, so the ring lies over the picture.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with a download's progress drawn over it as a ring, filled clockwise from the top.
 */
public class DownloadProgressImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public DownloadProgressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // Converts 4 dp to pixels for the screen's density.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF1E88E5);
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgressValue(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is pulled in by half the stroke width to
        // keep the ring inside the view.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90°, the top. Example: progress 25 sweeps 90°, ending at the right.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
    }
}
