package com.bravora.modulemain.pojo;

/**
 * One row of a settings list: its type (2 a row that opens something, 3 a row with a switch), the
 * title that identifies it, a sub text, the switch state, and how the decoration draws it.
 */
public class SettingItemInfo {

    private int mItemType;
    private CharSequence mTitle;
    private CharSequence mSubTitle;
    private boolean mCheckBoxEnable;
    private boolean mEnablePadding;
    private boolean mEnableDivider = true;

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        mSubTitle = subTitle;
    }

    public boolean isCheckBoxEnable() {
        return mCheckBoxEnable;
    }

    public void setCheckBoxEnable(boolean enable) {
        mCheckBoxEnable = enable;
    }

    /**
     * Whether a gap is drawn above the row (it starts a new group).
     */
    public boolean isEnablePadding() {
        return mEnablePadding;
    }

    public void setEnablePadding(boolean enablePadding) {
        mEnablePadding = enablePadding;
    }

    /**
     * Whether a divider line is drawn under the row.
     */
    public boolean isEnableDivider() {
        return mEnableDivider;
    }

    public void setEnableDivider(boolean enableDivider) {
        mEnableDivider = enableDivider;
    }
}
