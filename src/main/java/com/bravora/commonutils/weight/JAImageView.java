package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView the device list uses for a device's thumbnail.
 */
public class JAImageView extends ImageView {

    public JAImageView(Context context) {
        super(context);
    }

    public JAImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
