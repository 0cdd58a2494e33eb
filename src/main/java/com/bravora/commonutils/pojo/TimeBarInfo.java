package com.bravora.commonutils.pojo;

/**
 * One stretch of recording on a time bar: from start to end (seconds since the epoch), with its
 * record type.
 */
public class TimeBarInfo {

    private final long mStartTime;
    private final long mEndTime;
    private final int mRecordType;

    public TimeBarInfo(long startTime, long endTime, int recordType) {
        mStartTime = startTime;
        mEndTime = endTime;
        mRecordType = recordType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int getRecordType() {
        return mRecordType;
    }
}
