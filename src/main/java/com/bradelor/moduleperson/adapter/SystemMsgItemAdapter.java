/*
 * Renders a list of system messages in a RecyclerView. setData replaces the list and refreshes
 * every row. onBindViewHolder formats each message's title, time and content, and picks the label
 * of the detail link from pushType and goParamUrl. The link text and arrow are hidden when the
 * message has no goParamUrl. Taps on a row reach MyViewHolder.onClickItemProvider through the view
 * binding, which passes the message and its position to the listener set with
 * setOnItemClickListener. mData is shared by binding, counting and click handling, and stays null
 * until setData is called.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.pojo.SystemMsgDetailInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;
import java.util.Locale;

public class SystemMsgItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy; null counts as zero rows.
     */
    public List<SystemMsgDetailInfo> mData;

    private Context mContext;

    public SystemMsgItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Changes the caller later makes to this list show up only after the next notify; passing null
     * empties the adapter.
     */
    public void setData(List<SystemMsgDetailInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_activity_item_system_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // RecyclerView asks only for positions below getItemCount, so mData is non-null here
        // whenever rows exist.
        SystemMsgDetailInfo systemMsgDetailInfo = mData.get(position);
        if (systemMsgDetailInfo.getSystemMsgTitle() == null) {
            myViewHolder.systemMessageTitle.setText("");
        } else {
            String title;
            // A title that already contains 【 is shown as is; any other is wrapped, so "Notice"
            // becomes "【Notice】". A null title shows an empty string.
            if (systemMsgDetailInfo.getSystemMsgTitle().contains("【")) {
                title = systemMsgDetailInfo.getSystemMsgTitle();
            } else {
                title = "【" + systemMsgDetailInfo.getSystemMsgTitle() + "】";
            }
            myViewHolder.systemMessageTitle.setText(title);
        }
        myViewHolder.systemMessageTime.setText(systemMsgDetailInfo.getCreatTime());
        myViewHolder.systemMessageContent.setText(systemMsgDetailInfo.getSystemMsgContent());
        String goParamUrl = systemMsgDetailInfo.getGoParamUrl();
        String pushType = systemMsgDetailInfo.getPushType();
        // The label defaults to the see-details string. For any pushType other than "3", a
        // goParamUrl of "cloudstore" or "iotstore" switches it to the renewal or recharge string.
        // With pushType "3" the default is always kept.
        String goDetail = mContext.getResources().getString(SrcStringManager.SRC_devicesetting_see_details);
        if (!"3".equals(pushType)) {
            if ("cloudstore".equals(goParamUrl)) {
                goDetail = mContext.getResources().getString(SrcStringManager.SRC_cloud_immediately_renewal);
            } else if ("iotstore".equals(goParamUrl)) {
                goDetail = mContext.getResources().getString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now);
            }
        }
        myViewHolder.goDetailTv.setText(goDetail);
        // Visibility of the arrow and the label depends only on goParamUrl being null or empty,
        // not on pushType.
        myViewHolder.goDetailIv.setVisibility(TextUtils.isEmpty(goParamUrl) ? View.GONE : View.VISIBLE);
        myViewHolder.goDetailTv.setVisibility(TextUtils.isEmpty(goParamUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Inner, not static, so the click handler can read mData and mOnItemClickListener of the
     * adapter that created it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_overdue_tv)
        TextView isOverdueTv;
        @BindView(R.id.system_message_title)
        TextView systemMessageTitle;
        @BindView(R.id.system_message_time)
        TextView systemMessageTime;
        @BindView(R.id.red_tv)
        TextView redTv;
        @BindView(R.id.system_message_content)
        TextView systemMessageContent;
        @BindView(R.id.go_detail_tv)
        TextView goDetailTv;
        @BindView(R.id.system_message_item_ll)
        LinearLayout systemMessageItemLl;
        @BindView(R.id.go_detail_iv)
        ImageView goDetailIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before the RTL check, because goDetailIv is null until
            // ButterKnife fills it in.
            ButterKnife.bind(this, itemView);
            // Mirror the arrow for right-to-left locales
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                goDetailIv.setRotation(180);
            }
        }

        @OnClick(R.id.system_message_item_ll)
        void onClickItemProvider(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is -1 while the holder is being removed, and the list may
                // have shrunk since binding, so both bounds are checked before indexing mData.
                int position = getAdapterPosition();
                if (position >= 0 && position < mData.size()) {
                    mOnItemClickListener.onItemClick(mData.get(position), position);
                }
            }
        }
    }

    /**
     * While null, taps on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SystemMsgDetailInfo info, int position);
    }
}
