/*
 * Shows a list of channel entries in a dialog, highlights the one the user taps, and hands that
 * entry to an OnItemChannelListener when confirm is tapped. onCreate binds views and runs init,
 * which creates the adapter and the list mData that setData fills. Tapping a row in
 * ItemRecyclerAdapter writes mCurrentPosition and recolours every ItemInfo, and onClickConfirm
 * reads that position back. A tag given to show(int) is passed through so one listener can serve
 * several callers.
 */
package com.bradelor.moduleperson.dialog;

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

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class SelectChannelDialog extends CommonDialog {

    /**
     * Row model; the adapter draws each row straight from backColor and titleColor, while value is
     * not read here and reaches the listener inside the ItemInfo.
     */
    public static class ItemInfo{
        private String title;
        private int value;
        /**
         * 0 is a fully transparent colour int, so rows start without a background; titleColor also
         * defaults to 0.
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

        public void setBackColor(int backColor) {
            this.backColor = backColor;
        }
    }

    @BindView(R2.id.dialog_confirm_tv)
    public TextView mConfirmTv;

    @BindView(R2.id.recycler_view)
    public JARecyclerView mRecyclerView;

    @BindView(R2.id.select_channel_tv)
    public TextView mSelectTv;

    @BindView(R2.id.select_line)
    public View mSelectLine;

    private Context mContext;
    private ItemRecyclerAdapter mAdapter;
    private List<ItemInfo> mData;
    /**
     * Index returned on confirm; it starts at 0, so confirming without a tap returns the first
     * entry when the list is not empty.
     */
    private int mCurrentPosition;
    private int unCheckItemColor;
    /**
     * Passed back unchanged to the listener; set only through show(int).
     */
    private int mTag;

    public SelectChannelDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public OnItemChannelListener mOnItemChannelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_dialog_select_channel_layout);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    void onClickConfirm(View view){
         if (mOnItemChannelListener!=null){
             ItemInfo itemInfo =null;
             // The bounds check rejects -1 and indexes past a shorter or empty list; the listener
             // is then skipped but the dialog still closes.
             if (mCurrentPosition>-1&&mCurrentPosition<mData.size()){
                itemInfo = mData.get(mCurrentPosition);
             }
             if(itemInfo != null ) {
                 mOnItemChannelListener.onItemChannel(view, mTag, itemInfo, mCurrentPosition);
             }
         }
        dismiss();
    }

    /**
     * mData and mAdapter are created here, so setData works only after onCreate has run.
     */
    private void init(){
        mSelectTv.setText(mContext.getResources().getString(SrcStringManager.SRC_channel_choose));
        mConfirmTv.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter =new ItemRecyclerAdapter();
        mData = new ArrayList<>();
        mRecyclerView.setAdapter(mAdapter);
        // Default title colour for unselected rows; setUnClickItemColor replaces it, taking effect
        // on the next tap.
        unCheckItemColor = mContext.getResources().getColor(R.color.src_text_c1);
    }

    public void onScrollItem(int position){
        // The cast holds because init installs a LinearLayoutManager.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(position, 0);
        mLayoutManager.setStackFromEnd(true);
    }

    public void setUnClickItemColor(int color){
        this.unCheckItemColor = color;
    }

    /**
     * Null is ignored; otherwise the items replace mData. The list is copied, but the ItemInfo
     * objects are shared, so tap recolouring alters the caller's objects.
     */
    public void setData(List<ItemInfo> itemInfoList){
        if (itemInfoList!=null){
            mData.clear();
            mData.addAll(itemInfoList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes only what confirm returns; row colours stay as they are until a tap.
     */
    public void setPosition(int position){
        mCurrentPosition = position;
    }

    public void show(int tag){
        mTag = tag;
        show();
    }

    public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private int mLastPosition = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_select_channel_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Colours come only from the ItemInfo, so a highlight written by onClickBg survives
            // view recycling.
            ItemInfo itemInfo =  mData.get(position);
            ItemViewHolder mHolder = (ItemViewHolder) holder;
            mHolder.itemBgLl.setBackgroundColor(itemInfo.getBackColor());
            mHolder.itemTitleTv.setText(itemInfo.getTitle());
            mHolder.itemTitleTv.setTextColor(itemInfo.getTitleColor());
        }

        @Override
        public int getItemCount() {
            return mData==null?0:mData.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R2.id.item_bg_ll)
            LinearLayout itemBgLl;

            @BindView(R2.id.item_title_tv)
            TextView itemTitleTv;

            @BindView(R2.id.item_line)
            View itemLine;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            @OnClick(R2.id.item_bg_ll)
            void onClickBg(View view){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a pending update;
                // then no row matches, every row gets the unselected colours, and confirm skips
                // the listener.
                mCurrentPosition = getAdapterPosition();
                for (int i = 0;i<mData.size();i++){
                    ItemInfo itemInfo = mData.get(i);
                    if (i == mCurrentPosition){
                        // Selected row gets the src_c5 background and src_c1 title; the others
                        // become transparent with unCheckItemColor.
                        itemInfo.setBackColor(mContext.getResources().getColor(R.color.src_c5));
                        itemInfo.setTitleColor(mContext.getResources().getColor(R.color.src_c1));
                    }else {
                        itemInfo.setBackColor(mContext.getResources().getColor(R.color.src_trans));
                        itemInfo.setTitleColor(unCheckItemColor);
                    }
                }
                // Rebinds every row, since the loop may have changed the colours of all of them.
                notifyDataSetChanged();
            }
        }
    }

    public void setOnItemChannelListener(OnItemChannelListener onItemChannelListener){
        this.mOnItemChannelListener = onItemChannelListener;
    }

    public interface OnItemChannelListener {
        void onItemChannel(View view, int tag, ItemInfo itemInfo, int position);
    }
}
