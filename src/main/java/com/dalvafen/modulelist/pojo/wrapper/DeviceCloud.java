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

    /**
     * Moves one of this device's idle services onto the channel. Answers on the main thread with
     * code 1 and whether it was moved (false when the service is not idle here).
     */
    public void rebindIdleService(CloudServiceInfo service, int channel, JAResultListener<Integer, Object> listener) {
        boolean moved = mIdleServices.remove(service);
        if (moved) {
            addBoughtChannel(channel);
        }
        answer(listener, moved);
    }

    /**
     * Moves the first bought service of another (offline) device onto this device's channel.
     * Answers on the main thread with code 1 and whether there was one to move.
     */
    public void migrateFrom(DeviceWrapper from, int channel, JAResultListener<Integer, Object> listener) {
        DeviceCloud source = from.getCloud();
        boolean moved = source.mBoughtChannel.length() > 0;
        if (moved) {
            int comma = source.mBoughtChannel.indexOf(',');
            source.mBoughtChannel = comma < 0 ? "" : source.mBoughtChannel.substring(comma + 1);
            addBoughtChannel(channel);
        }
        answer(listener, moved);
    }

    private void addBoughtChannel(int channel) {
        mBoughtChannel = mBoughtChannel.isEmpty() ? String.valueOf(channel) : mBoughtChannel + "," + channel;
    }

    private static void answer(final JAResultListener<Integer, Object> listener, final boolean result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResultBack(1, result, null);
            }
        });
    }
}
