package com.bradelor.moduleperson.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Counts visits to the cloud store's pages.
 */
public interface CloudStoreCollector extends IStsLogCollector {

    void packagePageCnt();

    void iotPageCnt();

    void exchangePageCn();

    void orderPageCnt();

    void detailPageCnt();

    /**
     * The free-trial page.
     */
    void fBPageCnt();

    void descPageCnt();
}
