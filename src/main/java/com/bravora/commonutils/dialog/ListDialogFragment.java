/*
 * Keeps the rows in mItems, which outlive the view. Content added before showing appears once
 * onCreateView builds the adapter, and a fragment shown again still lists the earlier rows until
 * clearAdapter. Each add or clear refreshes the whole list when an adapter exists, and a row tap
 * or cancel closes the dialog before anything else happens.
 */
package com.bravora.commonutils.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text rows at the bottom of the screen, with a cancel button under it. Tapping a row
 * closes the dialog and hands the row (its key is the text it was added with) and its position to
 * the OnItemDialogFragmentListener. The rows are kept until clearAdapter().
 */
public class ListDialogFragment extends BottomDialogFragment {

    /**
     * Rows in the order they were added; a row's index here is the position given to the listener.
     */
    private final List<ItemInfo> mItems = new ArrayList<>();
    private OnItemDialogFragmentListener mListener;
    private ItemAdapter mAdapter;

    /**
     * Also needed before reusing the fragment with new content, since addContentItem only appends.
     */
    public void clearAdapter() {
        mItems.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Duplicates are allowed: adding "A" twice gives two rows, at positions 0 and 1.
     */
    public void addContentItem(String content) {
        mItems.add(new ItemInfo(content));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemDialogFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_utils_dialog_fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created; it reads the same mItems, so no
        // rows are lost.
        mAdapter = new ItemAdapter();
        recyclerView.setAdapter(mAdapter);
        // Cancel only closes; the item listener is not called.
        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_utils_item_content_dialog_fragment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // The row shows the exact text it was added with.
            holder.titleTv.setText(mItems.get(position).getItemKey());
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;

        ItemHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_content_title_tv);
            // The click is set on the item_bg_ll view inside the row, not on the row itself, so
            // only taps on that view count.
            itemView.findViewById(R.id.item_bg_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the list is being rebuilt; such a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Dismisses before calling back; mItems is untouched by dismiss, so the tapped
                    // row is still read correctly.
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemDialogFragment(v, mItems.get(position), position);
                    }
                }
            });
        }
    }

    /**
     * Created only through addContentItem, since the constructor is package-private; its key is
     * the row's text.
     */
    public static class ItemInfo {
        private final String mItemKey;

        ItemInfo(String itemKey) {
            mItemKey = itemKey;
        }

        public String getItemKey() {
            return mItemKey;
        }
    }

    public interface OnItemDialogFragmentListener {
        /**
         * position is the row's index in mItems, matching the order of addContentItem calls since
         * the last clearAdapter.
         */
        void onItemDialogFragment(View view, ItemInfo itemInfo, int position);
    }
}
