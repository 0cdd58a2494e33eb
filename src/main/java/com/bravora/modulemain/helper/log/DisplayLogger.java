/*
 * Gathers statistics for a live-view and playback screen: usage counters, mode settings, timings
 * for connection, first frame, live and playback, battery sleep and wake counts, and network
 * traffic, all under the source "LivePlayback". The constructor snapshots the network type and a
 * traffic baseline, and beforeGenContent reads the traffic again to report the difference. Timing
 * methods come in start/stop pairs that store a start stamp and later add or record the elapsed
 * milliseconds. Battery counters only move after battery() has set a non-negative level, because
 * mBattery starts at -1. verifySelf accepts the record only when some live or playback time was
 * accumulated.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulemain.helper.display.DisplayConstants;

/**
 * 直播回放相关日志
 */
public class DisplayLogger extends CommonStsLog implements DisplayLogCollector {

    /**
     * 移动网络
     */
    private static final int NET_TYPE_MOBILE = 1;
    /**
     * WiFi 网络
     */
    private static final int NET_TYPE_WIFI = 2;
    /**
     * 没有网
     */
    private static final int NET_TYPE_NONE = 0;

    private String mId;
    /**
     * 安装模式
     */
    private int mInstallMode = 3;
    /**
     * 唤醒休眠次数
     */
    private int mSleepCnt, mWakeCnt, mAwakeCnt;
    /**
     * 电池休眠的时间缓存，当时间与上次记录的相差超过一定值才增加计数
     */
    private long mSleepTime = -1;
    /**
     * OOB
     */
    private int mOOB = 3;
    /**
     * 截图次数
     */
    private int mScreenshotCount;
    /**
     * 录像次数
     */
    private int mRecordCount;
    /**
     * 灯光控制
     */
    private int mLightCtrlCount;
    /**
     * 云台控制
     */
    private int mPTZCtrCount;
    /**
     * 对讲次数
     */
    private int mTalkCount;
    /**
     * 屏幕切割模式
     */
    private int mScreenSplitMode;

    public long mLiveStartTime;
    public long mPlaybackStartTime;
    public long mConnectStartTime;
    public long mStreamStartTime;
    public long mFirstFrameTime;
    public long mTotalLiveTime;
    public long mTotalPlaybackTime;
    public long mFirstFrameSpendTime;
    public long mConnectSpendTime;
    /**
     * 是否开启声音
     */
    private boolean mSoundOnState;
    /**
     * 网络类型
     */
    private int mNetworkType;
    /**
     * 是否从多画面进入
     */
    private boolean mFromGroup;
    /**
     * 是否搜索到录像
     */
    private boolean mRecordFound;
    /**
     * 电量
     */
    private int mBattery = -1;
    /**
     * lte信号
     */
    private int mSignal;

    /**
     * 开始播放时的流量
     */
    private long mDataTraffic;

    /**
     * 编码
     */
    private int mCodec;

    /**
     * 设备插卡情况，normal：正常，new：使用新卡，bad:异常
     */
    private String mTfCardStatus;

    private Context context;

    /**
     * Construction time is the traffic baseline, so DataTraffic covers everything from here until
     * content is generated.
     */
    public DisplayLogger(Context context) {
        this.context = context;
        mNetworkType = NetworkUtil.getNetWorkType(context);
        mDataTraffic = NetworkUtil.getDataTrafficValue(context);
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceID", mId);
        put("InstallMode", mInstallMode);
        put("OOB", mOOB);
        if (mScreenshotCount > 0) put("ScreenShotNum", mScreenshotCount);

        if (mRecordCount > 0) put("RecordNum", mRecordCount);
        // The split mode is clamped before indexing SPLIT_MODE, so an out-of-range mode still
        // yields a table entry.
        put("ScreenSplit", getScreenSplitNum(mScreenSplitMode));
        if (mLightCtrlCount > 0)
            put("LightCtrlNum", mLightCtrlCount);

        if (mPTZCtrCount > 0) put("PTZCtrlNum", mPTZCtrCount);

        if (mTalkCount > 0) put("TalkbackNum", mTalkCount);

        put("LiveDur", mTotalLiveTime);
        put("PlaybackDur", mTotalPlaybackTime);
        put("FirstFrameDur", mFirstFrameSpendTime);
        put("ConnectDur", mConnectSpendTime);
        put("NetType", getNetType(mNetworkType));
        put("SoundOn", mSoundOnState ? 1 : 0);
        put("FromGroup", mFromGroup ? 1 : 0);
        put("RecordFound", mRecordFound ? 1 : 0);
        // Battery-related keys appear only for battery devices, recognized by a non-negative
        // level.
        if (mBattery >= 0) {
            put("Battery", mBattery);
            if (mSleepCnt > 0)
                put("SleepCnt", mSleepCnt);
            if (mWakeCnt > 0)
                put("WakeCnt", mWakeCnt);
            if (mAwakeCnt > 0)
                put("AWakeCnt", mAwakeCnt);
            if (mSleepTime > 0) {
                // Seconds from the last counted sleep back to the latest first frame, clamped at
                // 0; a first frame at 10000 ms and a sleep at 25500 ms give 15.
                int duration = (int) ((mSleepTime - mFirstFrameTime) / 1000L);
                put("AliveDur", duration < 0 ? 0 : duration);
            }
        }
        if (mSignal > 0)
            put("Signal", mSignal);
        put("Codec",mCodec);
        if (!TextUtils.isEmpty(mTfCardStatus)){
            put("tfCardStatus",mTfCardStatus);
        }
        //设备流量
        long endDataTraffic = NetworkUtil.getDataTrafficValue(context);
        // Delta against the constructor baseline, reported in units of 1024 by integer division;
        // deltas up to 1024 are left out.
        long deviceTraffic = endDataTraffic - mDataTraffic;
        if (deviceTraffic > 1024) {
            put("DataTraffic", deviceTraffic / 1024);
        }
    }

    @Override
    protected boolean verifySelf() {
        return mTotalLiveTime > 0 || mTotalPlaybackTime > 0;
    }

    @Override
    public void id(String udid) {
        mId = udid;
    }

    @Override
    public void talk() {
        mTalkCount++;
    }

    @Override
    public void capture() {
        mScreenshotCount++;
    }

    @Override
    public void record() {
        mRecordCount++;
    }

    @Override
    public void lightCtrl() {
        mLightCtrlCount++;
    }

    @Override
    public void ptzControl() {
        mPTZCtrCount++;
    }

    @Override
    public void oob(int oob) {
        mOOB = oob;
    }

    @Override
    public void split(int mode) {
        mScreenSplitMode = mode;
    }

    @Override
    public void install(int mode) {
        mInstallMode = mode;
    }

    @Override
    public void soundOn(boolean soundOnState) {
        mSoundOnState = soundOnState;
    }

    @Override
    public void connect() {
        // Only the first connect() starts the clock, and connectFinish records the spend time
        // once, so later reconnects leave ConnectDur unchanged.
        if (mConnectStartTime == 0)
            mConnectStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectFinish() {
        if (mConnectStartTime > 0 && mConnectSpendTime == 0) {
            mConnectSpendTime = System.currentTimeMillis() - mConnectStartTime;
        }

        // Every finished connection also tries to count a successful wake, which applies only to
        // battery devices that have woken at least once.
        batteryAWake();
    }

    @Override
    public void startLive() {
        mLiveStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopLive() {
        // Resetting the start to 0 makes an extra stopLive do nothing, while several start/stop
        // pairs add up.
        if (mLiveStartTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            mTotalLiveTime += currentTimeMillis - mLiveStartTime;
            mLiveStartTime = 0;
        }
    }

    @Override
    public void startStream() {
        if (mStreamStartTime == 0)
            mStreamStartTime = System.currentTimeMillis();
    }

    @Override
    public void streamSuccess() {
        // As with connect timing, the first-frame delay is measured only once, but mFirstFrameTime
        // moves to the latest success and is the reference for AliveDur.
        if (mStreamStartTime > 0 && mFirstFrameSpendTime == 0) {
            mFirstFrameSpendTime = System.currentTimeMillis() - mStreamStartTime;
        }
        mFirstFrameTime = System.currentTimeMillis();
    }

    @Override
    public void startPlayback() {
        mPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlayback() {
        if (mPlaybackStartTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            mTotalPlaybackTime += (currentTimeMillis - mPlaybackStartTime);
            mPlaybackStartTime = 0;
        }
    }

    @Override
    public void fromGroup(boolean fromGroup) {
        mFromGroup = fromGroup;
    }

    @Override
    public void battery(int batteryQuantity) {
        mBattery = batteryQuantity;
    }

    @Override
    public void lteSignal(int lteSignal) {
        mSignal = lteSignal;
    }

    @Override
    public void batterySleep() {
        // 只有电池设备才会记录这个数据
        if (mBattery >= 0) {
            // Sleeps are counted at most once per 500 ms: calls at 0, 200 and 700 ms count 2,
            // because the ignored call at 200 does not move mSleepTime.
            if (mSleepTime == -1) {
                // 第一次休眠，记录一下时间
                mSleepTime = System.currentTimeMillis();

                mSleepCnt = ++mSleepCnt;
            } else if (System.currentTimeMillis() - mSleepTime >= 500L) {
                // 在阈值范围内的多次休眠只计数一次
                mSleepTime = System.currentTimeMillis();
                mSleepCnt = ++mSleepCnt;
            }
        }
    }

    @Override
    public void batteryWake() {
        if (mBattery >= 0) {
            mWakeCnt = ++mWakeCnt;
        }
    }

    @Override
    public void batteryAWake() {
        // Counts only once a wake has been recorded; since mWakeCnt is never reset, every later
        // call counts too.
        if (mBattery >= 0 && mWakeCnt > 0) {
            mAwakeCnt = ++mAwakeCnt;
        }
    }

    @Override
    public void setCodec(boolean codec) {
        // A hardware codec is reported as 1; before any call, Codec is 0.
        mCodec = codec ? 1 : 0;
    }

    @Override
    public void setTfCardStatus(String tfCardStatus) {
        mTfCardStatus = tfCardStatus;
    }

    @Override
    public void recordFound(boolean isFound) {
        this.mRecordFound = isFound;
    }

    /**
     * 根据屏幕切割模式，获取当前分屏连接数
     *
     * @return 当前屏幕同时播放的条数
     */
    private static int getScreenSplitNum(int mode) {
        // Clamps mode into 0..length-1; with a four-entry table, -2 reads index 0 and 7 reads
        // index 3.
        if (mode <= 0) {
            mode = 0;
        }
        if (mode >= DisplayConstants.SPLIT_MODE.length - 1) {
            mode = DisplayConstants.SPLIT_MODE.length - 1;
        }
        return DisplayConstants.SPLIT_MODE[mode];
    }

    /**
     * 根据网络类型映射到日志上报的网络类型
     *
     * @param netType 网络类型
     * @return 移动网络: 1, WiFi: 2, 其余: 0
     */
    private static int getNetType(int netType) {
        int logNetType;
        // Maps the type from NetworkUtil to the log's codes: 1 becomes WiFi (2), 2 to 4 become
        // mobile (1), anything else none (0).
        switch (netType) {
            case 1:
                logNetType = NET_TYPE_WIFI;
                break;
            case 2:
            case 3:
            case 4:
                logNetType = NET_TYPE_MOBILE;
                break;
            default:
                logNetType = NET_TYPE_NONE;
                break;
        }
        return logNetType;
    }

    @Override
    public String getSource() {
        return "LivePlayback";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
