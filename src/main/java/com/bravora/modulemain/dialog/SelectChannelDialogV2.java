/*
 * Shows a single-choice list of channels in a dialog and passes the picked item to
 * OnItemChannelListener when the confirm text is tapped. onCreate sets the layout and binds the
 * views, then init builds the adapter, so setData and setSelectedItem must come after the dialog
 * is created. The dialog and its inner adapter share mData, mCurrentPosition and mCurrentItemInfo.
 * A row tap updates all three, recolours every title and refreshes the list, and confirm hands the
 * stored item and position to the listener before dismissing.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelDialogV2 extends CommonDialog {

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.dialog_cancel_tv)
    TextView cancelTv;
    @BindView(R2.id.dialog_confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.select_channel_tv)
    TextView mSelectTv;

    private ItemRecyclerAdapter mAdapter;
    /**
     * Shared with the adapter. setData stores the caller's list itself, so the title colours
     * written on selection change the caller's ItemInfo objects.
     */
    private List<ItemInfo> mData;
    private Context mContext;
    public OnItemChannelListener mOnItemChannelListener;
    /**
     * Index of the highlighted row. It starts at 0, so row 0 gets the highlight background until
     * another row is chosen.
     */
    private int mCurrentPosition;
    /**
     * Set only by a row tap. While it is null, confirm dismisses without calling the listener.
     */
    private ItemInfo mCurrentItemInfo;

    public SelectChannelDialogV2(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_backup_dialog_select_channel_layout);
        // Binding must follow setContentView, because it looks up required views in the window and
        // throws if any is absent.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R2.id.dialog_cancel_tv)
    void onClickCancel(View view) {
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    void onClickConfirm(View view) {
        // A selection made only through setSelectedItem or setCurrentPosition leaves
        // mCurrentItemInfo null, so the listener fires only after the user has tapped a row.
        if (mOnItemChannelListener != null && mCurrentItemInfo != null) {
            mOnItemChannelListener.onItemChannel(view, mCurrentItemInfo, mCurrentPosition);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    private void init() {
        cancelTv.setText(getContext().getResources().getString(SrcStringManager.SRC_cancel));
        confirmTv.setText(getContext().getResources().getString(SrcStringManager.SRC_completion));
        mSelectTv.setText(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_preview_switch_channel));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ItemRecyclerAdapter();
        // Starts empty so getItemCount reports 0 until setData supplies items.
        mData = new ArrayList<>();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Call only after onCreate, because mAdapter is created in init. A null list is accepted and
     * shows no rows.
     */
    public void setData(List<ItemInfo> data) {
        mData = data;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemChannelListener(OnItemChannelListener onItemChannelListener) {
        mOnItemChannelListener = onItemChannelListener;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Stores the index and scrolls that row to the top of the list. Before onCreate there is no
     * RecyclerView, so only the index is kept. Backgrounds and title colours are not refreshed
     * here.
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        if (mRecyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(currentPosition, 0);
        }
    }

    /**
     * Makes position current, colours its title src_c1 and every other title src_text_c1. For
     * example, position 2 in a list of 4 recolours all four items and highlights row 2. Null or
     * empty data, an out-of-range index or a missing adapter leave everything unchanged.
     */
    public void setSelectedItem(int position) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (position < 0 || position >= mData.size() || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ItemInfo data = mData.get(i);
            if (i == position) {
                this.mCurrentPosition = position;
                data.setTitleColor(mContext.getResources().getColor(R.color.src_c1));
            } else {
                data.setTitleColor(mContext.getResources().getColor(R.color.src_text_c1));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder;
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.video_backup_item_select_channel_layout, viewGroup, false);
            holder = new ItemViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemInfo info = mData.get(position);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.itemTitleTv.setText(info.getTitle());
            holder.itemTitleTv.setTextColor(info.getTitleColor());
            if (position == mCurrentPosition) {
                holder.itemLl.setBackgroundColor(mContext.getResources().getColor(com.bravora.modulesrc.R.color.src_c4));
            } else {
                holder.itemLl.setBackgroundColor(mContext.getResources().getColor(com.bravora.modulesrc.R.color.src_white));
            }
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R2.id.item_title_tv)
            TextView itemTitleTv;
            @BindView(R2.id.item_bg_ll)
            LinearLayout itemLl;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R2.id.item_bg_ll)
            void onClickBg(View view) {
                // NO_POSITION means the holder is not tied to an adapter row at the moment, for
                // example during a pending data change, so the tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mCurrentPosition = position;
                mCurrentItemInfo = mData.get(mCurrentPosition);
                // Same recolouring as setSelectedItem. The full notifyDataSetChanged then redraws
                // both the old row and the new one.
                for (int i = 0; i < mData.size(); i++){
                    if (i == mCurrentPosition){
                        mData.get(i).setTitleColor(mContext.getResources().getColor(R.color.src_c1));
                    }else {
                        mData.get(i).setTitleColor(mContext.getResources().getColor(R.color.src_text_c1));
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Data for one row: title is shown, titleColor is the colour int applied to it, and this
     * dialog never reads value.
     */
    public static class ItemInfo {
        private String title;
        private int value;
        private int titleColor;

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public interface OnItemChannelListener {
        void onItemChannel(View view, ItemInfo info, int position);
    }
}
