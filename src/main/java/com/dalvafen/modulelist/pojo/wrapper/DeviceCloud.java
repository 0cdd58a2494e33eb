package com.dalvafen.modulelist.pojo.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The cloud storage state of a device, as the cloud holds its services: the channels that have a
 * running service and the idle services (bound to no channel) that could be moved to one.
 */
public class DeviceCloud {

    private final DeviceWrapper mWrapper;

    DeviceCloud(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    private static CloudController cloud() {
        return OpenAPIManager.getInstance().getCloudController();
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
        List<CloudServiceInfo> idle = new ArrayList<>();
        for (CloudServiceInfo service : cloud().getServices(mWrapper.getUID())) {
            if (service.getChannel() < 0) {
                idle.add(service);
            }
        }
        return idle;
    }

    /**
     * The services of the device's channels that have not ended, by channel.
     */
    private List<CloudServiceInfo> getBoughtServices() {
        long now = System.currentTimeMillis() / 1000;
        List<CloudServiceInfo> bought = new ArrayList<>();
        for (CloudServiceInfo service : cloud().getServices(mWrapper.getUID())) {
            if (service.getChannel() >= 0 && service.getEndTime() >= now) {
                bought.add(service);
            }
        }
        Collections.sort(bought, new Comparator<CloudServiceInfo>() {
            @Override
            public int compare(CloudServiceInfo a, CloudServiceInfo b) {
                return a.getChannel() - b.getChannel();
            }
        });
        return bought;
    }

    /**
     * The channels with a running service, comma separated ("" when none).
     */
    public String getBoughtChannel(boolean latest) {
        StringBuilder channels = new StringBuilder();
        for (CloudServiceInfo service : getBoughtServices()) {
            channels.append(channels.length() == 0 ? "" : ",").append(service.getChannel());
        }
        return channels.toString();
    }

    /**
     * Moves one of this device's idle services onto the channel. Answers on the main thread with
     * code 1 and whether it was moved (false when the service is not idle here or the channel has
     * one).
     */
    public void rebindIdleService(CloudServiceInfo service, int channel, JAResultListener<Integer, Object> listener) {
        if (!getIdleServices().contains(service)) {
            answer(listener, false);
            return;
        }
        cloud().moveService(service, mWrapper.getUID(), channel, passOn(listener));
    }

    /**
     * Moves the first running service of another (offline) device onto this device's channel.
     * Answers on the main thread with code 1 and whether there was one to move.
     */
    public void migrateFrom(DeviceWrapper from, int channel, JAResultListener<Integer, Object> listener) {
        List<CloudServiceInfo> bought = from.getCloud().getBoughtServices();
        if (bought.isEmpty()) {
            answer(listener, false);
            return;
        }
        cloud().moveService(bought.get(0), mWrapper.getUID(), channel, passOn(listener));
    }

    private static void answer(final JAResultListener<Integer, Object> listener, final boolean result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResultBack(1, result, null);
            }
        });
    }

    /**
     * Hands the cloud's answer of a move on to the caller.
     */
    private static JAResultListener<Integer, Boolean> passOn(final JAResultListener<Integer, Object> listener) {
        return new JAResultListener<Integer, Boolean>() {
            @Override
            public void onResultBack(Integer code, Boolean moved, IOException e) {
                listener.onResultBack(code, moved, e);
            }
        };
    }
}
