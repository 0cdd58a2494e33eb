/*
 * Stand-in for the ad SDK core (com.dx.adsdk.core.AdCore) that DxAd drives; the SDK and its ad
 * service are not served. It loads no ad: loadAd makes the given id ready, showAd puts a plain view
 * naming the ad type and id into the container, and each outcome is reported through the listener.
 */
package com.dx.adsdk.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dx.api.DxAdType;
import com.mirimex.ad.IDxAdListener;

public class AdCore {

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final IDxAdListener mListener;
    private final DxAdType mType;
    private String mLoadedId;
    private View mAdView;

    public AdCore(Activity activity, ViewGroup container, IDxAdListener listener, DxAdType type) {
        mActivity = activity;
        mContainer = container;
        mListener = listener;
        mType = type;
    }

    public boolean isReady() {
        return mLoadedId != null;
    }

    public void loadAd(String adId) {
        if (adId == null || adId.length() == 0) {
            fail("no ad id");
            return;
        }
        mLoadedId = adId;
        if (mListener != null) {
            mListener.onAdLoaded();
        }
    }

    public void showAd(String adId) {
        if (mLoadedId == null || !mLoadedId.equals(adId)) {
            fail("ad not loaded: " + adId);
            return;
        }
        removeAdView();
        TextView view = new TextView(mActivity);
        view.setText(mType + " " + adId);
        mAdView = view;
        mContainer.addView(view);
        mLoadedId = null;
        if (mListener != null) {
            mListener.onAdShow();
        }
    }

    public void setVisibility(boolean visible) {
        mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        removeAdView();
        mLoadedId = null;
    }

    private void removeAdView() {
        if (mAdView != null) {
            mContainer.removeView(mAdView);
            mAdView = null;
        }
    }

    private void fail(String msg) {
        if (mListener != null) {
            mListener.onAdFailed(msg);
        }
    }
}
