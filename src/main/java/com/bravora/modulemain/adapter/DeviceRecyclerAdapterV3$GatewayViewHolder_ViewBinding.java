/*
 * Binds a gateway row. The parent constructor fills the shared device views, then the channel
 * RecyclerView is found by id and assigned to the holder. unbind clears that field, then lets the
 * parent clear its own, and a second unbind throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

/**
 * Gateway row binding. The shared device views come from the parent, and this class adds the
 * channel list.
 */
public class DeviceRecyclerAdapterV3$GatewayViewHolder_ViewBinding extends DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding {
    private DeviceRecyclerAdapterV3.GatewayViewHolder target;

    @UiThread
    public DeviceRecyclerAdapterV3$GatewayViewHolder_ViewBinding(DeviceRecyclerAdapterV3.GatewayViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no item_channel_rv or that view is not a JARecyclerView; the
        // quoted field name goes into the error message.
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_channel_rv, "field 'itemRecyclerView'", JARecyclerView.class);
    }

    @Override
    public void unbind() {
        DeviceRecyclerAdapterV3.GatewayViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRecyclerView = null;

        super.unbind();
    }
}
