package com.bravora.modulemain.dialog.date;

/**
 * Carries day taps from the month pages (re-created by the pager) to the date picker that shows
 * them.
 */
public class OnMonthClickInstance {

    private static final OnMonthClickInstance INSTANCE = new OnMonthClickInstance();

    private OnMonthClickListener mListener;

    public static OnMonthClickInstance getInstance() {
        return INSTANCE;
    }

    public void setOnMonthClickListener(OnMonthClickListener listener) {
        mListener = listener;
    }

    public void onMonthClick(DateDayInfo info) {
        if (mListener != null) {
            mListener.onMonthClick(info);
        }
    }
}
