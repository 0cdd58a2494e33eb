package com.bravora.modulemain.dialog.date;

/**
 * One cell of a month page of the date picker: the day's number, its look and whether it can be
 * picked. time is the day's start, local wall clock counted as UTC, in ms.
 */
public class DateDayInfo {

    private final long mTime;
    private final String mTitle;
    private final int mTitleColor;
    private final int mBackgroundId;
    private final boolean mSelected;
    private final boolean mHasDate;
    private final boolean mClickable;

    public DateDayInfo(long time, String title, int titleColor, int backgroundId, boolean selected, boolean hasDate,
                       boolean clickable) {
        mTime = time;
        mTitle = title;
        mTitleColor = titleColor;
        mBackgroundId = backgroundId;
        mSelected = selected;
        mHasDate = hasDate;
        mClickable = clickable;
    }

    public long getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public int getBackgroundId() {
        return mBackgroundId;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /** Whether the day has records. */
    public boolean isHasDate() {
        return mHasDate;
    }

    public boolean isClickable() {
        return mClickable;
    }
}
