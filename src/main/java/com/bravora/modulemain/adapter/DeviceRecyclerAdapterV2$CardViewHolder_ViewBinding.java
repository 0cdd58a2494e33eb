/*
 * Binds a device card row holder on top of the shared device-row binding. The superclass
 * constructor runs first and binds the views common to device rows; this constructor then looks up
 * the thumbnail, play icon, video service, PIR switch, no-flow tip, TF card tip and background
 * views. Five of these route debounced clicks to the holder's onVideoServiceClicked, onPIRClicked,
 * onNoFlowClicked, onTfCardExClicked and onBgClicked. unbind clears the fields and listeners this
 * class set, then calls the superclass unbind so the shared bindings are released too; both levels
 * throw if already cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewHolder_ViewBinding extends DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding {
    /**
     * This is separate from the superclass's own private target field, and each level clears its
     * own field in its own unbind.
     */
    private DeviceRecyclerAdapterV2.CardViewHolder target;

    private View vsBtnClickView;
    private View pirClickView;
    private View noFlowClickView;
    private View tfCardExClickView;
    private View bgClickView;

    @UiThread
    public DeviceRecyclerAdapterV2$CardViewHolder_ViewBinding(final DeviceRecyclerAdapterV2.CardViewHolder target, View source) {
        // Must run first so that the shared views are bound before the card-specific lookups; a
        // missing shared view fails here, before any field below is set.
        super(target, source);

        this.target = target;

        // The lookup also checks the view's type, so item_thumb_iv must be a JAImageView in the
        // layout, or construction throws.
        target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", JAImageView.class);
        target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);

        target.itemVsLl = Utils.findRequiredViewAsType(source, R.id.item_video_service_ll, "field 'itemVsLl'", LinearLayout.class);
        target.itemVsTv = Utils.findRequiredViewAsType(source, R.id.item_video_service_tv, "field 'itemVsTv'", TextView.class);
        target.itemVsSubTv = Utils.findRequiredViewAsType(source, R.id.item_video_service_sub_tv, "field 'itemVsSubTv'", TextView.class);
        View id_item_video_service_btn = Utils.findRequiredView(source, R.id.item_video_service_btn, "field 'itemVsBtn' and method 'onVideoServiceClicked'");
        target.itemVsBtn = Utils.castView(id_item_video_service_btn, R.id.item_video_service_btn, "field 'itemVsBtn'", Button.class);
        vsBtnClickView = id_item_video_service_btn;
        id_item_video_service_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoServiceClicked(v);
            }
        });

        target.itemPIRLl = Utils.findRequiredViewAsType(source, R.id.pir_ll, "field 'itemPIRLl'", LinearLayout.class);
        // The PIR SwitchButton is handled through its click listener, and onPIRClicked receives
        // the switch view itself.
        View id_pir_checkbox_cb = Utils.findRequiredView(source, R.id.pir_checkbox_cb, "field 'itemPIRSwitch' and method 'onPIRClicked'");
        target.itemPIRSwitch = Utils.castView(id_pir_checkbox_cb, R.id.pir_checkbox_cb, "field 'itemPIRSwitch'", SwitchButton.class);
        pirClickView = id_pir_checkbox_cb;
        id_pir_checkbox_cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPIRClicked(v);
            }
        });

        // This lookup is optional: a layout without ap_iv leaves itemApIv null, and unbind still
        // nulls it without harm.
        target.itemApIv = Utils.findOptionalViewAsType(source, R.id.ap_iv, "field 'itemApIv'", ImageView.class);

        View id_no_flow_tip_ll = Utils.findRequiredView(source, R.id.no_flow_tip_ll, "method 'onNoFlowClicked'");
        target.itemNoFlowLl = Utils.castView(id_no_flow_tip_ll, R.id.no_flow_tip_ll, "field 'itemNoFlowLl'", LinearLayout.class);
        noFlowClickView = id_no_flow_tip_ll;
        id_no_flow_tip_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoFlowClicked(v);
            }
        });
        // itemNoFlowTv and itemTfCardExTv are optional and may be null, while their containers
        // above are required.
        target.itemNoFlowTv = Utils.findOptionalViewAsType(source, R.id.no_flow_tip_tv, "field 'itemNoFlowTv'", TextView.class);
        View id_tfcard_ex_ll = Utils.findRequiredView(source, R.id.tfcard_ex_ll, "method 'onTfCardExClicked'");
        target.itemTfCardExLl = Utils.castView(id_tfcard_ex_ll, R.id.tfcard_ex_ll, "field 'itemTfCardExLl'", LinearLayout.class);
        tfCardExClickView = id_tfcard_ex_ll;
        id_tfcard_ex_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTfCardExClicked(v);
            }
        });
        target.itemTfCardExTv = Utils.findOptionalViewAsType(source, R.id.tfcard_ex_tv, "field 'itemTfCardExTv'", TextView.class);
        target.itemTfCardExiv = Utils.findRequiredViewAsType(source, R.id.tfcard_ex_iv, "field 'itemTfCardExiv'", ImageView.class);
        // The whole card background is a click target with no holder field; it is kept here only
        // so it can be detached in unbind.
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
        DeviceRecyclerAdapterV2.CardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemThumbIv = null;
        target.itemPlayIv = null;
        target.itemVsLl = null;
        target.itemVsTv = null;
        target.itemVsSubTv = null;
        target.itemVsBtn = null;
        target.itemPIRLl = null;
        target.itemPIRSwitch = null;
        target.itemApIv = null;
        target.itemNoFlowLl = null;
        target.itemNoFlowTv = null;
        target.itemTfCardExLl = null;
        target.itemTfCardExTv = null;
        target.itemTfCardExiv = null;

        // The listeners are removed so that taps after unbind no longer reach the holder through
        // the captured target.
        vsBtnClickView.setOnClickListener(null);
        vsBtnClickView = null;
        pirClickView.setOnClickListener(null);
        pirClickView = null;
        noFlowClickView.setOnClickListener(null);
        noFlowClickView = null;
        tfCardExClickView.setOnClickListener(null);
        tfCardExClickView = null;
        bgClickView.setOnClickListener(null);
        bgClickView = null;

        // Called last, after this level's state is cleared, so the superclass releases the shared
        // views and its own listeners.
        super.unbind();
    }
}
