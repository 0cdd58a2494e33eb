/*
 * Turns a Bundle of optional keys into overlay updates: each key present is read and forwarded to
 * the view, and absent keys leave the overlay unchanged. The last cruise status is kept in
 * mCruising, which decides whether a cruise may start. Preset and LTE checks read the device
 * wrapper on each call. The channel is kept for the page indicator.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;

/**
 * Passes the display's state changes (battery, traffic, cruise, play button, where playback was
 * left) to the overlay over the video.
 */
public class FloatWidgetPresenter implements FloatWidgetContact.Presenter {

    private final DeviceWrapper mWrapper;
    private FloatWidgetContact.IView mView;
    private int mChannel;
    /**
     * The last cruise status from a bundle, false at first; cruiseStateEnable is its opposite.
     */
    private boolean mCruising;

    public FloatWidgetPresenter(DeviceWrapper wrapper, int channel) {
        mWrapper = wrapper;
        mChannel = channel;
    }

    @Override
    public void attachView(FloatWidgetContact.IView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        // With no view the whole bundle is dropped, the cruise status included, so mCruising is
        // not updated either.
        if (bundle == null || mView == null) {
            return;
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_BATTERY_VALUE)) {
            int level = bundle.getInt(FloatWidgetContact.BUNDLE_BATTERY_VALUE);
            // A level of 57 shows as the text "57%" alongside the number and the charging flag.
            mView.showBatteryInfo(level + "%", level, bundle.getBoolean(FloatWidgetContact.BUNDLE_BATTERY_CHARGING));
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_LTE_FLOW)) {
            mView.showLTEDataTraffic(bundle.getFloat(FloatWidgetContact.BUNDLE_LTE_FLOW));
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_CRUISE_SHOW)) {
            // Shown only when asked for and the head has presets.
            mView.showCruise(bundle.getBoolean(FloatWidgetContact.BUNDLE_CRUISE_SHOW) && isSupportPtzCruise());
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_CRUISE_STATUS)) {
            mCruising = bundle.getBoolean(FloatWidgetContact.BUNDLE_CRUISE_STATUS);
            mView.switchCruise(mCruising);
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_SHOW_PLAY_BTN)) {
            if (bundle.getBoolean(FloatWidgetContact.BUNDLE_SHOW_PLAY_BTN)) {
                mView.showPlayButton();
            } else {
                mView.hidePlayButton();
            }
        }
        if (bundle.containsKey(FloatWidgetContact.BUNDLE_PLAY_BACK_TO_TIME)) {
            int backTo = bundle.getInt(FloatWidgetContact.BUNDLE_PLAY_BACK_TO_TIME);
            // Formatted in GMT because backTo is already wall-clock seconds: 3661 gives
            // "01:01:01".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // When the hide flag is set, -1 goes in place of the time, but the text is still
            // formatted.
            mView.handleLastPlayBackTo(bundle.getBoolean(FloatWidgetContact.BUNDLE_PLAY_BACK_TO_TIME_HIDE) ? -1 : backTo,
                    format.format(backTo * 1000L));
        }
    }

    /**
     * The page indicator is only worth showing for a camera with several channels.
     */
    @Override
    public boolean shouldShowPage() {
        return mWrapper.getChannelCount() > 1;
    }

    /**
     * A cruise goes round the presets saved on the camera's head: one without presets has none.
     */
    @Override
    public boolean isSupportPtzCruise() {
        return !mWrapper.getDevice().getPTZ().getPresets().isEmpty();
    }

    @Override
    public boolean checkCanCruise() {
        return isSupportPtzCruise() && cruiseStateEnable();
    }

    @Override
    public void selectChannel(int type) {
        mChannel = type;
        if (mView != null && shouldShowPage()) {
            // Page numbers start at 1: channel 0 of 4 shows as page 1 of 4.
            mView.showPage(mChannel + 1, mWrapper.getChannelCount());
        }
    }

    /**
     * Only a camera with a SIM card (LTE) counts the data it uses.
     */
    @Override
    public boolean checkAndManagementLte(boolean isOn) {
        // True only when asked for and the wrapper has LTE info.
        return isOn && mWrapper.getLTE() != null;
    }

    @Override
    public boolean cruiseStateEnable() {
        return !mCruising;
    }
}
