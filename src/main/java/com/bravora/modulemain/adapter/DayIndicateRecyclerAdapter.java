/*
 * Shows the day labels as centred TextViews and keeps one selected index. Binding colours the
 * label at that index with src_c1 and every other label with src_text_c2. A tap on a label stores
 * its position, rebinds the whole row and then tells the listener. The index starts at 0, so the
 * first label is selected until the user taps another.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * A row of day labels (Sunday first); the tapped day becomes the selected one and is reported to
 * OnDayItemClickListener.
 */
public class DayIndicateRecyclerAdapter extends RecyclerView.Adapter<DayIndicateRecyclerAdapter.DayHolder> {

    private final Context mContext;
    private final int[] mDayNames;
    /**
     * Starts at 0, which selects the first label. It is changed only in onClick and is not checked
     * against the length of mDayNames.
     */
    private int mSelectedPosition;
    private OnDayItemClickListener mListener;

    /**
     * @param dayNames string ids of the day labels
     */
    public DayIndicateRecyclerAdapter(Context context, int[] dayNames) {
        mContext = context;
        mDayNames = dayNames;
    }

    public void setOnDayItemClickListener(OnDayItemClickListener listener) {
        mListener = listener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is built in code with no layout resource, so the holder's TextView is the
        // whole item.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DayHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        // Each entry of mDayNames is used as a string resource id, not as text.
        holder.dayTv.setText(mDayNames[position]);
        // The colour is set on every bind, both ways, because a recycled holder would otherwise
        // keep the colour of the label it showed before.
        holder.dayTv.setTextColor(mContext.getResources().getColor(
                position == mSelectedPosition ? R.color.src_c1 : R.color.src_text_c2));
    }

    @Override
    public int getItemCount() {
        return mDayNames.length;
    }

    class DayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView dayTv;

        DayHolder(@NonNull TextView itemView) {
            super(itemView);
            dayTv = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer tied to an
            // adapter position; such a tap is dropped.
            if (position < 0) {
                return;
            }
            mSelectedPosition = position;
            // Rebinds every label so the old selection loses its highlight. Tapping index 2 while
            // index 0 is selected recolours both labels.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onDayItemClicked(position);
            }
        }
    }

    public interface OnDayItemClickListener {
        void onDayItemClicked(int position);
    }
}
