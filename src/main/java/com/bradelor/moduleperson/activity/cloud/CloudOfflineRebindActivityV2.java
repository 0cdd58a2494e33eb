package com.bradelor.moduleperson.activity.cloud;

/**
 * The offline rebind screen that CloudServiceNotBuyActivity opens; it works as
 * CloudOfflineRebindActivity does.
 */
public class CloudOfflineRebindActivityV2 extends CloudOfflineRebindActivity {
}
