/*
 * Shows a list of share platforms, each as an icon and a name, and reports taps on an item to one
 * optional listener. Callers fill the adapter through setData, which copies entries into the
 * adapter's own list and redraws everything. onCreateViewHolder inflates one row layout and wraps
 * it in a PlatformHolder, and onBindViewHolder fills it from the entry at that position. Taps go
 * from the bound click handler in PlatformHolder to the listener set through
 * setOnClickPlatformListener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;

import java.util.ArrayList;
import java.util.List;

public class PlatformShareRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SharePlatformInfo> mList;
    private OnClickPlatformListener mOnClickPlatformListener;

    /**
     * One row's data: platformIvId is a drawable resource id passed to setImageResource, and
     * platformName is the label text.
     */
    public  static class SharePlatformInfo{
        private int type;
        private int platformIvId;
        private String platformName;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlatformIvId() {
            return platformIvId;
        }

        public void setPlatformIvId(int platformIvId) {
            this.platformIvId = platformIvId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }
    }


    public PlatformShareRecycleAdapter(Context context){
        this.context = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.person_item_share,parent,false);
        // Every view type gets a PlatformHolder, which is why onBindViewHolder can cast without
        // checking.
        return new PlatformHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlatformHolder platformHolder = (PlatformHolder)holder;
        SharePlatformInfo sharePlatformInfo = mList.get(position);
        platformHolder.mPlatformIv.setImageResource(sharePlatformInfo.getPlatformIvId());
        platformHolder.mPlatformTv.setText(sharePlatformInfo.getPlatformName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<SharePlatformInfo> getData(){
        // Returns the live internal list, so edits made through it show up only after setData or a
        // notify call.
        return mList;
    }

    public void setData(List<SharePlatformInfo> data){
        // When the caller passes back the list from getData, clearing first would also empty the
        // source, so only a redraw is done.
        if (data == mList){
            notifyDataSetChanged();
            return;
        }
        mList.clear();
        // A null or empty argument leaves the adapter empty; for example, setData(null) after
        // three items gives getItemCount 0.
        if (data != null && data.size()>0){
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Non-static so the click handler can read the adapter's listener field.
     */
    public class PlatformHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_platform_iv)
        ImageView mPlatformIv;
        @BindView(R2.id.item_platform_tv)
        TextView mPlatformTv;

        public PlatformHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick(R2.id.item_platform_ll)
        void onClickSharePlatform(View view){
            if (mOnClickPlatformListener != null){
                // The position comes straight from getAdapterPosition, which is NO_POSITION (-1)
                // when the holder has no current adapter position.
                mOnClickPlatformListener.onClickPlatform(view,getAdapterPosition());
            }
        }
    }

    public void setOnClickPlatformListener(OnClickPlatformListener onClickPlatformListener) {
        mOnClickPlatformListener = onClickPlatformListener;
    }

    public interface OnClickPlatformListener{
        void onClickPlatform(View view,int position);
    }
}
