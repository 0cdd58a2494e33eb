/*
 * Binds an NVR card row holder on top of the shared device-row binding, adding the play icon, an
 * update-failure layout with its text, and a background click target. Taps on the update-failure
 * layout go to onUpdateFailClicked, and taps anywhere on item_card_view go to onBgClicked, both
 * debounced. unbind clears these additions and their listeners, then defers to the superclass
 * unbind.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding extends DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding {
    private DeviceRecyclerAdapterV2.CardViewNVRHolder target;

    private View updateFailClickView;
    private View bgClickView;

    @UiThread
    public DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding(final DeviceRecyclerAdapterV2.CardViewNVRHolder target, View source) {
        // Runs before the lookups below, so the shared device-row views are already on the holder
        // when these fields are set.
        super(target, source);

        this.target = target;


        target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);
        // The update-failure layout is both a holder field and a click target, so the view is also
        // kept in updateFailClickView for unbind.
        View id_update_fail_layout = Utils.findRequiredView(source, R.id.update_fail_layout, "field 'updateFailLayout' and method 'onUpdateFailClicked'");
        target.updateFailLayout = Utils.castView(id_update_fail_layout, R.id.update_fail_layout, "field 'updateFailLayout'", LinearLayout.class);
        updateFailClickView = id_update_fail_layout;
        id_update_fail_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateFailClicked(v);
            }
        });
        target.updateFailTv = Utils.findRequiredViewAsType(source, R.id.update_fail_tv, "field 'updateFailTv'", TextView.class);

        bgClickView = Utils.findRequiredView(source, R.id.item_card_view, "method 'onBgClicked'");
        bgClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBgClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceRecyclerAdapterV2.CardViewNVRHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.itemPlayIv = null;
        target.updateFailLayout = null;
        target.updateFailTv = null;

        updateFailClickView.setOnClickListener(null);
        updateFailClickView = null;
        bgClickView.setOnClickListener(null);
        bgClickView = null;

        // Releases the shared bindings; the superclass keeps its own target, so nulling
        // this.target above does not stop it.
        super.unbind();
    }
}
