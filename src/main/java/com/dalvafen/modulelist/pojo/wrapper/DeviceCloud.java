package com.dalvafen.modulelist.pojo.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud storage state of a device: the channels that have a bought service and the idle
 * services that could be moved to it.
 */
public class DeviceCloud {

    private final DeviceWrapper mWrapper;
    private String mBoughtChannel = "";
    private final List<CloudServiceInfo> mIdleServices = new ArrayList<>();

    DeviceCloud(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    /**
     * Answers on the main thread with code 1 and whether a service may be bought for the device:
     * only for a device in the user's own device list.
     */
    public void checkWhetherCanBuyOrNot(final JAResultListener<Integer, Object> listener) {
        final boolean canBuy = DeviceListManager.getDefault().findDevice(mWrapper.getUID()) == mWrapper;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResultBack(1, canBuy, null);
            }
        });
    }

    public List<CloudServiceInfo> getIdleServices() {
        return new ArrayList<>(mIdleServices);
    }

    public void setIdleServices(List<CloudServiceInfo> services) {
        mIdleServices.clear();
        if (services != null) {
            mIdleServices.addAll(services);
        }
    }

    /**
     * The channels with a bought service, comma separated ("" when none).
     */
    public String getBoughtChannel(boolean latest) {
        return mBoughtChannel;
    }

    public void setBoughtChannel(String channels) {
        mBoughtChannel = channels == null ? "" : channels;
    }
}
