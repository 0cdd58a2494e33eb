/*
 * Connects the ODM variant of the add row holder to its layout. The connected-device, LAN-scan and
 * teach text views go onto the holder, and clicks on the teach text and on the connected-device
 * and LAN-scan containers go to onTeachClicked, onConnectClicked and onLanClicked. Every lookup
 * here is required, so a layout missing any of these ids fails at construction. unbind nulls the
 * three holder fields, then removes the three listeners, and throws if the binding was already
 * cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$AddViewODMHolder_ViewBinding implements Unbinder {
    private DeviceRecyclerAdapterV2.AddViewODMHolder target;

    private View teachClickView;
    private View connectClickView;
    private View lanClickView;

    @UiThread
    public DeviceRecyclerAdapterV2$AddViewODMHolder_ViewBinding(final DeviceRecyclerAdapterV2.AddViewODMHolder target, View source) {
        this.target = target;

        // These text views are bound for display only; taps are taken on the separate
        // item_connected_device_ll and item_lan_scan_ll views bound below.
        target.itemConnectTv = Utils.findRequiredViewAsType(source, R.id.item_connected_device_tv, "field 'itemConnectTv'", TextView.class);
        target.itemLanTv = Utils.findRequiredViewAsType(source, R.id.item_lan_scan_tv, "field 'itemLanTv'", TextView.class);
        View id_item_teach_tv = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onTeachClicked'");
        target.itemTeachTv = Utils.castView(id_item_teach_tv, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
        teachClickView = id_item_teach_tv;
        id_item_teach_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeachClicked(v);
            }
        });
        // The container views are stored only in this binding, so that unbind can detach their
        // listeners.
        connectClickView = Utils.findRequiredView(source, R.id.item_connected_device_ll, "method 'onConnectClicked'");
        connectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConnectClicked(v);
            }
        });
        lanClickView = Utils.findRequiredView(source, R.id.item_lan_scan_ll, "method 'onLanClicked'");
        lanClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLanClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceRecyclerAdapterV2.AddViewODMHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second call to unbind hits the check above instead of
        // running again.
        this.target = null;

        target.itemConnectTv = null;
        target.itemLanTv = null;
        target.itemTeachTv = null;

        teachClickView.setOnClickListener(null);
        teachClickView = null;
        connectClickView.setOnClickListener(null);
        connectClickView = null;
        lanClickView.setOnClickListener(null);
        lanClickView = null;
    }
}
