/*
 * Binds an ad row holder's views with ButterKnife: the constructor looks up the required
 * item_ad_iv image in the row view, stores it on the holder and routes its clicks to onAdClicked,
 * and unbind reverses this. Construction comes first, and unbind may run only once, since a second
 * call throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$AdViewHolder_ViewBinding implements Unbinder {
    private DeviceRecyclerAdapterV2.AdViewHolder target;

    /**
     * Kept here so unbind can still detach the listener after the holder's own itemAdIv field has
     * been cleared.
     */
    private View itemAdIvClick;

    @UiThread
    public DeviceRecyclerAdapterV2$AdViewHolder_ViewBinding(final DeviceRecyclerAdapterV2.AdViewHolder target, View source) {
        this.target = target;

        View id_item_ad_iv = Utils.findRequiredView(source, R.id.item_ad_iv, "field 'itemAdIv' and method 'onAdClicked'");
        target.itemAdIv = Utils.castView(id_item_ad_iv, R.id.item_ad_iv, "field 'itemAdIv'", ImageView.class);
        itemAdIvClick = id_item_ad_iv;
        // The debouncing listener drops a second tap that arrives before clicks are re-enabled, so
        // a quick double tap calls onAdClicked once.
        id_item_ad_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceRecyclerAdapterV2.AdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemAdIv = null;

        itemAdIvClick.setOnClickListener(null);
        itemAdIvClick = null;
    }
}
