package com.dalvafen.modulelist.absInterface;

import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;

import java.util.List;

/**
 * The LTE card of a device and its data packages.
 */
public interface LTEAPI {

    /**
     * Reloads the package list; the listener gets 0 when it is there to read.
     */
    void refreshPackList(CommandResultListener listener);

    /**
     * @param status 0 in use, 1 available, 2 unavailable
     */
    List<PackageListInfo.DataBean> getPackList(int status);

    /**
     * The card number (ICCID) of the device's SIM card, null when the device has no card.
     */
    String getICCID();
}
