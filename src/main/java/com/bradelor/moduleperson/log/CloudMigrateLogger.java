/*
 * Collects the details of a cloud channel migration through the collector setters: device ID,
 * total channel count, migrated channel numbers, per-channel info entries, a failure counter and a
 * failure description. In beforeGenContent it writes them as key/value pairs with the inherited
 * put. The two lists are created on first add and are each written as one string serialized by
 * JAGson. Optional entries are skipped while they are still unset. The source tag is fixed, and
 * isUploaded and verifySelf return constants.
 */
package com.bradelor.moduleperson.log;

import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.utils.JAGson;

import java.util.ArrayList;
import java.util.List;

public class CloudMigrateLogger extends CommonStsLog implements CloudMigrateLogCollector {
    private String mDeviceId;//设备ID
    private int mChannelCount;//通道总数
    private List<Integer> mMigrateChannelList;//迁移通道号
    private List<MigrateInfo> mMigrateInfoList;//迁移前后的信息
    private int mResultFailCount;//结果失败的次数
    private String mResultDesc;//结果失败的描述

    @Override
    protected void beforeGenContent() {
        // DeviceID and ChannelCnt are written on every call, even when unset, so a fresh logger
        // writes a null ID and a count of 0.
        put("DeviceID", mDeviceId);
        put("ChannelCnt",mChannelCount);
        // A list that was never added to stays null and is skipped here, the same as an empty one.
        if(mMigrateChannelList != null && mMigrateChannelList.size() > 0){
            put("MigrateChannel", JAGson.getInstance().toJson(mMigrateChannelList));
        }
        if(mMigrateInfoList != null && mMigrateInfoList.size() > 0){
            put("MigrateInfo", JAGson.getInstance().toJson(mMigrateInfoList));
        }
        // Only written after at least one addResultFailCount call; for example, three calls give
        // ResultFailCnt = 3.
        if(mResultFailCount > 0){
            put("ResultFailCnt",mResultFailCount);
        }
        // Only null is skipped, so an empty description is still written.
        if(mResultDesc != null){
            put("ResultDesc",mResultDesc);
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void setChannelCount(int channelCount) {
        mChannelCount = channelCount;
    }

    @Override
    public void addMigrateChannel(int channel) {
        if(mMigrateChannelList == null){
            // Created on the first add, so a logger with no channels keeps null here; duplicate
            // channel numbers are kept in the order they were added.
            mMigrateChannelList = new ArrayList<>();
        }
        mMigrateChannelList.add(channel);
    }

    @Override
    public void addMigrateInfo(MigrateInfo migrateInfo) {
        if(mMigrateInfoList == null){
            mMigrateInfoList = new ArrayList<>();
        }
        mMigrateInfoList.add(migrateInfo);
    }

    @Override
    public void addResultFailCount() {
        mResultFailCount ++;
    }

    @Override
    public void setResultDesc(String resultDesc) {
        mResultDesc = resultDesc;
    }

    @Override
    public String getSource() {
        return "CloudMigrate";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    /**
     * Plain holder serialized into the MigrateInfo value; it pairs an eseeid string with a channel
     * number.
     */
    public static class MigrateInfo{
        private String eseeid;
        private int channel;

        public String getEseeid() {
            return eseeid;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }
    }
}
