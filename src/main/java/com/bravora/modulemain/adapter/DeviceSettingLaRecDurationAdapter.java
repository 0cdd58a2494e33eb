/*
 * Lists light-alarm recording durations from ItemInfo objects, each carrying its own selected
 * flag, so the selection lives in the data, not in the adapter. addItem appends without notifying,
 * so the caller refreshes after filling the list. A tap clears every other item's flag, sets the
 * tapped one, rebinds all rows and passes the tapped duration and position to the listener.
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
import java.util.List;

/**
 * The light-alarm durations to pick from, one selected at a time. A tap selects the row and
 * reports its duration (seconds) to OnDurationSecItemClickListener.
 */
public class DeviceSettingLaRecDurationAdapter extends RecyclerView.Adapter<DeviceSettingLaRecDurationAdapter.DurationHolder> {

    private final Context mContext;
    private final List<ItemInfo> mData = new ArrayList<>();
    private OnDurationSecItemClickListener mListener;

    public DeviceSettingLaRecDurationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends, so calling it twice with the same items shows them twice. It does not notify the
     * adapter.
     */
    public void addItem(List<ItemInfo> items) {
        mData.addAll(items);
    }

    public void setOnItemClickListener(OnDurationSecItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public DurationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_la_duration, parent, false);
        return new DurationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DurationHolder holder, int position) {
        ItemInfo info = mData.get(position);
        // The duration is passed as the format argument of the string resource, so a value of 30
        // fills that resource's placeholder with 30.
        holder.durationTv.setText(mContext.getString(SrcStringManager.SRC_devicesetting_duration_sec, info.getDuration()));
        // INVISIBLE, unlike GONE, keeps the check mark's space in the row.
        holder.selectedIv.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class DurationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView durationTv;
        final ImageView selectedIv;

        DurationHolder(@NonNull View itemView) {
            super(itemView);
            durationTv = itemView.findViewById(R.id.item_duration_tv);
            selectedIv = itemView.findViewById(R.id.item_duration_selected_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            // Leaves exactly one flag set. Tapping row 1 of three gives false, true, false,
            // whatever the items held before.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onDurationSecItemClick(mData.get(position).getDuration(), position);
            }
        }
    }

    /**
     * mSelected defaults to false, so no row is checked until the caller sets one or the user
     * taps.
     */
    public static class ItemInfo {
        private int mDuration;
        private boolean mSelected;

        public int getDuration() {
            return mDuration;
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }
    }

    public interface OnDurationSecItemClickListener {
        void onDurationSecItemClick(int duration, int pos);
    }
}
