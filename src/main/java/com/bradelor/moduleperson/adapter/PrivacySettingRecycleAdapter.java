/*
 * Shows a list of privacy settings, each with a title, an on/off status, a value text and an icon.
 * Items are appended one at a time through addClickableItem. After a single item's check state
 * changes, it can be redrawn through refreshClickableItem, which sends a payload so only the
 * status text and colour are rebound. Taps pass the tapped item to an optional listener. Row
 * arrows are mirrored once per holder when the default locale is right-to-left.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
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
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrivacySettingRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Items keep insertion order; getItemByTitle and refreshClickableItem act on the first item
     * whose title matches.
     */
    private List<PrivacySettingItemInfo> mItemInfoList;
    private onItemClickListener mOnItemClickListener;
    private final int mDirection;//布局方向，0：从左到右，1：从右到左


    public static class PrivacySettingItemInfo {

        private String text;
        private int iconId;
        private String value;
        private boolean isCheck;


        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getTitle() {
            return text;
        }

        public void setTitle(String text) {
            this.text = text;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }


    public PrivacySettingRecycleAdapter(Context context) {
        this.context = context;
        mItemInfoList = new ArrayList<>();
        // Read once from the default locale; a locale change later does not affect this adapter
        // instance.
        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.person_item_pricacy_setting, parent, false);
        return new SettingClickableHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivacySettingItemInfo itemInfo = mItemInfoList.get(position);
        SettingClickableHolder clickableHolder = (SettingClickableHolder) holder;
        clickableHolder.mTitleTv.setText(itemInfo.getTitle());
        // A checked item shows the open string in colour c2, and an unchecked one shows the close
        // string in colour c18.
        clickableHolder.mStatusTv.setText(context.getResources().getString(itemInfo.isCheck() ? SrcStringManager.SRC_play_open:SrcStringManager.SRC_play_close));
        clickableHolder.mStatusTv.setTextColor(context.getResources().getColor(itemInfo.isCheck()?R.color.src_text_c2:R.color.src_text_c18));
        clickableHolder.mValueTv.setText(itemInfo.getValue());
        clickableHolder.mIconIv.setImageResource(itemInfo.getIconId());

        // Only the last row hides its divider, for example position 2 of 3. INVISIBLE keeps the
        // divider's space, so every row keeps the same height.
        if (position == mItemInfoList.size() - 1) {
            clickableHolder.mLine.setVisibility(View.INVISIBLE);
        } else {
            clickableHolder.mLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind. Any payload, such as the true sent by
        // refreshClickableItem, redraws only the status view and leaves the title, value, icon and
        // divider as they were.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            SettingClickableHolder clickableHolder = (SettingClickableHolder) holder;
            PrivacySettingItemInfo itemInfo = mItemInfoList.get(position);
            clickableHolder.mStatusTv.setText(context.getResources().getString(itemInfo.isCheck() ? SrcStringManager.SRC_play_open:SrcStringManager.SRC_play_close));
            clickableHolder.mStatusTv.setTextColor(context.getResources().getColor(itemInfo.isCheck()?R.color.src_text_c2:R.color.src_text_c18));
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    /**
     * Does not call any notify method, so items added after the list is on screen appear only once
     * the caller notifies the adapter.
     */
    public void addClickableItem(String title, String value, int iconId,boolean isCheck) {
        PrivacySettingItemInfo itemInfo = new PrivacySettingItemInfo();
        itemInfo.setIconId(iconId);
        itemInfo.setTitle(title);
        itemInfo.setValue(value);
        itemInfo.setCheck(isCheck);
        mItemInfoList.add(itemInfo);
    }

    /**
     * Returns the stored object itself, not a copy, so a caller can change its check state and
     * then call refreshClickableItem with the same title.
     */
    public PrivacySettingItemInfo getItemByTitle(String title){
        for (int i=0;i<mItemInfoList.size();i++){
            if (mItemInfoList.get(i).getTitle().equals(title)){
                return mItemInfoList.get(i);
            }
        }
        return null;
    }

    public void refreshClickableItem(String title){
        for (int i=0;i<mItemInfoList.size();i++){
            if (mItemInfoList.get(i).getTitle().equals(title)){
                // With items A, B and C, refreshClickableItem("B") calls notifyItemChanged(1,
                // true). Only the first match is refreshed, and no match does nothing.
                notifyItemChanged(i,true);
                break;
            }
        }
    }

    public class SettingClickableHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.privacy_setting_item_title_tv)
        TextView mTitleTv;
        @BindView(R2.id.privacy_setting_item_status_tv)
        TextView mStatusTv;
        @BindView(R2.id.privacy_setting_item_value_tv)
        TextView mValueTv;
        @BindView(R2.id.item_icon_iv)
        ImageView mIconIv;
        @BindView(R2.id.divder_line)
        View mLine;

        public SettingClickableHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // View.LAYOUT_DIRECTION_RTL is 1, the value TextUtilsCompat returns for right-to-left
            // locales; turning the arrow 180 degrees makes it point the other way.
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                view.findViewById(R.id.setting_item_arrow_iv).setRotation(180);
            }
        }

        @OnClick(R2.id.privacy_setting_item_ll)
        void onClickItem(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no current position, and the upper
            // check guards against a list that has since shrunk.
            if (position < 0 || position >= mItemInfoList.size()) {
                return;
            }
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(view, mItemInfoList.get(position));
            }
        }
    }

    public interface onItemClickListener {
        public void onItemClick(View view, PrivacySettingItemInfo info);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
