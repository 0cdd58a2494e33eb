/*
 * Clips the ImageView's normal drawing to a circle centred in the view, rebuilding the path on
 * each draw so that it follows size changes.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cut to a circle, e.g. a user's head picture.
 */
public class MultiShapeView extends ImageView {

    private final Path mClipPath = new Path();

    public MultiShapeView(Context context) {
        super(context);
    }

    public MultiShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // The radius is half the shorter side, so a 200x100 view shows a circle of radius 50
        // centred at (100, 50).
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving before the clip and restoring after it keeps the clip from reaching anything
        // drawn on the canvas later.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
