package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The grid laid over the video on the cordon (alert area) screen.
 */
public class JAGridView extends View {

    public JAGridView(Context context) {
        super(context);
    }

    public JAGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
