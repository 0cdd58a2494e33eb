package com.bravora.modulemain.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.helper.log.SettingLogger;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.MonitorDevice;
import com.dalvafen.bussiness.device.option.OptionSession;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Base of the device settings screens. Before the subclass's own onCreate code runs it takes the
 * device from the intent ("uid_key", "channel"): the device, its options, the settings session
 * that writes to it, and the SettingLogger of this settings visit from
 * SettingLogger.restoreFromMemory(): the hub (DeviceSettingActivity) starts it and uploads it, the
 * screens opened from it log into it. A uid not in the device list closes the screen.
 */
public class BaseSettingActivity extends BaseActivity {

    public static final String EXTRA_UID = "uid_key";
    public static final String EXTRA_CHANNEL = "channel";

    protected SettingLogger mSettingLogger;
    protected OptionSession mSetSession;
    protected Options mDeviceOption;
    protected DeviceWrapper mDeviceWrapper;
    protected MonitorDevice mDevice;
    protected int mCurrentChannel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uid = getIntent().getStringExtra(EXTRA_UID);
        mCurrentChannel = getIntent().getIntExtra(EXTRA_CHANNEL, 0);
        mDeviceWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (mDeviceWrapper == null) {
            finish();
            return;
        }
        mDevice = mDeviceWrapper.getDevice();
        mDeviceOption = mDevice.getOptions();
        mSetSession = mDeviceOption.restoreSession();
        mSettingLogger = SettingLogger.restoreFromMemory();
        // A screen opened before any hub (the channel list from the device list) starts one.
        if (mSettingLogger == null) {
            startSettingLog();
        }
    }

    /**
     * Starts the settings log of a visit for this device and channel.
     */
    protected void startSettingLog() {
        mSettingLogger = new SettingLogger();
        mSettingLogger.id(mDeviceWrapper.getUID());
        mSettingLogger.channel(mCurrentChannel);
    }

    /**
     * Called when the network changes: without a connection the settings cannot reach the
     * device, which the user is told.
     */
    protected void handleNetworkReceiver(Context context) {
        if (!NetworkUtil.isConnected(context)) {
            JAToast.show(context, SrcStringManager.SRC_network_anomalies);
        }
    }
}
