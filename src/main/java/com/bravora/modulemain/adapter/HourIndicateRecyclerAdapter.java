/*
 * Shows 24 hour cells (0h to 23h) in a RecyclerView, with COLUMN_COUNT cells per row. Each cell is
 * backed by a selected flag in mData and a disabled flag in mDisableData. setData unpacks bit
 * masks into those lists, with bit i standing for hour i. A click asks the
 * OnHourItemChangeListener whether the toggle is allowed and flips the flag only if it returns
 * true. toIntegerValue packs the flags back into a mask and records whether every hour is
 * selected, which isAllChecked reports. The parent width must be set before cells are created for
 * them to get an equal share of it.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

import java.util.ArrayList;
import java.util.List;

public class HourIndicateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Cells per row; onCreateViewHolder divides the parent width by this to size each cell.
     */
    public final static int COLUMN_COUNT = 6;

    /**
     * Index i holds whether hour i is selected; inside this class the list is only changed through
     * set, so it keeps its 24 entries.
     */
    private List<Boolean> mData;
    /**
     * Disabled flags only pick the grey text colour in onBindViewHolder; onItemClicked does not
     * consult them.
     */
    private List<Boolean> mDisableData;

    private OnHourItemChangeListener mOnHourItemChangeListener;

    /**
     * Updated only by toIntegerValue, so isAllChecked reflects the flags as of the last call to
     * it.
     */
    private boolean mIsAllChecked;

    /**
     * Zero until setParentWidth is called; while it is zero, cells keep the width from the item
     * layout.
     */
    private int mParentWidth;

    public HourIndicateRecyclerAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mDisableData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            mData.add(false);
            mDisableData.add(false);
        }
    }

    @NonNull
    @Override
    public HourHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.main_item_setting_pir_schedule_hour_layout, viewGroup, false);

        // Example: a 720px parent gives 120px cells; integer division drops the remainder, so
        // 725px also gives 120px.
        if (mParentWidth > 0) {
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            layoutParams.width = (mParentWidth / COLUMN_COUNT);
            convertView.setLayoutParams(layoutParams);
        }

        return new HourHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        HourHolder hourHolder = (HourHolder) holder;
        //赋值
        hourHolder.hourTv.setText(i + "h");
        // Selected takes precedence over disabled: a selected hour shows the check image and white
        // text even when it is also disabled.
        if (mData.get(i)) {
            //已选中
            hourHolder.hourIv.setVisibility(View.VISIBLE);
            hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.common_utils_white));
        } else {
            hourHolder.hourIv.setVisibility(View.GONE);
            if (mDisableData.get(i)) {
                //不在选择范围
                hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.src_line_c9));
            } else {
                hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setParentWidth(int parentWidth) {
        this.mParentWidth = parentWidth;
        // The width is applied only in onCreateViewHolder, so holders created before this call
        // keep their earlier width.
        notifyDataSetChanged();
    }

    public void setData(int selectBits) {
        // Delegates with a zero mask, so no hour is disabled.
        setData(selectBits, 0);
    }

    public void setData(int selectBits, int disableBits) {
        int tempVal = selectBits;
        for (int i = 0; i < 24; i++) {
            // Bit 0 maps to hour 0. Example: selectBits 5 (binary 101) selects 0h and 2h and
            // clears every other hour; bits above 23 are never read.
            if ((tempVal & 1) > 0) {
                //选中该项
                mData.set(i, true);
            } else {
                //取消该项的选中
                mData.set(i, false);
            }
            // The shift is arithmetic, but only the low 24 bits are ever examined, so the sign of
            // the mask does not matter.
            tempVal >>= 1;
        }

        int tempDisableVal = disableBits;
        for (int i = 0; i < 24; i++) {
            if ((tempDisableVal & 1) > 0) {
                mDisableData.set(i, true);
            } else {
                mDisableData.set(i, false);
            }
            tempDisableVal >>= 1;
        }
        // Both lists are fully rewritten, so every cell is rebound.
        notifyDataSetChanged();
    }

    public void setHourItemChangeListener(OnHourItemChangeListener onHourItemChangeListener) {
        this.mOnHourItemChangeListener = onHourItemChangeListener;
    }

    /**
     * Returns the live list rather than a copy; changes made through it alter the adapter state
     * without any refresh.
     */
    public List<Boolean> getData() {
        return mData;
    }

    public boolean getItemVal(int position) {
        Boolean val = mData.get(position);
        // A null entry reads as unselected.
        return val == null ? false : val;
    }

    public void changeItemTo(int hour, boolean check) {
        // Out-of-range hours are ignored. No notify is issued, so the caller must refresh the cell
        // itself.
        if (hour < 0 || hour >= mData.size()){
            return;
        }
        mData.set(hour, check);
    }

    public boolean isAllChecked() {
        return mIsAllChecked;
    }

    /*
     * 解析返回小时对应bit值
     * 同时记录是否全部小时都已选中
     * */
    public int toIntegerValue() {
        // Walks from hour 23 down to 0. It ORs each flag into bit 0 and shifts left between hours,
        // so hour i ends up at bit i; the shift is skipped after hour 0 so that hour stays at bit
        // 0. Example: with only 0h and 2h selected the result is 5, the inverse of setData.
        int result = 0;

        // Assumed true and cleared by the first unselected hour found.
        mIsAllChecked = true;
        for (int i = mData.size() - 1; i >= 0; i--) {
            Boolean val = mData.get(i);
            if (val) {
                result |= 1;
            } else {
                mIsAllChecked = false;
            }

            if (i != 0) {
                result <<= 1;
            }
        }

        return result;
    }

    /**
     * A non-static inner class, so a click can read and update the adapter's mData and listener
     * directly.
     */
    public class HourHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_hour_rl)
        RelativeLayout hourRl;

        @BindView(R2.id.item_hour_tv)
        TextView hourTv;

        @BindView(R2.id.item_hour_iv)
        ImageView hourIv;

        public HourHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_hour_rl)
        void onItemClicked() {
            // getAdapterPosition returns -1 (NO_POSITION) while a data change is pending layout;
            // the range check drops such clicks.
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()){
                return;
            }

            Boolean innerSelected = mData.get(position);
            // This is the proposed new state; it is only applied if the listener accepts it.
            Boolean selected = !innerSelected;
            boolean result = false;
            if (mOnHourItemChangeListener != null) {
                // The listener decides whether the toggle happens; with no listener set, result
                // stays false and nothing changes.
                result = mOnHourItemChangeListener.onHourItemChanged(selected, position);
            }

            if (result) {
                mData.set(position, selected);
                // Only this cell is rebound.
                notifyItemChanged(position);
            }
        }
    }

    public interface OnHourItemChangeListener {
        /**
         * Return true to accept the change to changeTo; false leaves the hour as it was.
         */
        boolean onHourItemChanged(boolean changeTo, int position);
    }
}
