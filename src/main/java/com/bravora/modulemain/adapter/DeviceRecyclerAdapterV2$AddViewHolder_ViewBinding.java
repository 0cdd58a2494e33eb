/*
 * Wires an add-device row holder to its layout. The constructor fetches the teach and add text
 * views, an add image and a background layout from the row view, and stores all but the image on
 * the holder. Clicks on the teach text, add text and add image go to onTeachClicked,
 * onAddTvClicked and onAddClicked. unbind clears the holder fields and then detaches the three
 * listeners; calling it a second time throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$AddViewHolder_ViewBinding implements Unbinder {
    private DeviceRecyclerAdapterV2.AddViewHolder target;

    /**
     * These click targets are held here rather than read back from the holder, because unbind
     * nulls the holder fields before it detaches the listeners.
     */
    private View teachClickView;
    private View addTvClickView;
    private View addIvClickView;

    @UiThread
    public DeviceRecyclerAdapterV2$AddViewHolder_ViewBinding(final DeviceRecyclerAdapterV2.AddViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming this field and method if the row view lacks
        // item_teach_tv, so the layout inflated for this holder must contain it.
        View id_item_teach_tv = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onTeachClicked'");
        target.itemTeachTv = Utils.castView(id_item_teach_tv, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
        teachClickView = id_item_teach_tv;
        id_item_teach_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeachClicked(v);
            }
        });
        View id_item_add_tv = Utils.findRequiredView(source, R.id.item_add_tv, "field 'itemAddTv' and method 'onAddTvClicked'");
        target.itemAddTv = Utils.castView(id_item_add_tv, R.id.item_add_tv, "field 'itemAddTv'", TextView.class);
        addTvClickView = id_item_add_tv;
        id_item_add_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTvClicked(v);
            }
        });
        // This lookup is optional: a layout without bottom_LL leaves mBottom_ll null instead of
        // failing, so code that reads it must allow null.
        target.mBottom_ll = Utils.findOptionalViewAsType(source, R.id.bottom_LL, "field 'mBottom_ll'", LinearLayout.class);
        target.itemBgLl = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
        // The add image only gets a click handler, and no holder field refers to it.
        addIvClickView = Utils.findRequiredView(source, R.id.item_add_iv, "method 'onAddClicked'");
        addIvClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceRecyclerAdapterV2.AddViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTeachTv = null;
        target.itemAddTv = null;
        target.mBottom_ll = null;
        target.itemBgLl = null;

        teachClickView.setOnClickListener(null);
        teachClickView = null;
        addTvClickView.setOnClickListener(null);
        addTvClickView = null;
        addIvClickView.setOnClickListener(null);
        addIvClickView = null;
    }
}
