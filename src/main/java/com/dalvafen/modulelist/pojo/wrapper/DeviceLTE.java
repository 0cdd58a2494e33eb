package com.dalvafen.modulelist.pojo.wrapper;

import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The LTE card of a device: the SIM card the camera holds and its packages as the cloud last gave
 * them.
 */
public class DeviceLTE implements LTEAPI {

    private final MonitorDevice mDevice;
    private List<PackageListInfo.DataBean> mPackList;

    DeviceLTE(MonitorDevice device) {
        mDevice = device;
    }

    /**
     * Asks the cloud for the packages of the camera's card. Answers 0 on the main thread when they
     * are known, -1 when the device has no card or the cloud sells none for it.
     */
    @Override
    public void refreshPackList(final CommandResultListener listener) {
        String iccid = getICCID();
        if (iccid == null) {
            mPackList = null;
            mDevice.post(listener, -1);
            return;
        }
        OpenAPIManager.getInstance().getDeviceController().getPackageList(iccid, new JAResultListener<Integer, PackageListInfo>() {
            @Override
            public void onResultBack(Integer code, PackageListInfo result, IOException e) {
                boolean known = code != null && code == OpenAPIManager.RESULT_OK && result != null;
                mPackList = known ? result.getData() : null;
                listener.onCommandResult(mDevice.getUID(), known ? 0 : -1, 0);
            }
        });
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

    @Override
    public String getICCID() {
        return mDevice.getOptions().getICCID();
    }
}
