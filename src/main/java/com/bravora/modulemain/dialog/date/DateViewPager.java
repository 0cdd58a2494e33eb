package com.bravora.modulemain.dialog.date;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the date picker's month pages.
 */
public class DateViewPager extends ViewPager {

    public DateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
