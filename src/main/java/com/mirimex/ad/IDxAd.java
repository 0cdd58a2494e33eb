/*
 * Contract for an ad implementation. load and show both receive the activity, a container,
 * orientation text, a JSON parameter object and the listener, while the other methods cover
 * readiness, visibility and the activity lifecycle.
 */
package com.mirimex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IDxAd {

	void load(Activity context, ViewGroup container, String orientation,
			JSONObject param, IDxAdListener listener);

	void show(Activity context, ViewGroup container, String orientation,
			JSONObject param, IDxAdListener listener);

	boolean isReady();

	void onPause(Activity context);

	void onResume(Activity context);

	void onStop(Activity context);

	void onDestory(Activity context);

	void setVisibility(boolean visible);

}
