package com.dalvafen.device.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;

/**
 * Base of the steps that add a device to the user's account. The subclass gives its layout and
 * sets mSetupInfo; doFirstTask() then runs the setup's tasks and onTaskFinish() leaves the
 * add-device steps once they have run.
 */
public abstract class Add2ServerActivity extends BaseActivity implements OnTaskChangedListener {

    protected DeviceSetupInfo mSetupInfo;
    /**
     * True once the tasks have finished; the screen then ignores further input.
     */
    protected boolean mIsFinish;

    private DeviceSetupType mTaskType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected void init() {
        bindBack();
    }

    /**
     * Sets which tasks doFirstTask() runs.
     */
    protected void initTask(DeviceSetupType type) {
        mTaskType = type;
    }

    /**
     * Makes the nick suggested for the device: the default nick followed by the end of the
     * device's id, e.g. "IPCAM_5678" for id 12345678.
     */
    protected void genDefaultNick(DeviceSetupInfo setupInfo) {
        String id = setupInfo.getEseeId();
        String defaultNick = DeviceSetupInfo.defaultNick;
        if (!TextUtils.isEmpty(id)) {
            defaultNick += "_" + id.substring(Math.max(0, id.length() - 4));
        }
        final String nick = setupInfo.getDeviceNick();
        final String madeNick = defaultNick;
        // Reported after the screen's views are set up, which replaces the hint they start with.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onDefaultNickSet(nick, madeNick);
                }
            }
        });
    }

    /**
     * Called with the device's nick (null when it has none yet) and the default nick made for it.
     */
    protected void onDefaultNickSet(String nick, String defaultNick) {
    }

    /**
     * Runs the first task of the setup. For a server setup that is adding the device to the
     * user's device list under its nick, as a one-channel camera with the password it was given.
     * It fails when the device is in the list already.
     */
    protected void doFirstTask() {
        showLoading();
        if (mTaskType == DeviceSetupType.SERVER) {
            if (DeviceListManager.getDefault().addDevice(mSetupInfo.getEseeId(), mSetupInfo.getDeviceNick(),
                    mSetupInfo.getPassword(), 1, false) == null) {
                dismissLoading();
                handleError();
                return;
            }
        }
        onTaskFinish();
    }

    /**
     * The setup is done: leaves the add-device steps for the screen they began from.
     */
    @Override
    public void onTaskFinish() {
        mIsFinish = true;
        dismissLoading();
        backToFirstActivity(false);
    }

    /**
     * A task failed: the device could not be added.
     */
    protected void handleError() {
        JAToast.show(this, SrcStringManager.SRC_binding_failure);
    }
}
