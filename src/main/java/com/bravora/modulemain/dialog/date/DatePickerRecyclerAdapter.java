/*
 * Shows a list of DateDayInfo items as the day cells of a calendar month. Binding sets each cell's
 * text and color and a selection background that can be tinted with one shared color. It also
 * shows a point marker for days flagged with data and makes the label square. Taps reach the
 * holder through the view binding, and the holder forwards only clickable days, with their
 * position, to the registered listener.
 */
package com.bravora.modulemain.dialog.date;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

import java.util.List;

public class DatePickerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DatePickerRecyclerAdapter";
    private Context mContext;
    private List<DateDayInfo> mData;
    private OnDayItemClickListener mListener;
    /**
     * -1 means no tint; opaque white also has the int value -1, so it cannot serve as a tint
     * color.
     */
    private int mSelectedColor = -1;

    public DatePickerRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public List<DateDayInfo> getData() {
        return mData;
    }

    /**
     * Swaps the list without notifying the view, so the caller has to refresh it; setDataAndNotify
     * does both.
     */
    public void setData(List<DateDayInfo> data) {
        this.mData = data;
    }

    public void setDataAndNotify(List<DateDayInfo> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_date_picker_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reached only when getItemCount is above zero, so mData is non-null here; stale positions
        // outside the list are skipped.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        DateDayInfo item = mData.get(position);
        if (item == null) {
            return;
        }
        DayViewHolder dayHolder = (DayViewHolder) holder;
        dayHolder.itemDayTv.setText(item.getTitle());
        dayHolder.itemDayTv.setTextColor(item.getTitleColor());
        if (item.isSelected()) {
            dayHolder.itemDayTv.setBackground(mContext.getResources().getDrawable(item.getBackgroundId()));
            if(mSelectedColor != -1){
                // SRC_ATOP paints the tint only over the drawable's opaque pixels, so its shape is
                // kept.
                dayHolder.itemDayTv.getBackground().setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            dayHolder.itemDayTv.setBackgroundColor(mContext.getResources().getColor(R.color.common_utils_white));
            if(mSelectedColor != -1){
                // Clears any color filter on the current background so that no tint shows on an
                // unselected day.
                dayHolder.itemDayTv.getBackground().clearColorFilter();
            }
        }
        // 处理点状标识
        if (item.isHasDate()) {
            dayHolder.itemPointIv.setVisibility(View.VISIBLE);
        } else {
            dayHolder.itemPointIv.setVisibility(View.GONE);
        }
        // Measuring with 0, which is UNSPECIFIED in both directions, gives the label's natural
        // size. The shorter side is then raised to the longer, so a 40 by 30 pixel label becomes
        // 40 by 40.
        dayHolder.itemDayTv.measure(0, 0);
        if(dayHolder.itemDayTv.getMeasuredWidth() != dayHolder.itemDayTv.getMeasuredHeight()){
            int maxValue = Math.max(dayHolder.itemDayTv.getMeasuredWidth(), dayHolder.itemDayTv.getMeasuredHeight());
            dayHolder.itemDayTv.setWidth(maxValue);
            dayHolder.itemDayTv.setHeight(maxValue);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnDayItemClickListener(OnDayItemClickListener listener) {
        this.mListener = listener;
    }

    public void setSelectedColor(int color){
        this.mSelectedColor = color;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_day_tv)
        TextView itemDayTv;
        @BindView(R2.id.item_day_point_iv)
        ImageView itemPointIv;
        @BindView(R2.id.item_bg_fl)
        FrameLayout itemBgFl;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_bg_fl)
        void onClickBg(View view) {
            // getAdapterPosition returns -1 while an adapter change is not yet laid out; such taps
            // are dropped, along with stale indices.
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()) {
                return;
            }
            DateDayInfo info = mData.get(position);
            if (info == null || !info.isClickable()) {
                return;
            }
            if (mListener != null) {
                mListener.onDayItemClick(view, info, position);
            }
        }
    }

    public interface OnDayItemClickListener{
        void onDayItemClick(View view, DateDayInfo info, int position);
    }

}
