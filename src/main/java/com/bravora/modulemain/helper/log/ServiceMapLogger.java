/*
 * Counts service-map actions (searches, views, navigations, reservations, city switches) and
 * accumulates time spent on the map, writing them under the source "ServiceMap" in
 * beforeGenContent. A single static slot lets one instance be stored with setServiceMapLogger and
 * fetched later with restoreFromMemory, which returns null until something is stored. verifySelf
 * always returns true.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

public class ServiceMapLogger extends CommonStsLog implements ServiceMapLogCollector {

    public static final String LOG_MODULE_SERVICE_MAP = "ServiceMap";
    public static final String LOG_KEY_SEARCH_CNT = "SearchCnt";
    public static final String LOG_KEY_VIEW_CNT = "ViewCnt";
    public static final String LOG_KEY_NAVIGATE_CNT = "NavigateCnt";
    public static final String LOG_KEY_RESERVE_CNT = "ReserveCnt";
    public static final String LOG_KEY_SWITCH_CITY_CNT = "SwitchCityCnt";
    public static final String LOG_KEY_STAY_DUR = "StayDur";

    /**
     * Shared by all instances; whichever setServiceMapLogger call ran last wins.
     */
    private static ServiceMapLogger mServiceMapLogger;

    private int mSearchCnt;
    private int mViewCnt;
    private int mNavigateCnt;
    private int mReserveCnt;
    private int mSwitchCityCnt;
    private long mStartStayMapTime;
    private long mStayDur;

    public void setServiceMapLogger(ServiceMapLogger serviceMapLogger) {
        mServiceMapLogger = serviceMapLogger;
    }

    public static ServiceMapLogger restoreFromMemory() {
        return mServiceMapLogger;
    }

    @Override
    public void searchMapData() {
        mSearchCnt++;
    }

    @Override
    public void viewMapData() {
        mViewCnt++;
    }

    @Override
    public void navigate() {
        mNavigateCnt++;
    }

    @Override
    public void reserve() {
        mReserveCnt++;
    }

    @Override
    public void startStayMapTime() {
        mStartStayMapTime = System.currentTimeMillis();
    }

    @Override
    public void stopStayMapTime() {
        if (mStartStayMapTime > 0) {
            long currentTime = System.currentTimeMillis();
            mStayDur += currentTime - mStartStayMapTime;
            // The start moves to now instead of being cleared, so each stop adds only the time
            // since the previous stop: start at 0 s, stops at 5 s and 8 s add 5 s and 3 s.
            mStartStayMapTime = currentTime;
        }
    }

    @Override
    public void switchCity() {
        mSwitchCityCnt++;
    }

    @Override
    protected void beforeGenContent() {
        // Counters still at zero are left out.
        if (mSearchCnt > 0) put(LOG_KEY_SEARCH_CNT, mSearchCnt);
        if (mViewCnt > 0) put(LOG_KEY_VIEW_CNT, mViewCnt);
        if (mNavigateCnt > 0) put(LOG_KEY_NAVIGATE_CNT, mNavigateCnt);
        if (mReserveCnt > 0) put(LOG_KEY_RESERVE_CNT, mReserveCnt);
        if (mSwitchCityCnt > 0) put(LOG_KEY_SWITCH_CITY_CNT, mSwitchCityCnt);

        // Always reported, in whole seconds by integer division, so 2999 ms becomes 2.
        put(LOG_KEY_STAY_DUR, mStayDur / 1000);
    }

    @Override
    public String getSource() {
        return LOG_MODULE_SERVICE_MAP;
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
