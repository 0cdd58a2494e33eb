package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The service map's "no provider here" panel, shown in place of the providers list when a search
 * finds none.
 */
public class NoMapDataLayout extends LinearLayout {

    public NoMapDataLayout(Context context) {
        super(context);
    }

    public NoMapDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
