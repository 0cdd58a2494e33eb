/*
 * Lists weekly schedule entries in a RecyclerView and lets the host edit or delete them. setData
 * copies the entries into mData, and onBindViewHolder turns each entry's times and day flags into
 * two lines of text. In ScheduleHolder, a tap outside edit mode goes to the
 * OnScheduleItemClickListener; in edit mode it toggles the entry's selected flag. setEditMode
 * resets those flags and removeSelected deletes the flagged entries, so a delete pass runs
 * setEditMode(true), then taps, then removeSelected.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The weekly recording windows of a device, one row each ("08:00 - 18:00" and its days). Outside
 * edit mode a tap asks to edit the row; in edit mode a tap marks the row for deletion.
 */
public class RecordScheduleRecyclerAdapter extends RecyclerView.Adapter<RecordScheduleRecyclerAdapter.ScheduleHolder> {

    /**
     * Indexed by the position of a day flag, so flag 0 is Sunday; dayChecked has seven entries to
     * match.
     */
    private static final int[] DAY_NAMES = {SrcStringManager.SRC_Sunday, SrcStringManager.SRC_Monday,
            SrcStringManager.SRC_Tuesday, SrcStringManager.SRC_Wednesday, SrcStringManager.SRC_Thursday,
            SrcStringManager.SRC_Friday, SrcStringManager.SRC_Saturday};

    private final Context mContext;
    /**
     * getData hands out this same list, so changes made through it show only after setData or a
     * notify call.
     */
    private final List<RecordScheduleInfo> mData = new ArrayList<>();
    private boolean mEditMode;
    private OnScheduleItemClickListener mListener;

    public RecordScheduleRecyclerAdapter(Context context) {
        mContext = context;
    }

    public List<RecordScheduleInfo> getData() {
        return mData;
    }

    public void setData(List<RecordScheduleInfo> data) {
        // Given its own list back from getData, clearing first would empty that list before
        // addAll, so the adapter only refreshes.
        if (data == mData) {
            notifyDataSetChanged();
            return;
        }
        mData.clear();
        // A null list leaves the adapter empty.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * Entering or leaving edit mode clears the rows marked for deletion.
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        for (RecordScheduleInfo info : mData) {
            info.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the rows marked in edit mode.
     *
     * @return how many rows were removed
     */
    public int removeSelected() {
        int count = 0;
        // Walks backwards so that removing index i does not shift entries still to be checked. For
        // example, with marks at 1 and 2 of four entries, index 2 is removed before index 1.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).isSelected()) {
                mData.remove(i);
                count++;
            }
        }
        // A whole refresh is used because the removed positions may be scattered.
        notifyDataSetChanged();
        return count;
    }

    public void setOnScheduleItemClickListener(OnScheduleItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_record_schedule, parent, false);
        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
        RecordScheduleInfo info = mData.get(position);
        // Shows, for example, "08:00 - 18:00".
        holder.timeTv.setText(info.getFromTime() + " - " + info.getToTime());
        StringBuilder days = new StringBuilder();
        boolean[] checked = info.getDayChecked();
        // Joins the names of checked days with commas: Monday and Friday give "Monday, Friday" in
        // the local strings, and no checked day gives an empty line.
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                if (days.length() > 0) {
                    days.append(", ");
                }
                days.append(mContext.getString(DAY_NAMES[i]));
            }
        }
        holder.dayTv.setText(days);
        // The selection mark takes no space outside edit mode.
        holder.selectIv.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        holder.selectIv.setSelected(info.isSelected());
        holder.selectIv.setImageResource(info.isSelected()
                ? R.drawable.main_shape_item_schedule_week_selected : R.drawable.main_shape_item_schedule_week_normal);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ScheduleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView timeTv;
        final TextView dayTv;
        final ImageView selectIv;

        ScheduleHolder(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.item_schedule_time_tv);
            dayTv = itemView.findViewById(R.id.item_schedule_day_tv);
            selectIv = itemView.findViewById(R.id.item_schedule_select_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns a negative value while a row has no position, and the
            // upper check guards against a list that has shrunk since.
            if (position < 0 || position >= mData.size()) {
                return;
            }
            RecordScheduleInfo info = mData.get(position);
            if (mEditMode) {
                // Toggles only this row's mark and redraws just that row.
                info.setSelected(!info.isSelected());
                notifyItemChanged(position);
            } else if (mListener != null) {
                mListener.onScheduleItemClick(info, position);
            }
        }
    }

    public interface OnScheduleItemClickListener {
        void onScheduleItemClick(RecordScheduleInfo info, int position);
    }

    /**
     * One weekly recording window: from and to as "HH:mm" and a flag per day, Sunday first. A new
     * one runs the whole day (00:00 to 23:59) on no day.
     */
    public static class RecordScheduleInfo {

        private String fromTime = "00:00";
        private String toTime = "23:59";
        /**
         * Always seven flags with Sunday at 0, matching DAY_NAMES; the copy constructor keeps the
         * length at seven.
         */
        private boolean[] dayChecked = new boolean[7];
        /**
         * transient keeps the edit-mode mark out of serialized forms that skip transient fields,
         * so it is screen state only.
         */
        private transient boolean selected;

        public RecordScheduleInfo() {
        }

        /**
         * dayChecked is copied, so toggling the copy's flags leaves the original unchanged.
         * selected is not copied and starts false.
         */
        public RecordScheduleInfo(RecordScheduleInfo other) {
            fromTime = other.fromTime;
            toTime = other.toTime;
            dayChecked = Arrays.copyOf(other.dayChecked, 7);
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

        /**
         * The live flags: callers toggle entries in place.
         */
        public boolean[] getDayChecked() {
            return dayChecked;
        }

        /**
         * True when no day is set, as for a new entry.
         */
        public boolean isEmptyChecked() {
            for (boolean checked : dayChecked) {
                if (checked) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Package-private, so only code in this package reads or sets the deletion mark.
         */
        boolean isSelected() {
            return selected;
        }

        void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
