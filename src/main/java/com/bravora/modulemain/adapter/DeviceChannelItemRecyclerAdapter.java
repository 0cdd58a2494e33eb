/*
 * Lists the channels of one DeviceWrapper, one cell per channel from getChannelCount, and shows no
 * cells until bindDevice is called. Each cell shows a 1-based channel name. The PIR switch is
 * visible only when the device reports a PIR value for that channel and is not looked at as
 * offline. The offline button is visible only while the device is offline. The cell, the switch,
 * the settings area and the offline button all send their click to one listener with the clicked
 * view and the channel index. The listener tells them apart by view, and the offline button also
 * carries a tag.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The channels of a gateway row, one cell each: the cell plays the channel, and it has the
 * channel's PIR switch, its settings and, while the gateway is offline, the offline help.
 */
public class DeviceChannelItemRecyclerAdapter extends RecyclerView.Adapter<DeviceChannelItemRecyclerAdapter.ChannelViewHolder> {

    private final Context mContext;
    /**
     * Null until bindDevice is called; getItemCount then returns 0, so onBindViewHolder, which
     * reads this field, is not reached.
     */
    private DeviceWrapper mDevice;
    private OnChannelItemClickListener mListener;

    public DeviceChannelItemRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows this device's channels; the caller refreshes the list.
     */
    public void bindDevice(DeviceWrapper device) {
        // Does not notify the adapter. Without a refresh, the rows keep the old channel count and
        // states.
        mDevice = device;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.main_item_device_gateway_item_layout_forstyle, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // position is 0-based and the label is 1-based, so position 2 shows channel number 3.
        holder.mNameTv.setText(mContext.getString(SrcStringManager.SRC_main_channel_number, position + 1));
        boolean offline = mDevice.isLookAsOffline();
        // A null result means the device has no PIR value for this channel, and the switch is
        // hidden. The same happens while the device is offline.
        Boolean pir = mDevice.getDevice().getOptions().isPIREnable(false, position);
        holder.mPirSwitch.setVisibility(pir == null || offline ? View.GONE : View.VISIBLE);
        // When pir is null the checked state is left as it was; the switch is hidden in that case.
        if (pir != null) {
            holder.mPirSwitch.setChecked(pir);
        }
        holder.mOfflineBtn.setVisibility(offline ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDevice == null ? 0 : mDevice.getChannelCount();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView mNameTv;
        final SwitchButton mPirSwitch;
        final LinearLayout mSettingLl;
        final Button mOfflineBtn;

        ChannelViewHolder(View itemView) {
            super(itemView);
            mNameTv = (TextView) itemView.findViewById(R.id.item_channel_name_tv);
            mPirSwitch = (SwitchButton) itemView.findViewById(R.id.pir_checkbox_cb);
            mSettingLl = (LinearLayout) itemView.findViewById(R.id.item_item_setting_ll);
            mOfflineBtn = (Button) itemView.findViewById(R.id.item_offline_btn);
            // The gateway row tells the offline help apart by this tag.
            mOfflineBtn.setTag(DeviceRecyclerAdapterV2.CHANNEL_CLICK_OFFLINE_HELP);
            itemView.setOnClickListener(this);
            mPirSwitch.setOnClickListener(this);
            mSettingLl.setOnClickListener(this);
            mOfflineBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Clicks with no listener, or with no adapter position (-1), are dropped.
            if (mListener != null && position >= 0) {
                mListener.onChannelItemClicked(v, position);
            }
        }
    }

    public interface OnChannelItemClickListener {
        void onChannelItemClicked(View view, int channelIndex);
    }
}
