/*
 * Shows a list of home-switch rows in a RecyclerView, where each ChangingHomeItemInfo's item type
 * decides whether it becomes a title row or a content row. setData replaces the list and redraws
 * it. updateItem redraws one row found by equality. Binding a content row maps its procedure to an
 * icon, a tint and a spinning animation. Clicks on the title button go through TitleViewHolder to
 * OnItemClickListener, along with the item and its position.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.ChangingHomeItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页换房 adapter
 */
public class ChangingHomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChangingHomeRecyclerAdapter";
    /**
     * These values must match what ChangingHomeItemInfo.getItemType returns, since getItemViewType
     * passes that value straight through.
     */
    public static final int TYPE_ITEM_TITLE = 1;//标题栏
    public static final int TYPE_ITEM_CONTEN = 2;//内容项
    private Context mContext;
    /**
     * setData stores the caller's list itself without copying it, so outside edits show up on the
     * next bind.
     */
    private List<ChangingHomeItemInfo> mData;
    private OnItemClickListener mListener;
    private List<Animation> mAnimations;

    public ChangingHomeRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mAnimations = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<ChangingHomeItemInfo> data) {
        // A null list keeps the current data, but notifyDataSetChanged still runs either way.
        if (data != null) {
            mData = data;

            // Rebuilt on every setData so it holds exactly one animation per item of the new list.
            mAnimations.clear();
            for (int i = 0; i < mData.size(); i++) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.main_item_loading);
                animation.setInterpolator(new LinearInterpolator());

                mAnimations.add(animation);
            }
        }
        notifyDataSetChanged();
    }

    public void updateItem(@NonNull ChangingHomeItemInfo item) {
        // indexOf matches using equals, so the item needs no same reference, just an equal one; an
        // item not in the list is silently ignored.
        int index = mData.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two known types produce a holder; every item's type must be TYPE_ITEM_TITLE or
        // TYPE_ITEM_CONTEN, or this returns null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM_TITLE:
                viewHolder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_home_title_layout, parent, false));
                break;
            case TYPE_ITEM_CONTEN:
                viewHolder = new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_home_content_layout, parent, false));
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created for this same item's type through getItemViewType, so the casts
        // below match it.
        ChangingHomeItemInfo item = mData.get(position);
        switch (item.getItemType()) {
            case TYPE_ITEM_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                handleTitleHolder(titleViewHolder, item);
                break;
            case TYPE_ITEM_CONTEN:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                handleContent(contentViewHolder, item, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 处理标题类型
     */
    private void handleTitleHolder(TitleViewHolder titleHolder, @NonNull ChangingHomeItemInfo item) {
        // For example, homeType 1 shows the in-home icon, and 0 or any other value keeps the away
        // icon.
        int titleIcon = R.mipmap.icon_switch_outhome;//默认离家模式
        if (item.getHomeType() == 1) {
            //在家模式
            titleIcon = R.mipmap.icon_switch_income;
        }

        titleHolder.itemLogoIv.setImageResource(titleIcon);
        titleHolder.itemChangeBtn.setText(item.getTitle());
    }

    /**
     * 处理内容类型
     */
    private void handleContent(ContentViewHolder holder, @NonNull ChangingHomeItemInfo item, int position) {
        holder.itemNameTv.setText(item.getTitle());
        // Starts as the loading icon. Only Fail and Success replace it, so every other procedure
        // shows loading.
        int icon = R.mipmap.icon_loading_device;
        switch (item.getProcedure()) {
            case Fail:
                //更改失败
                icon = R.mipmap.icon_loading_falied;
                break;
            case Success:
                //更改成功
                icon = R.mipmap.icon_load_success;
                break;
            default:
                break;
        }
        holder.itemProgressIv.setImageResource(icon);
        // The else branch must clear the tint because holders are recycled. Without it, a row that
        // was once Success would keep the tint.
        if (item.getProcedure() == ChangingHomeItemInfo.Procedure.Success) {
            holder.itemProgressIv.setColorFilter(mContext.getResources().getColor(R.color.src_c1));
        } else {
            holder.itemProgressIv.clearColorFilter();
        }

        // The spin runs only while the loading icon shows and progress equals exactly 50. For
        // example, a loading row at progress 40 shows a still icon.
        if (icon == R.mipmap.icon_loading_device && item.getProgress() == 50) {
            holder.itemProgressIv.startAnimation(holder.animation);
        } else {
            // Recycled holders may still carry an animation from an earlier binding, so it is
            // cleared here.
            Animation currentAnima = holder.itemProgressIv.getAnimation();

            if (currentAnima != null) {
                holder.itemProgressIv.clearAnimation();
            }
        }


    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_item_title_logo_iv)
        ImageView itemLogoIv;
        @BindView(R.id.home_item_title_logo_bg_iv)
        ImageView itemLogoBgIv;
        @BindView(R.id.home_item_title_change_btn)
        Button itemChangeBtn;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.home_item_title_change_btn)
        void onClickChange(View view) {
            // getAdapterPosition is negative while the row's position is unknown, for example
            // during a removal, so such a click is ignored.
            int position = getAdapterPosition();
            if (position >= 0) {
                if (mListener != null) {
                    mListener.onItemClick(view, mData.get(position), position);
                }
            }
        }
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_name_tv)
        TextView itemNameTv;
        @BindView(R.id.home_item_progress_iv)
        ImageView itemProgressIv;
        /**
         * Loaded when the holder is created, so every content row has its own animation instance
         * to start and clear.
         */
        Animation animation;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设备连接动画
            animation = AnimationUtils.loadAnimation(mContext, R.anim.main_item_loading);
            animation.setInterpolator(new LinearInterpolator());

        }

        @OnClick(R.id.home_item_bg_ll)
        void onClickBg(View view) {

        }
    }

    /**
     * 首页主题点击事件
     */
    public interface OnItemClickListener {
        /**
         * 首页主题点击事件
         */
        void onItemClick(View view, @NonNull ChangingHomeItemInfo item, int position);
    }
}
