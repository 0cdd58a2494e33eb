package com.mirimex.ad;

/**
 * Reports of an ad
 */
public interface IDxAdListener {

    /** the ad is loaded and can be shown */
    void onAdLoaded();

    /** the ad is on screen */
    void onAdShow();

    /** the ad could not be loaded or shown */
    void onAdFailed(String msg);
}
