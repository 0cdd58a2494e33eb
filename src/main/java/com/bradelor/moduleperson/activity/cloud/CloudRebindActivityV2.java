package com.bradelor.moduleperson.activity.cloud;

/**
 * The rebind screen that CloudServiceNotBuyActivity opens; it works as CloudRebindActivity does.
 */
public class CloudRebindActivityV2 extends CloudRebindActivity {
}
