package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.SelectLayoutDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's device list: one row per device of the user (a camera card, an NVR card with
 * its channels, a gateway), and the "add device" row. Subclasses choose the row layouts. Every
 * button of a row is reported to the {@link OnItemChangedListener} with the row's item; the view's
 * id tells which button it was.
 */
public abstract class DeviceRecyclerAdapterV2 extends RecyclerView.Adapter<DeviceRecyclerAdapterV2.CommonViewHolder> {

    /** Item type of the "add device" row. */
    public static final int TYPE_ADD = 9;
    /** Item type of an advertisement row. */
    public static final int TYPE_AD = 10;

    /** A channel cell was clicked: play that channel. */
    public static final int CHANNEL_CLICK_PLAY = 1;
    /** A channel's setting button was clicked. */
    public static final int CHANNEL_CLICK_SETTING = 2;
    /** A channel's offline help button was clicked (the value is the button's tag). */
    public static final int CHANNEL_CLICK_OFFLINE_HELP = 3;

    protected Context mContext;
    protected List<ListItemInfo> mData;
    protected OnItemChangedListener mOnItemChangedListener;

    protected int mOnlineColor;
    protected int mConnectingColor;
    protected int mOfflineColor;
    protected int mAuthFailColor;

    /** One of SelectLayoutDialog's TYPE_* values. */
    private int mLayoutType = SelectLayoutDialog.TYPE_CARD;

    public DeviceRecyclerAdapterV2(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mOnlineColor = context.getResources().getColor(R.color.src_c1);
        mConnectingColor = context.getResources().getColor(R.color.src_text_c2);
        mOfflineColor = context.getResources().getColor(R.color.src_text_c2);
        mAuthFailColor = context.getResources().getColor(R.color.src_text_c2);
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        mOnItemChangedListener = listener;
    }

    /**
     * Shows these devices. An empty list, or an ODM build that asks for it, ends with the "add
     * device" row.
     */
    public void setData(List<? extends ListItemInfo> data) {
        if (data == mData) {
            notifyDataSetChanged();
            return;
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mData.isEmpty() || ListConstants.ODM_ADD_ITEM) {
            mData.add(new AddItemInfo());
        }
        notifyDataSetChanged();
    }

    public List<ListItemInfo> getData() {
        return mData;
    }

    /**
     * The layout the user picked in SelectLayoutDialog: the linear list shows no thumbnails and
     * the developer list also shows each device's id.
     */
    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
        notifyDataSetChanged();
    }

    public int getLayoutType() {
        return mLayoutType;
    }

    protected View getView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.handleItem(mData.get(position), position);
    }

    /**
     * Fills a row's title: the name (or the id when it has none), the connection state in its
     * colour, the network tip while offline and, in the developer list, the id.
     */
    protected void handleBindTitle(DeviceWrapper device, TextView idTv, ImageView networkTipIv,
                                   ScrollTextView stateTv, TextView nameTv) {
        String nickname = device.getNickname();
        nameTv.setText(nickname == null || nickname.isEmpty() ? device.getUID() : nickname);
        boolean offline = device.isLookAsOffline();
        stateTv.setText(offline ? SrcStringManager.SRC_device_offline : SrcStringManager.SRC_device_online);
        stateTv.setTextColor(offline ? mOfflineColor : mOnlineColor);
        networkTipIv.setVisibility(offline ? View.VISIBLE : View.GONE);
        if (idTv != null) {
            idTv.setText(device.getUID());
            idTv.setVisibility(mLayoutType == SelectLayoutDialog.TYPE_DEVELOPER ? View.VISIBLE : View.GONE);
        }
    }

    private void notifyItemClicked(View view, int position) {
        if (mOnItemChangedListener != null && position >= 0 && position < mData.size()) {
            mOnItemChangedListener.onItemClicked(view, mData.get(position), position);
        }
    }

    /**
     * Base of every row holder: binds the row's views (ButterKnife, by the holder's class) when
     * it is created, and fills them from an item.
     */
    public abstract class CommonViewHolder extends RecyclerView.ViewHolder {

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected abstract void handleItem(ListItemInfo item, int position);
    }

    /**
     * A device row: title, offline layer and the function buttons (cloud service, share, LTE
     * charge, messages, playback, settings).
     */
    public class DeviceViewHolder extends CommonViewHolder {

        LinearLayout itemBgLl;
        LinearLayout itemDiscripll;
        TextView itemNameTv;
        ScrollTextView itemStateTv;
        ImageView itemNetworkTipIv;
        TextView itemEseeId;
        FrameLayout itemMoreFl;
        TextView itemMoreTv;
        FrameLayout itemCloudFl;
        TextView itemCloudTv;
        FrameLayout itemOfflineFl;
        TextView itemOfflineTv;
        Button itemOfflineBtn;
        TextView itemOfflineTimeTv;
        LinearLayout itemFunc0Ll;
        ScrollTextView itemFunc0Tv;
        ImageView service_iv;
        LinearLayout itemFunc1Ll;
        ScrollTextView itemFunc1Tv;
        ImageView share_iv;
        LinearLayout itemFuncChargeLl;
        ScrollTextView itemFuncChargeTv;
        ImageView charge_iv;
        LinearLayout itemFunc2Ll;
        ScrollTextView itemFunc2Tv;
        ImageView message_iv;
        TextView itemFunc2IndicateTv;
        LinearLayout itemFunc3Ll;
        ImageView playback_iv;
        ScrollTextView itemFunc3Tv;
        FrameLayout itemFunc4Fl;
        ImageView setting_iv;
        ScrollTextView itemFunc4Tv;

        public DeviceViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The offline layer and the function buttons; the title is bound by the subclasses.
         */
        @Override
        protected void handleItem(ListItemInfo item, int position) {
            DeviceWrapper device = (DeviceWrapper) item;
            itemOfflineFl.setVisibility(device.isLookAsOffline() ? View.VISIBLE : View.GONE);
            itemOfflineTv.setText(SrcStringManager.SRC_device_offline);
            // Only an LTE device has a data plan to recharge.
            itemFuncChargeLl.setVisibility(device.getLTE().getPackList(0).isEmpty() ? View.GONE : View.VISIBLE);
            if (itemFunc2IndicateTv != null) {
                itemFunc2IndicateTv.setVisibility(View.GONE);
            }
        }

        void onMoreClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onCloudClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onOfflineHelpClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunction0Clicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunction1Clicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunctionChargeClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunction2Clicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunction3Clicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onFunction4Clicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        /**
         * The row itself (a camera card or an NVR card) was clicked.
         */
        void onBgClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * A single camera: its thumbnail with the play button, the cloud video service and the PIR
     * switch.
     */
    public class CardViewHolder extends DeviceViewHolder {

        JAImageView itemThumbIv;
        ImageView itemPlayIv;
        LinearLayout itemVsLl;
        TextView itemVsTv;
        TextView itemVsSubTv;
        Button itemVsBtn;
        LinearLayout itemPIRLl;
        SwitchButton itemPIRSwitch;
        ImageView itemApIv;
        LinearLayout itemNoFlowLl;
        TextView itemNoFlowTv;
        LinearLayout itemTfCardExLl;
        TextView itemTfCardExTv;
        ImageView itemTfCardExiv;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
            DeviceWrapper device = (DeviceWrapper) item;
            handleBindTitle(device, itemEseeId, itemNetworkTipIv, itemStateTv, itemNameTv);
            super.handleItem(item, position);
            boolean offline = device.isLookAsOffline();
            itemThumbIv.setVisibility(mLayoutType == SelectLayoutDialog.TYPE_LINEAR ? View.GONE : View.VISIBLE);
            itemPlayIv.setVisibility(offline ? View.GONE : View.VISIBLE);
            // The cloud video service is offered for the camera's channel 0.
            String bought = device.getCloud().getBoughtChannel(false);
            boolean hasService = bought != null && !bought.isEmpty();
            itemVsTv.setText(SrcStringManager.SRC_cloud_recording_service_description);
            itemVsSubTv.setText(hasService ? SrcStringManager.SRC_main_cloud_service_on : SrcStringManager.SRC_main_cloud_service_off);
            Boolean pir = device.getDevice().getOptions().isPIREnable(false, 0);
            itemPIRLl.setVisibility(pir == null || offline ? View.GONE : View.VISIBLE);
            if (pir != null) {
                itemPIRSwitch.setChecked(pir);
            }
            // The tip leads to the LTE manager: the camera holds a SIM card and no package is in use.
            boolean noFlow = device.getLTE().getICCID() != null && device.getLTE().getPackList(0).isEmpty();
            itemNoFlowLl.setVisibility(noFlow ? View.VISIBLE : View.GONE);
            itemTfCardExLl.setVisibility(View.GONE);
        }

        void onVideoServiceClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onPIRClicked(View view) {
            int position = getAdapterPosition();
            if (mOnItemChangedListener != null && position >= 0) {
                mOnItemChangedListener.onItemCheckChanged(view, mData.get(position), 0, itemPIRSwitch.isChecked(), position);
            }
        }

        void onNoFlowClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onTfCardExClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * An NVR: a grid with a cell per channel (up to the card's size); a cell plays its channel.
     */
    public class CardViewNVRHolder extends DeviceViewHolder {

        ImageView itemPlayIv;
        LinearLayout updateFailLayout;
        TextView updateFailTv;

        private final int mMaxChannels;
        private final GridLayout mChannelGl;

        public CardViewNVRHolder(View itemView, int maxChannels, int columns) {
            super(itemView);
            mMaxChannels = maxChannels;
            mChannelGl = (GridLayout) itemView.findViewById(R.id.item_nvr_channel_gl);
            mChannelGl.setColumnCount(columns);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
            DeviceWrapper device = (DeviceWrapper) item;
            handleBindTitle(device, itemEseeId, itemNetworkTipIv, itemStateTv, itemNameTv);
            super.handleItem(item, position);
            itemPlayIv.setVisibility(device.isLookAsOffline() ? View.GONE : View.VISIBLE);
            updateFailLayout.setVisibility(View.GONE);
            mChannelGl.setVisibility(mLayoutType == SelectLayoutDialog.TYPE_LINEAR ? View.GONE : View.VISIBLE);
            mChannelGl.removeAllViews();
            int count = Math.min(device.getChannelCount(), mMaxChannels);
            for (int channel = 0; channel < count; channel++) {
                TextView cell = (TextView) getView(R.layout.main_item_device_nvr_channel, mChannelGl);
                cell.setText(mContext.getString(SrcStringManager.SRC_main_channel_number, channel + 1));
                final int channelIndex = channel;
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        if (mOnItemChangedListener != null && pos >= 0) {
                            mOnItemChangedListener.onChannelItemClicked(v, mData.get(pos), pos, channelIndex, CHANNEL_CLICK_PLAY);
                        }
                    }
                });
                mChannelGl.addView(cell);
            }
        }

        void onUpdateFailClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    public class CardViewNVR4 extends CardViewNVRHolder {
        public CardViewNVR4(View itemView) {
            super(itemView, 4, 2);
        }
    }

    public class CardViewNVR6 extends CardViewNVRHolder {
        public CardViewNVR6(View itemView) {
            super(itemView, 6, 3);
        }
    }

    public class CardViewNVR8 extends CardViewNVRHolder {
        public CardViewNVR8(View itemView) {
            super(itemView, 8, 4);
        }
    }

    public class CardViewNVR9 extends CardViewNVRHolder {
        public CardViewNVR9(View itemView) {
            super(itemView, 9, 3);
        }
    }

    public class CardViewNVR12 extends CardViewNVRHolder {
        public CardViewNVR12(View itemView) {
            super(itemView, 12, 4);
        }
    }

    public class CardViewNVR16 extends CardViewNVRHolder {
        public CardViewNVR16(View itemView) {
            super(itemView, 16, 4);
        }
    }

    /**
     * The "add device" row: add, and the teaching (help) link.
     */
    public class AddViewHolder extends CommonViewHolder {

        TextView itemTeachTv;
        TextView itemAddTv;
        LinearLayout mBottom_ll;
        LinearLayout itemBgLl;

        public AddViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
        }

        void onTeachClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onAddTvClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onAddClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * The ODM build's "add device" row: connect a device, scan the LAN, or the teaching link.
     */
    public class AddViewODMHolder extends CommonViewHolder {

        TextView itemConnectTv;
        TextView itemLanTv;
        TextView itemTeachTv;

        public AddViewODMHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
        }

        void onTeachClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onConnectClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }

        void onLanClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * An advertisement row.
     */
    public class AdViewHolder extends CommonViewHolder {

        ImageView itemAdIv;

        public AdViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
        }

        void onAdClicked(View view) {
            notifyItemClicked(view, getAdapterPosition());
        }
    }

    /**
     * The item of the "add device" row.
     */
    public static class AddItemInfo implements ListItemInfo {
        @Override
        public int getItemType() {
            return TYPE_ADD;
        }
    }

    /**
     * What the user does on a row.
     */
    public interface OnItemChangedListener {
        /**
         * A button of the row was clicked; its id tells which.
         */
        void onItemClicked(View view, ListItemInfo item, int position);

        /**
         * A switch of the row (a channel's PIR) was turned.
         */
        void onItemCheckChanged(View view, ListItemInfo item, int channel, boolean isChecked, int position);

        /**
         * A channel of a multi-channel row was clicked; type is one of the CHANNEL_CLICK_* values.
         */
        void onChannelItemClicked(View view, ListItemInfo item, int position, int channel, int type);
    }
}
