/*
 * Counts visits to the cloud-store pages in one shared instance, with one private int counter per
 * page type. Each collector method increments exactly one counter, and beforeGenContent writes
 * only the counters above zero, each under a fixed key. getInstance creates the instance lazily
 * with double-checked locking, so all callers add to the same counters. The counters are only ever
 * incremented in this class, so the totals grow for the life of the instance.
 */
package com.bradelor.moduleperson.log;

import com.dalvafen.http.log.CommonStsLog;

public class CloudStoreLogger extends CommonStsLog implements CloudStoreCollector {
    //基础包页面停留
    private int mPackagePageCnt;
    //iOT卡页面停留
    private int mIotPageCnt;
    //兑换码页面停留
    private int mExchangePageCnt;
    //订单页面停留
    private int mOrderPageCnt;
    //套餐详情页面停留
    private int mDetailPageCnt;
    //免费试用页面停留
    private int mFBPageCnt;
    //套餐说明页面停留
    private int mDescPageCnt;

    private static CloudStoreLogger mInstance;

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static CloudStoreLogger getInstance() {
        if(mInstance == null){
            synchronized (CloudStoreLogger.class){
                if(mInstance == null){
                    mInstance = new CloudStoreLogger();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void packagePageCnt() {
        mPackagePageCnt ++;
    }

    @Override
    public void iotPageCnt() {
        mIotPageCnt ++;
    }

    @Override
    public void exchangePageCn() {
        mExchangePageCnt ++;
    }

    @Override
    public void orderPageCnt() {
        mOrderPageCnt ++;
    }

    @Override
    public void detailPageCnt() {
        mDetailPageCnt ++;
    }

    @Override
    public void fBPageCnt() {
        mFBPageCnt ++;
    }

    @Override
    public void descPageCnt() {
        mDescPageCnt ++;
    }

    @Override
    protected void beforeGenContent() {
        // Zero counters are left out entirely; for example, two iotPageCnt calls and no others
        // produce only IOTPageCnt = 2.
        if(mPackagePageCnt > 0){
            put("PackagePageCnt",mPackagePageCnt);
        }
        if(mIotPageCnt > 0){
            put("IOTPageCnt",mIotPageCnt);
        }
        if(mExchangePageCnt > 0){
            put("ExchangePageCnt",mExchangePageCnt);
        }
        if(mOrderPageCnt > 0){
            put("OrderPageCnt",mOrderPageCnt);
        }
        if (mDetailPageCnt > 0){
            put("DetailPageCnt",mDetailPageCnt);
        }
        if(mFBPageCnt > 0){
            put("FBPageCnt",mFBPageCnt);
        }
        if(mDescPageCnt > 0){
            put("DescPageCnt",mDescPageCnt);
        }
    }
    /**
     * Returned by getSource as the fixed source tag for this logger.
     */
    private static final String CLOUD_STORE = "CloudStore";


    @Override
    public String getSource() {
        return CLOUD_STORE;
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
