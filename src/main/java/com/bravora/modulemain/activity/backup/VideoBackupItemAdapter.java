/*
 * Backs a RecyclerView with Items that each carry an opaque tag, a title, a sub text and a checked
 * flag. The flag lives on the Item, not the view, so it survives recycling and getChecked reads it
 * back. setEditMode decides whether a tap toggles the flag and whether the check image is visible.
 * Taps go through ItemHolder.onClick, which toggles the row first in edit mode and then reports
 * the tap to the single listener.
 */
package com.bravora.modulemain.activity.backup;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a title and a sub text for the video backup and download lists. In edit mode a tap
 * checks or unchecks the row and each row shows its check box; otherwise a tap goes to the
 * listener.
 */
public class VideoBackupItemAdapter extends RecyclerView.Adapter<VideoBackupItemAdapter.ItemHolder> {

    /**
     * setItems copies the caller's list into this one, while getItems hands out this live list
     * itself.
     */
    private final List<Item> mItems = new ArrayList<>();
    private boolean mEditMode;
    private OnItemClickListener mListener;

    public void setItems(List<Item> items) {
        // Without this check, passing back the list from getItems would clear it before copying
        // from it and leave it empty; instead it is only redrawn.
        if (items == mItems) {
            notifyDataSetChanged();
            return;
        }
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<Item> getItems() {
        return mItems;
    }

    /**
     * @return the checked rows
     */
    public List<Item> getChecked() {
        // Builds a new list in display order on every call. Changing that list does not touch the
        // adapter, but its Items are the adapter's own objects.
        List<Item> checked = new ArrayList<>();
        for (Item item : mItems) {
            if (item.mChecked) {
                checked.add(item);
            }
        }
        return checked;
    }

    /**
     * Leaving edit mode unchecks every row.
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Entering edit mode keeps any checks already set; only leaving it clears them.
        if (!editMode) {
            for (Item item : mItems) {
                item.mChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_video_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Item item = mItems.get(position);
        holder.mTitleTv.setText(item.mTitle);
        holder.mSubTv.setText(item.mSubTitle);
        // Both visibility and selection are set on every bind because a recycled holder still
        // shows the previous row's state.
        holder.mCheckIv.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // The checked look comes from the view's selected state.
        holder.mCheckIv.setSelected(item.mChecked);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView mTitleTv;
        final TextView mSubTv;
        final ImageView mCheckIv;

        ItemHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.item_backup_title_tv);
            mSubTv = (TextView) itemView.findViewById(R.id.item_backup_sub_tv);
            mCheckIv = (ImageView) itemView.findViewById(R.id.item_backup_check_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or before
            // a pending data change is laid out, so such taps are dropped.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            Item item = mItems.get(position);
            if (mEditMode) {
                item.mChecked = !item.mChecked;
                // Only this row is redrawn; the listener below already sees the new check state.
                notifyItemChanged(position);
            }
            // Called in both modes, with the mode passed in, so the listener can tell a check
            // toggle from a plain tap.
            if (mListener != null) {
                mListener.onItemClick(item, mEditMode);
            }
        }
    }

    public static class Item {
        final Object mTag;
        final String mTitle;
        /**
         * Not final, so setSubTitle can change the text in place; the row shows it only after a
         * notify.
         */
        String mSubTitle;
        boolean mChecked;

        public Item(Object tag, String title, String subTitle) {
            mTag = tag;
            mTitle = title;
            mSubTitle = subTitle;
        }

        public Object getTag() {
            return mTag;
        }

        public void setSubTitle(String subTitle) {
            mSubTitle = subTitle;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Item item, boolean editMode);
    }
}
