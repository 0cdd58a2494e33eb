package com.bravora.modulemain.helper.log;

import android.content.Context;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Collects one playback of cloud-stored records.
 */
public interface CloudRecordCollector extends IStsLogCollector {

    void startPlayback();

    void stopPlayback();

    /**
     * Adds the span from the last startPlayback to the last stopPlayback.
     */
    void addPlaybackDur();

    void setRecordDate(long timeStamp);

    void addInvalidRecordNums();

    void addSwitchNums();

    void startRecordDataTraffic(Context context);

    void stopRecordDataTraffic(Context context);

    void addSpeedPlayNums();

    void addResumeNormalPlayNums();

    void setDeviceId(String deviceId);

    void setChannel(int channel);
}
