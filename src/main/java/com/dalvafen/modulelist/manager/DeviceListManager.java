package com.dalvafen.modulelist.manager;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user's devices, in the order they were added.
 */
public class DeviceListManager {

    private static final DeviceListManager sDefault = new DeviceListManager();

    private final List<DeviceWrapper> mDevices = new ArrayList<>();

    public static DeviceListManager getDefault() {
        return sDefault;
    }

    /**
     * A copy of the list, so callers may walk it while devices are added.
     */
    public synchronized List<DeviceWrapper> getList() {
        return new ArrayList<>(mDevices);
    }

    /**
     * @return the device with this UID, or null when it is not in the list
     */
    public synchronized DeviceWrapper findDevice(String uid) {
        if (uid == null) {
            return null;
        }
        for (DeviceWrapper wrapper : mDevices) {
            if (uid.equals(wrapper.getUID())) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Adds a camera set up with this password to the end of the list.
     *
     * @return the new device, or null when a device with this UID is in the list already
     */
    public synchronized DeviceWrapper addDevice(String uid, String nickname, String password, int channelCount, boolean gateway) {
        if (uid == null || uid.isEmpty() || findDevice(uid) != null) {
            return null;
        }
        DeviceWrapper wrapper = new DeviceWrapper(new MonitorDevice(uid, channelCount, password), nickname, gateway);
        mDevices.add(wrapper);
        return wrapper;
    }

    /**
     * @return whether a device with this UID was in the list
     */
    public synchronized boolean removeDevice(String uid) {
        DeviceWrapper wrapper = findDevice(uid);
        return wrapper != null && mDevices.remove(wrapper);
    }
}
