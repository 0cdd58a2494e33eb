package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that shows a just-taken screenshot over the live view; tapping it is handled by the screen.
 */
public class ScreenshotNotifyView extends ImageView {

    public ScreenshotNotifyView(Context context) {
        super(context);
    }

    public ScreenshotNotifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
