package com.dx.api;

/**
 * Kind of ad a DxAd shows
 */
public enum DxAdType {
    VIDEO,
    INTERSTIAL,
    BANNER
}
