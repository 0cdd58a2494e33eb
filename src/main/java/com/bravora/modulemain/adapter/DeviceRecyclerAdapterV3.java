/*
 * Adapter that shows the device list with the forstyle layouts and gives the four status colour
 * fields it inherits a single white colour. onCreateViewHolder maps each view type to a card,
 * multi-channel card, gateway, add or ad holder and inflates the matching layout through getView.
 * A gateway row holds its own two-column grid of channels. GatewayViewHolder feeds the row's
 * device to a DeviceChannelItemRecyclerAdapter on each bind, and turns channel clicks into
 * mOnItemChangedListener calls that carry the row position and a click kind.
 * GatwayDeviceDecoration spaces the cells of that grid.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;

import java.util.Locale;

public class DeviceRecyclerAdapterV3 extends DeviceRecyclerAdapterV2 implements ScrollTextView.NeedFocusCallBack {

    public DeviceRecyclerAdapterV3(Context context) {
        super(context);
        // The chained assignment gives all four colours the same value, so the online, connecting,
        // offline and auth-failure states look alike in this adapter.
        mOnlineColor = mConnectingColor = mOfflineColor = mAuthFailColor = context.getResources().getColor(R.color.src_white);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CardViewHolder(getView(R.layout.main_item_device_card_layout_forstyle, parent));
                break;
            case 1:
                holder = new CardViewNVR4(getView(R.layout.main_item_device_card_nvr_4_layout_forstyle, parent));
                break;
            case 2:
                holder = new CardViewNVR6(getView(R.layout.main_item_device_card_nvr_6_layout_forstyle, parent));
                break;
            case 3:
                holder = new CardViewNVR8(getView(R.layout.main_item_device_card_nvr_8_layout_forstyle, parent));
                break;
            case 4:
                holder = new CardViewNVR9(getView(R.layout.main_item_device_card_nvr_9_layout_forstyle, parent));
                break;
            case 6:
                holder = new CardViewNVR16(getView(R.layout.main_item_device_card_nvr_16_layout_forstyle, parent));
                break;
            case 7:
                holder = new CardViewNVR12(getView(R.layout.main_item_device_card_nvr_12_layout_forstyle, parent));
                break;
            case 8:
                holder = new GatewayViewHolder(getView(R.layout.main_item_device_gateway_layout_forstyle, parent));
                break;
            // The add tile's layout follows the ODM flags in order: ODM_ADD_ITEM wins over
            // ODM_STYLE, and the plain add layout is used when neither is set.
            case TYPE_ADD:
                if (ListConstants.ODM_ADD_ITEM) {
                    holder = new AddViewODMHolder(getView(R.layout.main_item_device_add_odm_layout, parent));
                } else if (ListConstants.ODM_STYLE) {
                    holder = new AddViewHolder(getView(R.layout.main_item_device_add_layout_forstyle, parent));
                } else {
                    holder = new AddViewHolder(getView(R.layout.main_item_device_add_layout, parent));
                }
                break;
            case TYPE_AD:
                holder = new AdViewHolder(getView(R.layout.main_item_device_ad_layout, parent));
                break;
        }
        return holder;
    }

    public class GatewayViewHolder extends DeviceViewHolder implements DeviceChannelItemRecyclerAdapter.OnChannelItemClickListener {

        @BindView(2131494127)
        JARecyclerView itemRecyclerView;

        public DeviceChannelItemRecyclerAdapter channelItemAdapter;

        /**
         * itemRecyclerView is used right after the super call, so it must already be bound when
         * super returns.
         */
        public GatewayViewHolder(View rootView) {
            super(rootView);
            this.channelItemAdapter = new DeviceChannelItemRecyclerAdapter(mContext);
            channelItemAdapter.setOnChannelItemClickListener(this);

            // Two columns; the decoration reads the span count from this GridLayoutManager.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            itemRecyclerView.addItemDecoration(new GatwayDeviceDecoration(mContext));
            itemRecyclerView.setLayoutManager(manager);
            itemRecyclerView.setAdapter(channelItemAdapter);
        }

        @Override
        protected void handleItem(ListItemInfo item, int position) {
            // The cast throws ClassCastException unless the item is a DeviceWrapper, so view type
            // 8 must only be given to device wrappers.
            DeviceWrapper gatewayItem = (DeviceWrapper) item;
            handleBindTitle(gatewayItem, null, itemNetworkTipIv, itemStateTv, itemNameTv);

            // The same channel adapter is reused each time the row is bound. The full refresh
            // redraws every channel for the device now bound, since the row may have shown a
            // different device before.
            channelItemAdapter.bindDevice(gatewayItem);
            channelItemAdapter.notifyDataSetChanged();
            super.handleItem(item, position);
        }

        @Override
        public void onChannelItemClicked(View view, int channelIndex) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is removed or waiting for
            // layout. The check below drops such clicks instead of indexing mData with -1.
            int position = getAdapterPosition();
            if (mOnItemChangedListener != null && position >= 0) {
                // The branch is chosen by the clicked view's id. The PIR switch reports its new
                // checked state, the settings row sends CHANNEL_CLICK_SETTING, the offline button
                // sends the kind stored in its tag, and any other view sends CHANNEL_CLICK_PLAY.
                if (view.getId() == R.id.pir_checkbox_cb) {
                    SwitchButton pir_checkbox_cb = (SwitchButton) view;
                    mOnItemChangedListener.onItemCheckChanged(view, mData.get(position), channelIndex, pir_checkbox_cb.isChecked(), position);
                } else if (view.getId() == R.id.item_item_setting_ll) {
                    mOnItemChangedListener.onChannelItemClicked(view, mData.get(position), position, channelIndex, CHANNEL_CLICK_SETTING);
                } else if (view.getId() == R.id.item_offline_btn){
                    // The tag must hold an Integer to be unboxed into the click kind. With no tag,
                    // the click is ignored.
                    Object tag = view.getTag();
                    if (tag != null) {
                        mOnItemChangedListener.onChannelItemClicked(view, mData.get(position), position, channelIndex, (int) tag);
                    }
                } else {
                    mOnItemChangedListener.onChannelItemClicked(view, mData.get(position), position, channelIndex, CHANNEL_CLICK_PLAY);
                }
            }
        }
    }

    /**
     * 网关设备通道列表的间距
     */
    public class GatwayDeviceDecoration extends RecyclerView.ItemDecoration {

        private static final String TAG = "DemoDeviceDecoration";
        /**
         * Gap in pixels; the constructor reads it from a dimension resource.
         */
        private int mDividerHeight = 0;

        private Context mContext;

        private Paint mPaint;

        /**
         * Layout direction of the default locale, used to mirror the horizontal half-gaps for
         * right-to-left languages.
         */
        private int mDirection = -1;

        public GatwayDeviceDecoration(Context context) {
            this.mContext = context;
            mDividerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.common_utils_default_padding_4);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        }

        /**
         * Same as the one-argument form, then replaces the default gap with the given dimension
         * resource.
         */
        public GatwayDeviceDecoration(Context context, @DimenRes int height) {
            this(context);
            mDividerHeight = mContext.getResources().getDimensionPixelSize(height);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call zeroes outRect, so any side not set below stays 0.
            super.getItemOffsets(outRect, view, parent, state);
            // 在行头隐藏分割线
            outRect.top = 0;
            // Only grids get spacing; with any other layout manager every offset stays 0.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

                int curPosition = parent.getChildAdapterPosition(view);
                int totalCount = parent.getAdapter().getItemCount();

                // With 2 columns and an 8 px gap, positions 0 and 1 are in row 0 and keep top 0.
                // Position 3 is in row 1, so it gets top 8.
                int curRow = curPosition / spanCount;
                if (curRow + 1 > 1) {
                    outRect.top = mDividerHeight;
                }
                // Each cell gets half the gap on the side facing its neighbour, so two adjacent
                // cells add up to one full gap. The sides swap in right-to-left layouts. With two
                // columns, every position is either first or last in its row.
                if (curPosition % spanCount == 0) {
                    //每行第一个留距离
                    if (mDirection == View.LAYOUT_DIRECTION_LTR) {
                        outRect.right = mDividerHeight / 2;
                    } else {
                        outRect.left = mDividerHeight / 2;
                    }
                } else if (curPosition == ((curRow + 1) * spanCount) - 1) {
                    //每行最后一个留距离
                    if (mDirection == View.LAYOUT_DIRECTION_LTR) {
                        outRect.left = mDividerHeight / 2;
                    } else {
                        outRect.right = mDividerHeight / 2;
                    }
                } else {
                    //中间部分留距离
                    outRect.left = mDividerHeight / 2;
                    outRect.right = mDividerHeight / 2;
                }

                //获得总行数--判断是不是最后一行用来加下面的距离
                int totalRow = totalCount / spanCount;
                if (totalCount % spanCount != 0) {
                    totalRow++;
                }
                //如果是最后一行则需要显示下分割线
                if (curRow == totalRow - 1) {
                    outRect.bottom = mDividerHeight;
                }
            }
        }
    }
}
