/*
 * A dialog that lists channel items in a RecyclerView, highlights the row the user taps and, on
 * confirm, passes the highlighted item to a listener before closing. setData copies items into
 * mData, the adapter draws rows from mData, and a row tap rewrites every item's colours and
 * redraws the list. mCurrentPosition is shared by setPosition, row taps and the confirm handler.
 * Views and the adapter exist only after onCreate, so data set earlier waits in mData until the
 * adapter is created.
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
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelDialog extends CommonDialog {

    private Context mContext;
    /**
     * Set by show(int) and passed back unchanged to the listener, so one listener can tell which
     * request the choice answers.
     */
    private int mTag;
    private ItemRecyclerAdapter mAdapter;
    private List<ItemInfo> mData;
    /**
     * Starts at 0, so confirming without a tap reports the first item if the list is not empty.
     */
    private int mCurrentPosition;
    /**
     * Both title colours are applied only when a row is tapped. Changing them afterwards does not
     * recolour rows that are already drawn.
     */
    private int unCheckItemColor;
    private int mCheckItemColor;
    public OnChannelItemListener mOnChannelItemListener;
    @BindView(2131495191)
    public TextView mSelectTv;
    @BindView(2131495057)
    public JARecyclerView mRecyclerView;
    @BindView(R.layout.notification_media_cancel_action)
    public TextView mConfirmTv;
    @BindView(2131495194)
    public View mSelectLine;

    public SelectChannelDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // Both default colours are read here, before any setter can be called.
        mCheckItemColor = mContext.getResources().getColor(R.color.src_c1);
        unCheckItemColor = mContext.getResources().getColor(R.color.src_text_c1);
        mData = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_select_channel_layout);
        // Binding must follow setContentView, because the lookups search the content that was just
        // set.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(2131493405)
    void onClickConfirm(View view) {
        if (mOnChannelItemListener != null) {
            ItemInfo info = null;
            // The range check keeps a stale index from throwing. For example, with 3 items and
            // position 3, info stays null, no callback fires, and the dialog still closes.
            if (mCurrentPosition > -1 && mCurrentPosition < mData.size()) {
                info = mData.get(mCurrentPosition);
            }
            if (info != null) {
                mOnChannelItemListener.onChannelItemSelected(view, mTag, info, mCurrentPosition);
            }
        }
        dismiss();
    }

    private void init() {
        mSelectTv.setText(mContext.getResources().getString(SrcStringManager.SRC_channel_choose));
        mConfirmTv.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here, so a setData call made before onCreate skips the notify
        // step and the adapter reads mData directly.
        mAdapter = new ItemRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void onScrollItem(int position) {
        // Relies on the LinearLayoutManager installed in init, so call this only after the dialog
        // has been created.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // An offset of 0 places the chosen position at the top edge, and then layout is switched
        // to stack from the end.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
        linearLayoutManager.setStackFromEnd(true);
    }

    public void setUnClickItemColor(int data) {
        unCheckItemColor = data;
    }

    public void setClickItemColor(int color) {
        mCheckItemColor = color;
    }

    /**
     * A null list is ignored and the old data stays. Only references are copied, so the ItemInfo
     * objects stay shared with the caller and tap colouring changes them.
     */
    public void setData(List<ItemInfo> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only moves the index that confirm reads. It does not recolour any row.
     */
    public void setPosition(int position) {
        mCurrentPosition = position;
    }

    public void show(int tag) {
        mTag = tag;
        show();
    }

    public void setOnChannelItemListener(OnChannelItemListener listener) {
        mOnChannelItemListener = listener;
    }

    public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int mLastPosition = -1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_select_channel_layout, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Colours are read from the item rather than the holder, so highlighting stays correct
            // when rows are recycled.
            ItemInfo info = mData.get(i);
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            itemHolder.itemBgLl.setBackgroundColor(info.getBackColor());
            itemHolder.itemTitleTv.setText(info.getTitle());
            itemHolder.itemTitleTv.setTextColor(info.getTitleColor());
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(2131494302)
            TextView itemTitleTv;

            @BindView(2131494125)
            LinearLayout itemBgLl;

            @BindView(2131494204)
            View itemLine;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_bg_ll)
            void onClickBg(View view) {
                // getAdapterPosition can return -1 while the list is changing. Then no index
                // matches, every item gets the unselected colours, and confirm reports nothing.
                mCurrentPosition = getAdapterPosition();
                for (int i = 0; i < mData.size(); i++) {
                    ItemInfo info = mData.get(i);
                    if (i == mCurrentPosition) {
                        info.setBackColor(mContext.getResources().getColor(R.color.src_c5));
                        info.setTitleColor(mCheckItemColor);
                    } else {
                        info.setBackColor(mContext.getResources().getColor(R.color.src_trans));
                        info.setTitleColor(unCheckItemColor);
                    }
                }
                // Every item's colours may have changed, so all rows are rebound.
                notifyDataSetChanged();
            }
        }
    }

    public static class ItemInfo {

        private String title;
        /**
         * Not read by the dialog itself. It travels with the item to the listener.
         */
        private int value;
        /**
         * A colour int of 0 is fully transparent. That is the row background until a tap assigns
         * one.
         */
        private int backColor = 0;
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

        public int getBackColor() {
            return backColor;
        }

        public void setBackColor(int color) {
            backColor = color;
        }
    }

    public interface OnChannelItemListener {

        /**
         * Receives the confirm view, the tag given to show(int), the selected item and its index
         * in the dialog's copy of the data.
         */
        void onChannelItemSelected(View view, int tag, ItemInfo info, int position);
    }
}
