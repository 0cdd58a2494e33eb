/*
 * Keeps one checked flag that performClick and setChecked change; setChecked redraws and notifies
 * the listener only when the value really changes, and onDraw takes the track colour and thumb
 * position from the flag. onMeasure asks for 48x28 dp unless the parent fixes the size.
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
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles it before any
 * click listener runs, so a click listener reads the new state; every change of state, by click
 * or by setChecked, is reported to the OnCheckedChangeListener.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#FF1E88E5");
    private static final int COLOR_OFF = Color.parseColor("#FFBDBDBD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets the View's own touch handling call performClick on a tap, and that
        // call is what toggles the switch.
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again returns here, so the listener never hears of a
        // non-change.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!mChecked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wished size unless the spec is exact or allows less, e.g. at
        // density 2 it asks for 96x56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the inner height gives a track with fully rounded ends.
        float radius = h / 2f;
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The thumb's centre sits one radius in from the right edge when on and from the left edge
        // when off; its radius is 2 dp smaller, so a ring of track shows round it.
        float cx = mChecked ? left + w - radius : left + radius;
        canvas.drawCircle(cx, top + radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
