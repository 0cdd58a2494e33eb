/*
 * Holds the row titles and a single selected index, and the screens map that index back to their
 * own parallel lists. A tap stores the row's position and redraws every row. That way the old row
 * loses its highlight and the new one gains it.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelor.moduleperson.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the rebind screens (services or devices to move from): a tap selects one row.
 */
class RebindChoiceAdapter extends RecyclerView.Adapter<RebindChoiceAdapter.Holder> {

    private final List<String> mTitles = new ArrayList<>();
    private int mSelected = -1;

    /**
     * Copies the titles and clears the selection, so an old index cannot point at a row of the new
     * list.
     */
    void setData(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        mSelected = -1;
        notifyDataSetChanged();
    }

    /**
     * The selected row, or -1 when none is.
     */
    int getSelected() {
        return mSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item_cloud_rebind, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.mTitleTv.setText(mTitles.get(position));
        holder.mTitleTv.setSelected(position == mSelected);
        // The selected row gets the src_c4 background and the selected state, and every other row
        // is set back to white, which matters because holders are reused.
        holder.mTitleTv.setBackgroundResource(position == mSelected ? R.color.src_c4 : R.color.src_white);
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView mTitleTv;

        Holder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.person_item_cloud_rebind_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while a pending
                    // layout change hides the position, and that leaves nothing selected.
                    mSelected = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
