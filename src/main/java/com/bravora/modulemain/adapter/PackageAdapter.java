/*
 * Shows the LTE data packages passed to setData, which copies them into its own list, replaces any
 * earlier rows and refreshes. Each row shows the name, the flow, an end-time sentence and a state
 * chosen from the numeric status. A tap on a row hands that row's DataBean to the listener.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.dalvafen.http.pojo.device.PackageListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The data packages of a device's LTE card, one row each: name, data, last day and state.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageHolder> {

    private final List<PackageListInfo.DataBean> mData = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    /**
     * Clears first. A null or empty list leaves no rows.
     */
    public void setData(List<PackageListInfo.DataBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context because this adapter holds no Context of its own.
        return new PackageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_item_lte_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageHolder holder, int position) {
        final PackageListInfo.DataBean bean = mData.get(position);
        holder.nameTv.setText(bean.getName());
        holder.flowTv.setText(bean.getFlow());
        // end_time is passed as the format argument of the end-time string.
        holder.endTimeTv.setText(holder.itemView.getContext().getString(R.string.netmap_lte_package_end_time, bean.getEnd_time()));
        int state;
        // Status 0 means in use and 1 means not used. Any other value, for example 2 or -1, shows
        // expired.
        if (bean.getStatus() == 0) {
            state = R.string.netmap_lte_package_in_use;
        } else if (bean.getStatus() == 1) {
            state = R.string.netmap_lte_package_not_used;
        } else {
            state = R.string.netmap_lte_package_expired;
        }
        holder.stateTv.setText(state);
        // A new click listener is set on each bind and captures this row's bean, so a recycled row
        // reports the package it now shows. mItemClickListener is read at click time, so a
        // listener set after binding still receives the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.clickedItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView flowTv;
        final TextView endTimeTv;
        final TextView stateTv;

        PackageHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.package_name_tv);
            flowTv = itemView.findViewById(R.id.package_flow_tv);
            endTimeTv = itemView.findViewById(R.id.package_end_time_tv);
            stateTv = itemView.findViewById(R.id.package_state_tv);
        }
    }

    public interface ItemClickListener {
        void clickedItem(PackageListInfo.DataBean data);
    }
}
