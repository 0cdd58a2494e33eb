package com.bravora.modulemain.mvpdisplay.view;

import com.bravora.commonutils.mvpbase.IBasePresenter;

/**
 * A presenter of the display, attached to the view it drives.
 */
public interface IBaseDisplayPresenter<V extends IPlayView> extends IBasePresenter<V> {

    /**
     * @param timeValue a time in seconds
     * @return whether it falls on today
     */
    boolean isOnToday(long timeValue);
}
