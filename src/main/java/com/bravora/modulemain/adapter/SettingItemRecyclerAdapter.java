/*
 * Shows setting rows from one list in a RecyclerView. Each row is either a tappable entry with an
 * arrow or a row with a SwitchButton, chosen by the item's type. Both types use one layout, and
 * binding shows either the arrow or the switch. A switch change first stores the new state in the
 * row's SettingItemInfo, so a later rebind shows it. Rows change through addItem and removeItem,
 * or through getData followed by a notify call.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.SettingItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings screen: type 2 rows open something when tapped (OnItemClickListener),
 * type 3 rows hold a switch whose change updates the row and then reaches OnCheckBoxChangeListener.
 */
public class SettingItemRecyclerAdapter extends RecyclerView.Adapter<SettingItemRecyclerAdapter.ItemHolder> {

    /**
     * Values of SettingItemInfo's item type. Any type other than TYPE_CHECKBOX binds and behaves
     * as a normal row.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_CHECKBOX = 3;

    private final Context mContext;
    private final List<SettingItemInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnCheckBoxChangeListener mOnCheckBoxChangeListener;

    public SettingItemRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Builds a row (it is not added to any list).
     */
    public static SettingItemInfo addItem(int type, String title, String subTitle) {
        SettingItemInfo info = new SettingItemInfo();
        info.setItemType(type);
        info.setTitle(title);
        info.setSubTitle(subTitle);
        return info;
    }

    /**
     * The live list of rows: callers add to it and then notify.
     */
    public List<SettingItemInfo> getData() {
        return mData;
    }

    /**
     * position may range from 0 to the size. Outside that range List.add throws
     * IndexOutOfBoundsException, unlike removeItem, which ignores bad positions.
     */
    public void addItem(SettingItemInfo info, int position) {
        mData.add(position, info);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored silently.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener listener) {
        mOnCheckBoxChangeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item type, but onCreateViewHolder inflates one layout for all
        // types, so the types only keep recycled rows apart.
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for every type; onBindViewHolder decides which parts show.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_common, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        SettingItemInfo info = mData.get(position);
        holder.titleTv.setText(info.getTitle());
        holder.subTv.setText(info.getSubTitle());
        // A null or empty subtitle hides the second line.
        holder.subTv.setVisibility(TextUtils.isEmpty(info.getSubTitle()) ? View.GONE : View.VISIBLE);
        boolean isCheckBox = info.getItemType() == TYPE_CHECKBOX;
        // Any type other than TYPE_CHECKBOX shows the arrow and hides the switch.
        holder.arrowIv.setVisibility(isCheckBox ? View.GONE : View.VISIBLE);
        holder.switchBtn.setVisibility(isCheckBox ? View.VISIBLE : View.GONE);
        // The listener is dropped while the row's own state is shown, so binding reports nothing.
        holder.switchBtn.setOnCheckedChangeListener(null);
        holder.switchBtn.setChecked(info.isCheckBoxEnable());
        holder.switchBtn.setOnCheckedChangeListener(holder);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

        final TextView titleTv;
        final TextView subTv;
        final View arrowIv;
        final SwitchButton switchBtn;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_title_tv);
            subTv = itemView.findViewById(R.id.item_sub_title_tv);
            arrowIv = itemView.findViewById(R.id.item_arrow_iv);
            switchBtn = itemView.findViewById(R.id.item_switch_btn);
            // Only the row itself gets a click listener here; the switch's listener is attached on
            // each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Skips taps on rows that have no valid position, such as rows being removed.
            if (position < 0 || position >= mData.size()) {
                return;
            }
            SettingItemInfo info = mData.get(position);
            if (info.getItemType() == TYPE_CHECKBOX) {
                // Tapping a switch row flips its switch.
                switchBtn.setChecked(!switchBtn.isChecked());
            } else if (mOnItemClickListener != null) {
                // Normal rows report the tapped view, the item and its position; nothing happens
                // without a listener.
                mOnItemClickListener.onItemClick(v, info, position);
            }
        }

        @Override
        public void onCheckedChanged(SwitchButton cb, boolean isChecked) {
            int position = getAdapterPosition();
            // Same position guard as onClick, so a change on a detached row is dropped.
            if (position < 0 || position >= mData.size()) {
                return;
            }
            SettingItemInfo info = mData.get(position);
            // Stored before the listener is told, so the listener already sees the new state in
            // the item.
            info.setCheckBoxEnable(isChecked);
            if (mOnCheckBoxChangeListener != null) {
                mOnCheckBoxChangeListener.onCheckBoxChange(cb, info, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SettingItemInfo itemInfo, int position);
    }

    public interface OnCheckBoxChangeListener {
        void onCheckBoxChange(View view, SettingItemInfo itemInfo, int position);
    }
}
