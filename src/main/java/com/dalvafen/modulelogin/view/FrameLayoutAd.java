/*
 * Measures a frame whose height is always a quarter of its width, whatever height the parent asks
 * for.
 */
package com.dalvafen.modulelogin.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutAd extends FrameLayout {
    public FrameLayoutAd(@NonNull Context context) {
        super(context);
    }

    public FrameLayoutAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass only settles the width the parent allows; the height it produces is
        // replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Height is forced to a quarter of the measured width, e.g. 1080 wide gives 270 high.
        // Children are measured again at that height.
        int adHeight = (int) (width * 0.25);
        // Both specs are EXACTLY, which fixes the frame's own size to width by adHeight; the int
        // cast rounds down, e.g. 1001 wide gives 250 high.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(adHeight, MeasureSpec.EXACTLY));
    }
}
