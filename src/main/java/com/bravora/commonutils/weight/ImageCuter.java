package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that shows one part of a fisheye picture on the mount-mode screen.
 */
public class ImageCuter extends ImageView {

    public ImageCuter(Context context) {
        super(context);
    }

    public ImageCuter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
