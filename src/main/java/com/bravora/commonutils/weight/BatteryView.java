/*
 * Draws a battery from the charge given to setPower: a white outline, a small cap on the right and
 * a fill whose width grows with the charge. All sizes come from the view's current width and
 * height, so the drawing scales with the layout.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the device's charge (0 to 100); 20 or less is drawn red.
 */
public class BatteryView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPower;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Out-of-range values are clamped, so 150 draws as 100 and -5 as 0.
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One dp in pixels, used as the line width and the inset.
        float stroke = getResources().getDisplayMetrics().density;
        // The right tenth is the cap: at width 100 the cap is 10 and the body ends at 90.
        float capWidth = getWidth() / 10f;
        float bodyRight = getWidth() - capWidth;
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, bodyRight - stroke, getHeight() - stroke);
        canvas.drawRect(mRect, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The cap is filled, from a third to two thirds of the height.
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, mPaint);
        mPaint.setColor(mPower <= 20 ? Color.RED : Color.WHITE);
        float inner = stroke * 2;
        // The fill sits two strokes inside the body: at width 100 and density 1, inner is 2 and
        // fullWidth is 86, so a charge of 50 fills from 2 to 45.
        float fullWidth = bodyRight - 2 * inner;
        canvas.drawRect(inner, inner, inner + fullWidth * mPower / 100f, getHeight() - inner, mPaint);
    }
}
