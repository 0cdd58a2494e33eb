package com.dalvafen.modulelogin.util;

/**
 * What a splash ad reports (BaseAdLife's subclasses and the ad SDK call it).
 */
public interface AdListener {

    void onAdReady();

    void onAdShow(boolean needReport, Object... args);

    void onAdReward();

    void onAdDismissed();

    void onAdFailed(boolean needReport, String msg);

    void onAdClick(String url);

    void onAdLoading(String url, String skipUrl);
}
