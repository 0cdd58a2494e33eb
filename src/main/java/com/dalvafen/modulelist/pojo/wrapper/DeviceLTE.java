package com.dalvafen.modulelist.pojo.wrapper;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The LTE card of a device: the packages of the card as last given to it.
 */
public class DeviceLTE implements LTEAPI {

    private final MonitorDevice mDevice;
    private List<PackageListInfo.DataBean> mPackList;
    private String mICCID;

    DeviceLTE(MonitorDevice device) {
        mDevice = device;
    }

    /**
     * Keeps the packages of the card (null when the device has no card).
     */
    public void setPackList(List<PackageListInfo.DataBean> packList) {
        mPackList = packList == null ? null : new ArrayList<>(packList);
    }

    /**
     * Answers 0 on the main thread when the card's packages are known, -1 when the device has no
     * card.
     */
    @Override
    public void refreshPackList(CommandResultListener listener) {
        mDevice.post(listener, mPackList != null ? 0 : -1);
    }

    @Override
    public List<PackageListInfo.DataBean> getPackList(int status) {
        List<PackageListInfo.DataBean> list = new ArrayList<>();
        if (mPackList != null) {
            for (PackageListInfo.DataBean bean : mPackList) {
                if (bean.getStatus() == status) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the card number of the device's SIM card (null when it has none).
     */
    public void setICCID(String iccid) {
        mICCID = iccid;
    }

    @Override
    public String getICCID() {
        return mICCID;
    }
}
