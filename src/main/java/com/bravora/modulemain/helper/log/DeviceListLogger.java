/*
 * Accumulates device-list statistics (device count, current device ID, module, channel count,
 * connection attempts and timing) and writes them as key/value pairs under the source "DeviceList"
 * in beforeGenContent. Each setter just stores a value, and startConnect must precede
 * connectSuccess for the duration to be measured. verifySelf always returns true.
 */
package com.bravora.modulemain.helper.log;

import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;

public class DeviceListLogger extends CommonStsLog implements DeviceListLogCollector{

    public static final String LOG_KEY_DEVICE_COUNT = "DeviceCnt";
    public static final String LOG_KEY_DEVICE_ID = "DeviceID";
    public static final String LOG_KEY_DEVICE_MODULE = "DeviceModule";
    public static final String LOG_KEY_DEVICE_CHANNEL_COUNT = "ChannelCnt";
    public static final String LOG_KEY_CONNECT_DURATION = "ConnectDur";
    public static final String LOG_KEY_CONNECT_CNT = "ConnectCnt";

    private String mId;
    private String mModule;
    private int mDeviceCount;
    private int mChannelCount;
    private long mStartConnectTime;  //开始连接设备的时间
    private long mConnectDuration;   //连接设备的时间间隔
    private int mConnectCount;

    @Override
    public void deviceCnt(int cnt) {
        mDeviceCount = cnt;
    }

    @Override
    public void id(String udid) {
        mId = udid;
    }

    @Override
    public void module(String module) {
        mModule = module;
    }

    @Override
    public void channelCount(int count) {
        mChannelCount = count;
    }

    @Override
    public void startConnect() {
        // Each call counts as a new attempt and restarts the timer, so the duration later reflects
        // only the latest attempt.
        mConnectCount ++;
        mStartConnectTime = System.currentTimeMillis();
    }

    @Override
    public void connectSuccess() {
        // Measured from the latest startConnect; another success call overwrites the earlier
        // duration.
        mConnectDuration = System.currentTimeMillis() - mStartConnectTime;
    }

    @Override
    protected void beforeGenContent() {
        put(LOG_KEY_DEVICE_ID, mId);
        // A count of 0 is still reported; the other numeric values are left out at zero.
        if (mDeviceCount >= 0) {
            put(LOG_KEY_DEVICE_COUNT, mDeviceCount);
        }
        if (mId != null){
            put(LOG_KEY_DEVICE_ID, mId);
        }
        if (mModule != null && !TextUtils.isEmpty(mModule)){
            put(LOG_KEY_DEVICE_MODULE, mModule);
        }
        if (mChannelCount > 0){
            put(LOG_KEY_DEVICE_CHANNEL_COUNT, mChannelCount);
        }
        if (mConnectDuration > 0){
            put(LOG_KEY_CONNECT_DURATION, mConnectDuration);
        }
        if (mConnectCount > 0){
            put(LOG_KEY_CONNECT_CNT, mConnectCount);
        }
    }

    @Override
    public String getSource() {
        return "DeviceList";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
