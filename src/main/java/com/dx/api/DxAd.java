/*
 * Wraps an AdCore behind the small API that host activities call. The constructor picks or builds
 * a view container, then creates the AdCore on the UI thread, and later calls forward to that
 * core. loadAd, showAd and setVisibility are sent through runOnUiThread, while isReady and the
 * lifecycle methods call the core directly on the caller's thread. Each forwarding method checks
 * adCore for null first, because adCore is set only once the constructor's runnable has run.
 */
package com.dx.api;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dx.adsdk.core.AdCore;
import com.mirimex.ad.IDxAdListener;

public class DxAd {
	private Activity hostActivity;
	/**
	 * Set only by createAdCore. It stays null until the constructor's UI-thread runnable has run,
	 * which is why every caller checks it first.
	 */
	AdCore adCore;

	public DxAd(final Activity activity, final ViewGroup group, final IDxAdListener listener, final DxAdType type) {
		hostActivity = activity;
		// runOnUiThread runs the block at once when called on the UI thread and posts it
		// otherwise. Container setup comes before core creation inside it because the core is
		// built with the prepared container.
		hostActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup container = prepareContainer(group, type);
				createAdCore(activity, container, listener, type);
			}
		});
	}

	public DxAd(Activity activity, IDxAdListener listener, DxAdType type) {
		// A null group makes prepareContainer build an overlay layer on the activity instead of
		// using a caller's view.
		this(activity, null, listener, type);
	}

	// Without a given group, a full-size layer is added over the activity content and the ad goes into it
	final ViewGroup prepareContainer(ViewGroup group, DxAdType type) {
		if (group != null) {
			// A group from the caller is used as is, and nothing is added to the activity.
			return group;
		}
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout layer = new RelativeLayout(hostActivity);
		RelativeLayout container = layer;

		// Each listed type gets its own inner RelativeLayout inside the layer, and that inner view
		// is returned; any other type returns the layer itself. A null type throws
		// NullPointerException at this switch.
		switch (type) {
		case VIDEO:
			// The video container fills the whole layer.
			RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			RelativeLayout videoContainer = new RelativeLayout(hostActivity);
			layer.addView(videoContainer, videoParams);
			container = videoContainer;
			break;
		case INTERSTIAL:
			// Interstitial and banner containers wrap their content, so their size comes from
			// whatever the core places in them.
			RelativeLayout.LayoutParams interstitialParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			RelativeLayout interstitialContainer = new RelativeLayout(hostActivity);
			layer.addView(interstitialContainer, interstitialParams);
			container = interstitialContainer;
			
			break;
		case BANNER:
			RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			RelativeLayout bannerContainer = new RelativeLayout(hostActivity);
			layer.addView(bannerContainer, bannerParams);
			container = bannerContainer;
			break;
		}

		// The layer is attached full-size whatever the type, so each call with a null group adds
		// another layer over the content.
		hostActivity.addContentView(layer, layoutparams);
		return container;
	}
	
	final void createAdCore(Activity activity, ViewGroup group, IDxAdListener listener, DxAdType type) {
		adCore = new AdCore(activity, group, listener, type);
	}

	public boolean isReady() {
		// Returns false until the core exists, then whatever the core reports; this is not posted
		// to the UI thread.
		return (adCore != null && adCore.isReady());
	}

	public void loadAd(final String adId) {
		// A request whose runnable runs before the core exists is dropped, not queued.
		hostActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adCore != null) {
					adCore.loadAd(adId);
				}
			}
		});
	}

	public void onDestory() {
		// Lifecycle calls run on the caller's thread and do nothing before the core exists.
		if (adCore != null) {
			adCore.onDestroy();
		}
	}

	public void onPause() {
		if (adCore != null) {
			adCore.onPause();
		}
	}

	public void onResume() {
		if (adCore != null) {
			adCore.onResume();
		}
	}

	public void onStop() {
		if (adCore != null) {
			adCore.onStop();
		}
	}

	public void setVisibility(final boolean visible) {
		hostActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adCore != null) {
					adCore.setVisibility(visible);
				}
			}
		});
	}

	public void showAd(final String adId) {
		// Same posting and null handling as loadAd.
		hostActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (adCore != null) {
					adCore.showAd(adId);
				}
			}
		});
	}
}
