package com.dalvafen.modulelist.pojo.wrapper;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;

/**
 * A device of the user's device list: the camera, its name and what the app keeps about it.
 */
public class DeviceWrapper implements ListItemInfo {

    private final MonitorDevice mDevice;
    private final boolean mGateway;
    private String mNickname;
    private final DeviceLTE mLTE;
    private final DeviceCloud mCloud;

    public DeviceWrapper(MonitorDevice device, String nickname, boolean gateway) {
        mDevice = device;
        mNickname = nickname;
        mGateway = gateway;
        mLTE = new DeviceLTE(device);
        mCloud = new DeviceCloud(this);
    }

    public MonitorDevice getDevice() {
        return mDevice;
    }

    public String getUID() {
        return mDevice.getUID();
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public int getChannelCount() {
        return mDevice.getChannelCount();
    }

    public boolean isGateway() {
        return mGateway;
    }

    public LTEAPI getLTE() {
        return mLTE;
    }

    public DeviceCloud getCloud() {
        return mCloud;
    }

    /**
     * A TUTK device is known by its 20-character UID of letters and digits.
     */
    public boolean isTutkDev() {
        return getUID() != null && getUID().matches("[A-Za-z0-9]{20}");
    }

    /**
     * An IP/DDNS device is added by its address (an IP or a domain, maybe with a port).
     */
    public boolean isIPDDNSDev() {
        return getUID() != null && (getUID().contains(".") || getUID().contains(":"));
    }

    /**
     * The stand-in cameras are the vendor's own, none of them an Lv device.
     */
    public boolean isLvDevice() {
        return false;
    }

    public boolean isLookAsOffline() {
        return mDevice.getConnectState() != MonitorDevice.STATE_CONNECTED;
    }

    /**
     * The list layout: 0 a single camera, 8 a gateway, else the NVR card for its channel count
     * (1: 4, 2: 6, 3: 8, 4: 9, 7: 12, 6: 16 channels).
     */
    @Override
    public int getItemType() {
        int count = getChannelCount();
        if (mGateway) {
            return 8;
        }
        if (count <= 1) {
            return 0;
        }
        if (count <= 4) {
            return 1;
        }
        if (count <= 6) {
            return 2;
        }
        if (count <= 8) {
            return 3;
        }
        if (count <= 9) {
            return 4;
        }
        if (count <= 12) {
            return 7;
        }
        return 6;
    }
}
