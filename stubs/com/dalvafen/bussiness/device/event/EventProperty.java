// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): one recorded event of a
// device (start and end in seconds, record type).
package com.dalvafen.bussiness.device.event;

public class EventProperty {

    private final int mStartTime;
    private final int mEndTime;
    private final int mType;

    public EventProperty(int startTime, int endTime, int type) {
        mStartTime = startTime;
        mEndTime = endTime;
        mType = type;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getType() {
        return mType;
    }
}
