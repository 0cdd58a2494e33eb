package com.bravora.modulemain.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.activity.setting.DeviceSettingActivity;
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
 * SettingLogger.restoreFromMemory(): the hub (DeviceSettingActivity) starts it and uploads it on
 * save, a screen opened without the hub (from the device list's More or the live view) starts it
 * and uploads it when it ends, the screens opened from either log into it. A uid not in the
 * device list closes the screen.
 */
public class BaseSettingActivity extends BaseActivity {

    public static final String EXTRA_UID = "uid_key";
    public static final String EXTRA_CHANNEL = "channel";

    /** The screen that started the settings visit in progress, null between visits. */
    private static BaseSettingActivity sVisitScreen;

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
        // A screen opened outside a visit (from the device list's More or the live view) starts one.
        if (sVisitScreen == null) {
            startSettingLog();
        }
    }

    /**
     * Starts the settings log of a visit for this device and channel.
     */
    protected void startSettingLog() {
        sVisitScreen = this;
        mSettingLogger = new SettingLogger();
        mSettingLogger.id(mDeviceWrapper.getUID());
        mSettingLogger.channel(mCurrentChannel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The visit ends with the screen that started it; the hub's log is uploaded by its save.
        if (sVisitScreen == this) {
            sVisitScreen = null;
            if (!(this instanceof DeviceSettingActivity)) {
                mSettingLogger.upload();
            }
        }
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
