/*
 * Keeps the rows in mItems, which the adapter reads directly, so rows and a head title set before
 * the view exists are kept and shown once onCreateView runs. Later changes reach the screen
 * through mAdapter and mHeadTitleTv. The check state lives inside each ItemInfo, so taps change
 * the caller's own objects and a row marked selected before showing appears checked.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bravora.commonutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list at the bottom of the screen under a head title. Tapping a row toggles its check mark (in
 * SELECT_MODE_SINGLE a tap also clears the others); confirm closes the dialog and reports the head
 * title and the positions of the checked rows to the SelectedListener; cancel just closes it.
 * addItems replaces the rows, so positions always match the list given last.
 */
public class BottomListDialog extends BottomDialogFragment implements View.OnClickListener {

    /**
     * Only SELECT_MODE_MULTIPLE is tested when a row is tapped, so any other value behaves as
     * single selection.
     */
    public static final int SELECT_MODE_SINGLE = 0;
    public static final int SELECT_MODE_MULTIPLE = 1;

    /**
     * The list is a copy of the caller's, but the ItemInfo objects inside it are shared with the
     * caller.
     */
    private final List<ItemInfo> mItems = new ArrayList<>();
    private int mSelectMode = SELECT_MODE_SINGLE;
    private String mHeadTitle;
    private SelectedListener mSelectedListener;
    private ItemAdapter mAdapter;
    /**
     * Null until onCreateView, which is why setHeadTitle checks it before writing.
     */
    private TextView mHeadTitleTv;

    public void setSelectedListener(SelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setHeadTitle(String headTitle) {
        mHeadTitle = headTitle;
        if (mHeadTitleTv != null) {
            mHeadTitleTv.setText(headTitle);
        }
    }

    /**
     * The old rows are dropped even when items is null, leaving an empty list. selectMode applies
     * only to later taps: rows already checked stay checked until a tap changes them.
     */
    public void addItems(List<ItemInfo> items, int selectMode) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectMode = selectMode;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_utils_dialog_bottom_list, container, false);
        mHeadTitleTv = view.findViewById(R.id.dialog_title_tv);
        // Applies a title set before the view existed; a null title shows as empty text.
        mHeadTitleTv.setText(mHeadTitle);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ItemAdapter();
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports. Positions are gathered from mItems in index order, so
        // rows 0 and 2 checked give [0, 2], and no checked row gives an empty list. Cancel, or a
        // missing listener, only closes.
        dismiss();
        if (v.getId() == R.id.dialog_confirm_btn && mSelectedListener != null) {
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).isSelected()) {
                    positions.add(i);
                }
            }
            mSelectedListener.onSelected(mHeadTitle, positions);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_utils_item_bottom_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ItemInfo info = mItems.get(position);
            holder.textTv.setText(info.getText());
            // INVISIBLE rather than GONE keeps the check mark's space, so the text does not shift
            // when a row is toggled.
            holder.checkIv.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textTv;
        final ImageView checkIv;

        ItemHolder(View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.item_text_tv);
            checkIv = itemView.findViewById(R.id.item_check_iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the list is being rebuilt after a data change; such
                    // a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (int i = 0; i < mItems.size(); i++) {
                        ItemInfo item = mItems.get(i);
                        // The tapped row flips; in multiple mode every other row keeps its state,
                        // otherwise it is cleared. In single mode with row 0 checked, tapping row
                        // 2 checks row 2 and clears row 0; tapping the checked row again leaves
                        // none checked.
                        boolean selected = i == position ? !item.isSelected()
                                : mSelectMode == SELECT_MODE_MULTIPLE && item.isSelected();
                        // Only rows whose state really changed are redrawn.
                        if (selected != item.isSelected()) {
                            item.setSelected(selected);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });
        }
    }

    /**
     * Its text is shown in the row, and its selected flag is flipped in place by taps.
     */
    public static class ItemInfo {
        private String mText;
        private boolean mSelected;

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }
    }

    public interface SelectedListener {
        /**
         * Each position indexes into the list given last to addItems.
         */
        void onSelected(String headTitle, List<Integer> positions);
    }
}
