/*
 * Accumulates statistics for one cloud-record playback session and, in beforeGenContent, writes
 * them with the inherited put under the source "CloudRecord". Callers set the device ID and
 * channel, wrap each playback segment in startPlayback, stopPlayback and then addPlaybackDur, and
 * wrap the whole session in startRecordDataTraffic and stopRecordDataTraffic. verifySelf accepts
 * the record only with a non-empty device ID and a positive traffic delta.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.utils.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 集中式存储回放日志
 */
public class CloudRecordLogger extends CommonStsLog implements CloudRecordCollector {

    private String mDeviceId;
    private int mChannel;
    /**
     * 录像日期，精确到天
     */
    private String mRecordDate;

    private long mPlaybackStartTime;
    private long mPlaybackEndTime;
    /**
     * 回放的时长总计
     */
    private long mPlaybackDur;
    private int mNormalPlayCnt;
    /**
     * 倍速播放次数
     */
    private int mSpeedPlayCnt;
    /**
     * 发生元数据不存在的次数
     */
    private int mInvalidRecordNums;
    /**
     * 切换片段次数计数
     */
    private int mSwitchNums = -1;

    /**
     * 从开始回放到退出这段时间消耗的流量
     */
    private long mDataTraffic;
    /**
     * 回放开始时的流量
     */
    private long mStartDataTraffic = -1;

    @Override
    protected void beforeGenContent() {
        put("DeviceID", mDeviceId);
        put("Channel", mChannel);
        // mSwitchNums starts at -1, so the first addSwitchNums yields 0 and three calls report 2.
        put("SwitchNum", mSwitchNums);
        put("RecordDate", mRecordDate);
        put("PlaybackDur", mPlaybackDur);
        // 设备流量，转换为KB
        if (mDataTraffic > 1024) {
            // Integer division by 1024: a delta of 3000 reports 2, and a delta of 1024 or less
            // leaves the key out.
            put("DataTraffic", mDataTraffic / 1024);
        }
        put("InvalidRecordNum", mInvalidRecordNums);
        put("SpeedPlayCnt", mSpeedPlayCnt);
        put("NormalPlayCnt", mNormalPlayCnt);
    }

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(mDeviceId) && mDataTraffic > 0;
    }

    @Override
    public void startPlayback() {
        mPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlayback() {
        mPlaybackEndTime = System.currentTimeMillis();
    }

    @Override
    public void addPlaybackDur() {
        if (mPlaybackStartTime > 0) {
            // Adds the span of the latest start/stop pair, so stopPlayback must come first; the
            // start stamp is kept, so calling again without a new pair adds the same span twice.
            mPlaybackDur += mPlaybackEndTime - mPlaybackStartTime;
        }
    }

    @Override
    public void setRecordDate(long timeStamp) {
        mRecordDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(timeStamp);
    }

    @Override
    public void addInvalidRecordNums() {
        mInvalidRecordNums++;
    }

    @Override
    public void addSwitchNums() {
        mSwitchNums++;
    }

    @Override
    public void startRecordDataTraffic(Context context) {
        // 记录开启回放时的流量
        if (context != null) {
            mStartDataTraffic = NetworkUtil.getDataTrafficValue(context);
        }
    }

    @Override
    public void stopRecordDataTraffic(Context context) {
        // 退出的流量
        if (context != null && mStartDataTraffic != -1) {
            // Skipped while mStartDataTraffic still holds its -1 marker, which means no baseline
            // was taken because startRecordDataTraffic had no context.
            long endDataTraffic = NetworkUtil.getDataTrafficValue(context);
            mDataTraffic = endDataTraffic - mStartDataTraffic;
        }
    }

    @Override
    public void addSpeedPlayNums() {
        mSpeedPlayCnt++;
    }

    @Override
    public void addResumeNormalPlayNums() {
        // A return to normal speed counts only after at least one speed-up has been recorded.
        if (mSpeedPlayCnt > 0) {
            mNormalPlayCnt++;
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

    @Override
    public String getSource() {
        return "CloudRecord";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
