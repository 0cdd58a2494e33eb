package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Collects how the service map is used: searches, views, navigations, reservations, city
 * switches and the time spent on the map.
 */
public interface ServiceMapLogCollector extends IStsLogCollector {

    void searchMapData();

    void viewMapData();

    void navigate();

    void reserve();

    void startStayMapTime();

    void stopStayMapTime();

    void switchCity();
}
