package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

/**
 * A cloud storage service bought for a device (an idle one can be moved to another device).
 */
public class CloudServiceInfo implements Serializable {

    private String uid;
    private int channel;
    /** How many days the recordings are kept. */
    private int storage_days;
    /** When the service began and ends, in seconds. */
    private long start_time;
    private long end_time;
    private boolean enabled;
    private String order_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStorageDays() {
        return storage_days;
    }

    public void setStorageDays(int storageDays) {
        this.storage_days = storageDays;
    }

    public long getStartTime() {
        return start_time;
    }

    public void setStartTime(long startTime) {
        this.start_time = startTime;
    }

    public long getEndTime() {
        return end_time;
    }

    public void setEndTime(long endTime) {
        this.end_time = endTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String orderId) {
        this.order_id = orderId;
    }
}
